/*
 * Loads one page of verification orders for the current list type and keyword and publishes it to
 * mListData. On failure it posts an ErrorState, clears the list and shows the server message as a
 * toast.
 */
package com.belmemex.wnyg.main.service.verification

import com.belmemex.wnyg.api.getOrderVerification
import app.ui.mvvm.ErrorState
import app.ui.mvvm.PagedListViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.VerificationListResponse

class VerificationListViewModel : PagedListViewModel<VerificationListResponse>() {
    var page: Int = 0
    var keyword: String = ""
    override fun getData(pageIndex: Int) {
        launch {
            val response = ApiHolder.api.getOrderVerification(page, keyword, pageIndex)
            if (response.result) {
                // A missing data or rows field is treated as an empty page.
                mListData.value = response.data?.rows?: emptyList()
            } else {
                mStateLiveData.value = ErrorState(response.message)
                mListData.value = emptyList()
                showToastMessage(response.message)
            }
        }
    }
}
