/*
 * Fetches a page of ten vehicle access records matching searchKeyword and publishes the rows
 * through mListData. A failed response publishes an empty page and shows the server message as a
 * toast.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.detail

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.OwnerDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleAccessRecordViewModel : PagedListViewModel<OwnerDetailResponse.Data.VehicleAccessRecord>() {
    var searchKeyword = ""

    override fun getData(page: Int) {
        launch {
            withContext(Dispatchers.IO) {
                val data =
                    ApiHolder.api.listUserVehicleAccessRecords(searchKeyword, page, 10)
                if (data.result) {
                    // A missing data or rows field gives an empty page, as a failed result does.
                    // postValue is used because this runs on the IO dispatcher.
                    mListData.postValue(data.data?.rows ?: listOf())
                } else {
                    mListData.postValue(ArrayList())
                    withContext(Dispatchers.Main) {
                        showToastMessage(data.message)
                    }
                }
            }
        }
    }
}
