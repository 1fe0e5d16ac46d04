/*
 * Loads a house's change history and exposes it as historyData, which HouseInfoEditLogActivity
 * observes.
 */
package com.belmemex.wnyg.main.communication.contacts.house.log

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.HouseHistory

class HouseInfoEditLogViewModel : BaseViewModel() {
    /** 被修改过的房屋信息数据 */
    val historyData = MutableLiveData<List<HouseHistory>>()
    /** 获取该房屋被修改过的历史 */
    fun getHouseHistory(houseId: String) {
        launch {
            val result = ApiHolder.api.listHouseHistory(houseId = houseId)
            if (result.result) {
                // On success the list is set directly; on failure the server message is shown and
                // the list is cleared to empty.
                historyData.value = result.data
            } else {
                showToastMessage(result.message)
                historyData.value = ArrayList()
            }
        }
    }
}
