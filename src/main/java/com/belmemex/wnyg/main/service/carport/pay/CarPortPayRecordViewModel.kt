/*
 * Loads one page of payment records for a slot and publishes it through mListData. Any failure
 * still posts an empty list, so the list screen always gets a value.
 */
package com.belmemex.wnyg.main.service.carport.pay

import com.belmemex.wnyg.api.getCarPortPayRecordList
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.car.response.CarPortPayRecordBean

class CarPortPayRecordViewModel : PagedListViewModel<CarPortPayRecordBean>() {

    var slotId: String? = null

    override fun getData(page: Int) {

    }

    /**
     * PayRecordFragment calls this directly with the stored slot id and its current page.
     */
    fun getCarPortPayRecordList(slotId: String, page: Int) {
        launch {
            val response = ApiHolder.api.getCarPortPayRecordList(slotId, page)
            if (response.result) {
                // A successful response with no data is posted as an empty list.
                mListData.value = response.data?.rows ?: arrayListOf()
            } else {
                mListData.value = ArrayList()
                // On failure, the server's message is shown after the list is cleared.
                showToastMessage(response.message)
            }
        }
    }
}
