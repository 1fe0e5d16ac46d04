/*
 * Loads all users of one house and reloads them whenever a house info event is posted.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.text.TextUtils
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.event.HouseInfoEvent
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel

/**
 * 楼栋下成员列表
 */
class HouseMemberListViewModel : PagedListViewModel<User>() {

    /**
     * Subscribes with this as the receiver, so post() runs for each event_house_info event.
     */
    init {
        // 注册楼栋信息变化
        EventBus.subscribe("event_house_info", HouseInfoEvent::class.java, this)
    }

    /** 楼栋Id */
    var houseCode = ""

    override fun post(data: Any) {
        // 有关更新事件
        if (data is HouseInfoEvent) {
            // Reloads page 1; the page number is not sent to the API anyway.
            getData(1)
        }
    }

    override fun getData(page: Int) {

        // With no house code set, nothing is requested and the current list stays unchanged.
        if (TextUtils.isEmpty(houseCode)){
            return
        }

        launch {
            val data = ApiHolder.api.listHouseUsers(houseCode)
            if (data.result) {
                mListData.value = data.data
            } else {
                // On failure the list is cleared before the toast, so members from an earlier load
                // do not remain on screen.
                mListData.value = ArrayList()
                showToastMessage(data.message)
            }
        }

    }
}
