/*
 * Fetches a page of ten user access records matching searchKeyword and publishes the rows through
 * mListData. A failed response publishes an empty page and shows the server message as a toast.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.detail

import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.OwnerDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserAccessRecordViewModel : PagedListViewModel<OwnerDetailResponse.Data.UserAccessRecord>() {
    var searchKeyword = ""

    override fun getData(page: Int) {
        launch {
            withContext(Dispatchers.IO) {
                val data =
                    ApiHolder.api.listUserAccessRecords(searchKeyword, page, 10)
                if (data.result) {
                    mListData.postValue(data.data?.rows ?: listOf())
                } else {
                    mListData.postValue(ArrayList())
                    // The toast must run on the main thread, while postValue can be called from
                    // this IO context.
                    withContext(Dispatchers.Main) {
                        showToastMessage(data.message)
                    }
                }
            }
        }
    }
}
