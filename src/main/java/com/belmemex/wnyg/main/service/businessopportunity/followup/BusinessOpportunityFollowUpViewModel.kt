/*
 * Loads pages of follow-up records, ten rows per page, using a filter body that filter screens get
 * from getFilterBody and change in place. Each getData call sends one progressPage request. On
 * success the rows go to mListData; on failure an ErrorState is set and the server message is
 * shown.
 */
package com.belmemex.wnyg.main.service.businessopportunity.followup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.ErrorState
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.entity.request.GetBusinessOpportunityProgressBody
import com.belmemex.wnyg.entity.response.BusinessOpportunityProgressBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi

/** The follow-up records of all opportunities, a page of 10 at a time, as the filter body (name and filter) asks. */
class BusinessOpportunityFollowUpViewModel : PagedListViewModel<BusinessOpportunityProgressBean>() {
    private val filterBody = MutableLiveData(GetBusinessOpportunityProgressBody())

    fun getFilterBody(): LiveData<GetBusinessOpportunityProgressBody> = filterBody

    override fun getData(page: Int) {
        launch {
            // If the LiveData holds null, a newly built default body is sent instead.
            val response = BusinessOpportunityApi.api.progressPage(filterBody.value ?: GetBusinessOpportunityProgressBody(), page, 10)
            // A missing data or rows field yields an empty list, not the old rows.
            if (response.result) mListData.value = response.data?.rows.orEmpty()
            else { mStateLiveData.value = ErrorState(response.message); showToastMessage(response.message) }
        }
    }
}
