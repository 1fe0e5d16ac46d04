/*
 * Fetches one page of car slots for a request, publishes the rows through mListData and holds the
 * CarPortListRequest that the activity edits and the list fragment sends.
 */
package com.belmemex.wnyg.main.service.carport

import com.belmemex.wnyg.api.getCarPortList
import androidx.lifecycle.MutableLiveData

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel

import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.car.request.CarPortListRequest
import com.belmemex.wnyg.entity.car.response.CarPortListBean

class CarPortInfoViewModel : PagedListViewModel<CarPortListBean>() {

    override fun getData(page: Int) {
    }

    /**
     * Replaces mListData with this page's rows, or an empty list when data or rows is null; a
     * failed result also clears the list and shows the message.
     */
    fun getCarPortList(body: CarPortListRequest, pageIndex:Int ){
        launch {
            val response =  ApiHolder.api.getCarPortList(body, pageIndex)
            if (response.result) {
                val records = response.data?.rows ?: arrayListOf()
                mListData.value = records
            }else{
                mListData.value = arrayListOf()
                showToastMessage(response.message)
            }
        }
    }

    /**
     * Starts with a default request so the value is non-null.
     */
    private val requestLiveData: MutableLiveData<CarPortListRequest> = MutableLiveData<CarPortListRequest>().apply {
        value = CarPortListRequest()
    }

    fun getRequestLiveData(): MutableLiveData<CarPortListRequest> {
        return requestLiveData
    }
}
