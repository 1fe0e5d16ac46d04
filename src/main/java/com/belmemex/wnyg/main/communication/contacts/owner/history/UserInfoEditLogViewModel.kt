/*
 * Fetches a user's change history from the API inside a coroutine started by the base view model
 * and publishes it through houseHistory. On failure it shows the server's message and publishes an
 * empty list, so observers clear any rows they show.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.history

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.HouseHistory

/**
 * 户主信息变更记录
 */
class UserInfoEditLogViewModel : BaseViewModel() {

    val houseHistory = MutableLiveData<List<HouseHistory>>()

    fun loadHistory(userId: String) {
        launch {
            val response = ApiHolder.api.listUserHistory(userId)
            if (response.result) {
                houseHistory.value = response.data
            } else {
                showToastMessage(response.message)
                houseHistory.value = ArrayList()
            }
        }
    }
}
