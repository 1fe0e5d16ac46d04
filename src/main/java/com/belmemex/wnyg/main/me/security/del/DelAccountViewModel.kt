/*
 * Checks the deletion password after a one-second delay in the base view model's coroutine. A
 * match posts true to deleteResult, and a mismatch only shows a toast and posts nothing.
 */
package com.belmemex.wnyg.main.me.security.del

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.delay

class DelAccountViewModel : BaseViewModel() {

    private val deleteResult = MutableLiveData<Boolean>()

    fun getDeleteResult() = deleteResult

    fun delAccount(pwd: String) {
        launch {
            delay(1000)
            if (TextUtils.equals(pwd,"passw0rd")) {
                deleteResult.value = true
            } else {
                showToastMessage("密码错误，请重试")
            }
        }
    }
}
