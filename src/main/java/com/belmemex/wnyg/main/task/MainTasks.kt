/*
 * Sends two account requests through ApiHolder.api. bindUserDevice registers the stored device id
 * and platform when the account is working. getUserMenuTree saves the fetched menu tree as JSON in
 * Settings.Account and posts an empty string on the refresh channel so listeners reload.
 */
package com.belmemex.wnyg.main.task

import android.text.TextUtils
import com.pelmeza.basecore.config.IntentConstantKey
import app.ui.mvvm.BaseViewModel
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.ApiService
import com.belmemex.wnyg.entity.request.BindUserDeviceBody
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainTasks : BaseViewModel() {
    private val apiService: ApiService
        get() = ApiHolder.api


    fun bindUserDevice() {
        launch(showLoadingAndError = false) {
            try {
                val account = Settings.Account
                val appDevicePlatform = account.appDevicePlatform
                val appRegId = account.appRegId
                // TextUtils.isEmpty is true for null or empty, so a missing id or platform ends
                // the coroutine without a request.
                if (TextUtils.isEmpty(appDevicePlatform) || TextUtils.isEmpty(appRegId))
                    return@launch
                if (!account.workStatus)
                    return@launch
                apiService.bindUserDevice(BindUserDeviceBody().also {
                    it.registerDeviceId = appRegId
                    it.model = appDevicePlatform
                })
            } catch (e: Exception) {
                // Failures are only printed and never reach the caller.
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取用户权限菜单树
     */
    fun getUserMenuTree() {
        // GlobalScope ties the request to no view model lifecycle, and exceptions go to handler.
        GlobalScope.launch(handler) {
            val result = apiService.getMenuTree()
            // A false result stores nothing and posts no event.
            if (result.result) {
                if (result.data != null) {
                    val toJson = Gson().toJson(result.data)
                    Settings.Account.menuTree = toJson
                    LiveEventBus.get(IntentConstantKey.CHANNEL_REFRESH_AUTH_SUCCESS, String::class.java).post("")
                } else {
                    // A null payload clears the stored tree, and listeners are still told to
                    // refresh.
                    Settings.Account.menuTree = ""
                    LiveEventBus.get(IntentConstantKey.CHANNEL_REFRESH_AUTH_SUCCESS, String::class.java).post("")
                }
            }
        }
    }
}
