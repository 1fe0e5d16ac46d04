/*
 * Backs a contact detail screen by fetching data through ApiHolder.api and publishing it to
 * LiveData fields that the view observes. loadOwnerInfo records the user id and, if one is given,
 * the house code. A HouseInfoEvent arriving through the EventBus subscription reuses those stored
 * values, so loadOwnerInfo must run first for an event-driven reload to target a real member.
 * Failed responses show the server message as a toast. updateTags also returns a LiveData carrying
 * the success flag.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.detail

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltatix.baseui.utils.sendMsn
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.UserTagParam
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean
import com.belmemex.wnyg.entity.response.UserOtherHouseV2Bean
import com.belmemex.wnyg.entity.response.UserTagBean
import com.belmemex.wnyg.event.HouseInfoEvent
import app.ui.helper.showToast
import com.pelmeza.basecore.BaseApplication
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.launch

/**
 * function:      联系人详情ViewModel
 */
class OwnerInfoDetailViewModel : BaseViewModel() {

    val memberDetail = MutableLiveData<HouseMemberDetailV2Bean>()
    val tags = MutableLiveData<List<UserTagBean>>()
    val memberTags = MutableLiveData<List<UserTagBean>>()
    val updateResult = MutableLiveData<Boolean>()
    val otherHouses = MutableLiveData<List<UserOtherHouseV2Bean>>()

    /**
     * Set only by loadOwnerInfo and empty until then, so callOwner's analytics event and an
     * event-triggered reload use an empty id if they run before the first load.
     */
    private var currentUserId = ""
    /**
     * Kept across calls and overwritten only when loadOwnerInfo receives a non-null code, so later
     * reloads without one query the last house used.
     */
    var houseCode: String = ""
        private set

    init {
        // Subscribes this instance to HouseInfoEvent on the named channel; post below handles
        // those events.
        EventBus.subscribe("event_house_info", HouseInfoEvent::class.java, this)
    }

    fun loadOtherHouses(userId: String) {
        viewModelScope.launch(handler) {
            val response = ApiHolder.api.listUserHouses(userId)
            if (response.result) {
                otherHouses.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun loadOwnerInfo(userId: String, houseCode: String? = null) {
        currentUserId = userId
        // With a null argument the stored code is kept; for example, post's reload passes none and
        // queries the same house again.
        houseCode?.let { this.houseCode = it }
        viewModelScope.launch(handler) {
            val response = ApiHolder.api.getHouseMemberDetail(userId, this@OwnerInfoDetailViewModel.houseCode)
            if (response.result) {
                memberDetail.value = response.data
                // A null tag list becomes an empty list, as it does in the failure branch, so
                // observers always receive a list.
                memberTags.value = response.data.userTags ?: ArrayList()
            } else {
                memberTags.value = ArrayList()
                showToastMessage(response.message)
            }
        }
    }

    fun loadTags() {
        launch {
            val response = ApiHolder.api.getUserTags()
            if (response.result) {
                tags.value = response.data
            } else {
                showToastMessage(response.message)
            }
        }
    }


    fun callOwner(view: View, phone: String?) {
        // A null or empty phone goes to the toast branch, which the !! below relies on.
        if (!TextUtils.isEmpty(phone)) {
            sendMsn(view.context, phone!!)
            reportEventWithParams(
                "house_contact_member",
                hashMapOf(
                    "member_id" to currentUserId,
                    "operator_type" to "电话"
                )
            )

        } else {
            showToastMessage("未获取到手机号")
        }
    }

    override fun post(data: Any) {
        when (data) {
            is HouseInfoEvent -> {
                // Reload the owner's info for events whose source is 2
                when (data.from) {
                    // Events with any other from value are ignored.
                    2 -> {
                        loadOwnerInfo(currentUserId)
                    }
                }
            }
        }
    }



    fun updateTags(userId: String, ids: List<UserTagBean>): LiveData<Boolean> {
        // The block's final expression, true or false, is the result for the returned LiveData; on
        // success updateResult is also set for observers of that field.
        return emit {
            // Only the tag ids are sent, in the order the caller passed them.
            val param = UserTagParam(ids.map { it.tagId })
            val response = ApiHolder.api.updateUserTags(userId, param)
            if (response.result) {
                updateResult.value = true
                showToast(BaseApplication.getContext(), response.message)
                true
            } else {
                showToastMessage(response.message)
                false
            }
        }
    }

}
