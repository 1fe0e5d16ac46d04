/*
 * Fetches a warning record's detail from the API and publishes it through detailLiveData, which
 * WarningDetailActivity observes. A failed result shows the server's message as a toast and leaves
 * the last published detail unchanged.
 */
package com.belmemex.wnyg.main.home.message.warning

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.WarningDetailResponse

class WarningMessageViewModel: BaseViewModel() {

    val detailLiveData = MutableLiveData<WarningDetailResponse>()

    /**
     * 获取预警详情
     */
    fun getMessageDetail(recordId: String) {
        launch {
            val listResult = ApiHolder.api.getWarningDetail(recordId)
            if (listResult.result) {
                // Only a successful result reaches observers; assigning value replaces any earlier
                // detail.
                detailLiveData.value = listResult.data
            } else {
                showToastMessage(listResult.message)
            }
        }
    }
}
