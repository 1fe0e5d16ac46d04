/*
 * Holds contact data for the contact screens as LiveData. loadContactList fetches the full contact
 * list from the API into contactList, while staffList is the list that the recent-use fragment
 * observes and searches.
 */
package com.belmemex.wnyg.main.service.check.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.ContactListBean
import com.belmemex.wnyg.api.ApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactsPersonViewModel : BaseViewModel() {


    val contactList = MutableLiveData<List<ContactListBean>>()

    val staffList = MutableLiveData<List<ContactListBean.StaffBean>>()

    /**
     * 加载联系人列表，数量有变化时才刷新
     */
    fun loadContactList() {
        var isLoaded = false
        var oldList = mutableListOf<ContactListBean>()
        // isLoaded is declared false just above, so showLoadingAndError is true and the size check
        // below passes on every call. A null data field becomes an empty list.
        launch(showLoadingAndError = !isLoaded) {
            val result = ApiHolder.api.listContacts(mapOf<String, Any>())
            if (result.result) {
                val newList = result.data ?: mutableListOf()

                if(!isLoaded || oldList.size != newList.size){
                    contactList.value = newList
                }

            } else {
                showToastMessage(result.message)
            }
        }
    }


    fun loadRecentUseStaff() {
        viewModelScope.launch(Dispatchers.Main + handler) {
        }
    }

    fun saveContactStaff(staff: ContactListBean.StaffBean){
        viewModelScope.launch(Dispatchers.Main + handler) {
        }
    }
}
