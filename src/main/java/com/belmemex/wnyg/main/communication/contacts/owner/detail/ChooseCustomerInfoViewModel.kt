/*
 * Searches customers by text and customer type through the API and publishes the matching house
 * members in houseMembers for observers.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.searchUser
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean

class  ChooseCustomerInfoViewModel  : BaseViewModel() {

    val houseMembers = MutableLiveData<List<HouseMemberDetailV2Bean>>()

    fun getCustomerInfo(search: String, customerType: Int) {
        launch {
            val res = ApiHolder.api.searchUser(search, customerType)
            if (res.result) {
                // A successful response with no data or rows still publishes an empty list.
                houseMembers.value = res.data?.rows ?: emptyList()

            } else {
                // On failure the list is cleared before the server message is shown.
                houseMembers.value = emptyList()
                showToastMessage(res.message)
            }
        }
    }
}
