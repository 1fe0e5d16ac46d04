/*
 * Loads, looks up and saves a house member's owner or user details through ApiHolder.api, running
 * each request inside BaseViewModel's launch. Results reach observers through three LiveData
 * fields: memberDetail for a fetched record, preUpdateResult for the pre-check and updateResult
 * for the save. The phone lookup answers through a callback instead.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.EditHouseMemberV2Param
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改房屋业主用家
 *
 */
class EditOwnerInfoViewModel : BaseViewModel() {

    val memberDetail = MutableLiveData<HouseMemberDetailV2Bean?>()

    val updateResult = MutableLiveData<Boolean>()

    /**
     * Holds (passed, second flag, message): success gives (true, true, ""), and the second flag
     * turns false only when the server answers with code 1992.
     */
    val preUpdateResult = MutableLiveData<Triple<Boolean, Boolean, String>>()

    fun contractsUserPreUpdate(param: EditHouseMemberV2Param) {
        launch {
            // The request body is the result of param.transferName2Code(), not param itself.
            val rResult = ApiHolder.api.preUpdateHouseMember(param.transferName2Code())
            if (rResult.result) {
                preUpdateResult.value = Triple(true, true, "")
                return@launch
            }
            if (rResult.code == 1992) {
                preUpdateResult.value = Triple(false, false, rResult.message)
            } else {
                preUpdateResult.value = Triple(false, true, rResult.message)
            }
        }
    }

    fun getCustomerInfo(memberId: String?, houseCode: String?) {
        launch {
            // Without a member id no request is made and memberDetail keeps its old value; a null
            // houseCode is sent as an empty string.
            if (memberId == null) {
                return@launch
            }
            val rResult = ApiHolder.api.getHouseMemberDetail(memberId, houseCode ?: "")
            if (rResult.result) {
                val recordDetailBean = rResult.data
                memberDetail.postValue(recordDetailBean)
            } else {
                withContext(Dispatchers.Main) {
                    showToastMessage(rResult.message)
                }
            }
        }
    }

    /**
     * 根据手机号获取具体详情
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun getUserDetailByPhone(phone: String, onGetAction: (HouseMemberDetailV2Bean?) -> Unit) {
        launch(showLoadingAndError = false) {
            val response = ApiHolder.api.getUserByPhone(phone)
            // The callback gets null on any failed response, and also on a success whose data is
            // null.
            if (response.result) {
                onGetAction(response.data)
            } else {
                onGetAction(null)
            }
        }
    }

    /**
     * 修改房屋用户/业主
     * Type :1:修改 2 新增
     */
    fun updateCustomerInfo(updateType: Int, houseMemberId: String?, param: EditHouseMemberV2Param, houseCode: String) {
        launch {
            // Any updateType other than 1 adds a new user, e.g. 2 or 0; an edit with a null
            // houseMemberId returns without setting updateResult.
            val response = if (updateType != 1) {
                ApiHolder.api.addHouseUser(houseCode, param)
            } else {
                if (houseMemberId == null) return@launch
                ApiHolder.api.updateHouseMember(houseMemberId, param)
            }


            if (response.result) {
                updateResult.value = true
            } else {
                showToastMessage(response.message)
                updateResult.value = false
            }
        }
    }

}
