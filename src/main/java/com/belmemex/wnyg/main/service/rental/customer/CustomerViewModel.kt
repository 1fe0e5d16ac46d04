/*
 * Loads customer data through ApiHolder.api and publishes it via LiveData. loadCustomerList builds
 * a CustomerSourceRequest from a category, the optional search data and a page number, then posts
 * the response data to customerList. loadCustomerDetail fetches one customer by id into
 * customerDetail.
 */
package com.belmemex.wnyg.main.service.rental.customer

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.CustomerSourceRequest
import com.belmemex.wnyg.entity.response.CustomerDetailResponse
import com.belmemex.wnyg.entity.response.CustomerListDataReponse
import com.belmemex.wnyg.observable.ClientSearchData

class CustomerViewModel : BaseViewModel() {

    val customerList = MutableLiveData<BaseListMoreResponse.Data<CustomerListDataReponse>>()
    val customerDetail = MutableLiveData<CustomerDetailResponse>()
    fun loadCustomerList(category: String, customerSearchData: ClientSearchData?, page: Int) = launch {
        // When customerSearchData is null, both filter fields are sent as null, so only the
        // category and the page shape the request.
        val condition = CustomerSourceRequest(category, customerSearchData?.brainPower, customerSearchData?.keyWord)
        val response = ApiHolder.api.listCustomerSources(condition, page)
        if (response.result) {
            // Only a successful result updates the list. A failure reports ErrorState, shows a
            // toast and keeps the previous list value.
            customerList.value = response.data
        } else {
            mStateLiveData.value = ErrorState(response.message)
            showToastMessage(response.message)
        }
    }

    fun loadCustomerDetail(id: String) = launch {
        val response = ApiHolder.api.getCustomerDetail(id)
        if (response.result) {
            // On success the nested data.data object is posted. The outer data holds both the
            // detail and the failure message.
            customerDetail.value = response.data.data
        } else {
            // On failure the message is shown only if present. Unlike the list load, no ErrorState
            // is posted, and customerDetail keeps its previous value.
            response.data.message?.let {
                showToastMessage(it)
            }
        }
    }


}
