/*
 * Fetches the members of a house and posts them to userInHouse, which the choosing activity
 * observes.
 */
package com.taltatix.baseui.comm.house.user

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.User
import com.taltatix.baseui.api.BaseUiApiClient

class HouseMemberChooseItemViewModel:BaseViewModel() {
    val userInHouse = MutableLiveData<List<User>>()

    fun getHouseMember(houseCode:String){
        // An empty code skips the request, so userInHouse keeps its previous value.
        if (TextUtils.isEmpty(houseCode)) return
        launch {
            val res = BaseUiApiClient.service.getHouseMembers(houseCode)
            if (res.result) userInHouse.value = res.data
            else{
                // A failed result posts an empty list, so the screen shows its empty view, and the
                // server message is toasted.
                userInHouse.value = emptyList()
                showToastMessage(res.message)
            }
        }
    }
}
