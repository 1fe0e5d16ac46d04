/*
 * Holds the signed-in user's profile, staff details and work state as LiveData, and sends changes
 * to the server through ApiHolder.api. The profile load starts as soon as the profile field is
 * created, runs on the IO dispatcher, and also saves the returned login data. Work-state updates
 * change workState only after the server accepts them. The auto-change toggle reports success
 * through a callback instead of LiveData.
 */
package com.belmemex.wnyg.main.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.helper.showWarning
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.login.saveLoginInfo
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.entity.response.StaffDeptBean
import com.belmemex.wnyg.entity.response.UserStaffBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel : BaseViewModel() {

    // the profile request is started while this field is being initialized, before the fields below are set
    val profile = MutableLiveData<LoginBean>().also { loadProfile() }
    private val staffName = MutableLiveData<String>()
    val staffInfo = MutableLiveData<UserStaffBean>()
    val workState = MutableLiveData<NameAndValueBean>()
    private val deptList = MutableLiveData<List<StaffDeptBean>>()

    fun loadProfile() {
        // This runs on IO, so results go out with postValue, and the warning is shown only after
        // switching back to Main. profile is posted even when data is null, but only non-null data
        // is saved.
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.getProfile()
            if (response.result) {
                profile.postValue(response.data)
                response.data?.let {
                    saveLoginInfo(it)
                }
            } else {
                withContext(Dispatchers.Main) {
                    showWarning(response.message)
                }
            }
        }
    }

    fun loadStaffInfo() {
        viewModelScope.launch(handler) {
            // Errors are caught here and only printed, and a failed result leaves staffInfo
            // unchanged with no message shown.
            try {
                val response = ApiHolder.api.getStaffInfo()
                if (response.result) {
                    staffInfo.value = response.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateAutoChangeWorkState(autoChange: Boolean, onActionSuccess: () -> Unit) {
        launch {
            val response = ApiHolder.api.setAutoChangeStatus(autoChange)
            if (response.result) {
                // The caller's callback runs only on success; a failure shows a toast instead.
                onActionSuccess()
            } else {
                showToastMessage(response.message)
            }
        }
    }

    fun updateStaffWorkState(state: NameAndValueBean) {
        launch {
            // Only the value of the chosen state is sent, and workState then holds the last state
            // the server accepted.
            val response = ApiHolder.api.updateWorkStatus(state.value)
            if (response.result) {
                workState.value = state
            } else {
                showToastMessage(response.message)
            }
        }
    }

    /**
     * Handles no events.
     */
    override fun post(data: Any) {}

}
