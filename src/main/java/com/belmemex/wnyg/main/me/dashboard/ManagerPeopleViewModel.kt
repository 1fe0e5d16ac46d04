/*
 * Fetches one page of customers matching the inherited search text and publishes its rows, or an
 * empty list when the body has none. A failed result sets an ErrorState, publishes an empty list
 * and toasts the returned message.
 */
package com.belmemex.wnyg.main.me.dashboard

import app.ui.helper.showToastMessage
import app.ui.mvvm.ErrorState
import app.ui.mvvm.PagedListViewModel
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.getAllCustomersV2

class ManagerPeopleViewModel : PagedListViewModel<User>() {

    override fun getData(pageIndex: Int) {
        launch {
            val response = ApiHolder.api.getAllCustomersV2(search, pageIndex)
            if (response.result) {
                mListData.value = response.data?.rows ?: emptyList()
            } else {
                mStateLiveData.value = ErrorState(response.message)
                mListData.value = emptyList()
                showToastMessage(response.message)
            }
        }
    }
}
