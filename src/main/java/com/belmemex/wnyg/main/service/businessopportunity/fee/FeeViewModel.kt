/*
 * Loads pages of cost records for the cost list, ten rows per page, using a request body that
 * filter screens get from getRequestBody and fill in place. getData runs one backend call per
 * page. On success it publishes the rows to mListData; on failure it sets an ErrorState and shows
 * the server message.
 */
package com.belmemex.wnyg.main.service.businessopportunity.fee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.ErrorState
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.entity.request.GetBusinessOpportunityProgressBody
import com.belmemex.wnyg.entity.response.BusinessOpportunityCostBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi

/** The cost records of all opportunities, a page of 10 at a time, as the request body (name and filter) asks. */
class FeeViewModel : PagedListViewModel<BusinessOpportunityCostBean>() {
    private val requestBody = MutableLiveData(GetBusinessOpportunityProgressBody())

    fun getRequestBody(): LiveData<GetBusinessOpportunityProgressBody> = requestBody

    override fun getData(page: Int) {
        launch {
            // A null body falls back to a newly built default body, so the request can still be
            // sent.
            val response = BusinessOpportunityApi.api.costPage(requestBody.value ?: GetBusinessOpportunityProgressBody(), page, 10)
            // A missing data or rows field publishes an empty list instead of keeping the previous
            // rows.
            if (response.result) mListData.value = response.data?.rows.orEmpty()
            else { mStateLiveData.value = ErrorState(response.message); showToastMessage(response.message) }
        }
    }
}
