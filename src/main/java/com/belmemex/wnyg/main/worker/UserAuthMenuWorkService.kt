/*
 * Fetches the menu tree in the background and keeps it as JSON in Settings.Account.menuTree, then
 * posts an empty string on "channel_refresh_auth_success" to notify listeners of that channel. A
 * successful response without data clears the stored tree but still posts the event. A failed
 * response or an exception leaves the stored tree unchanged and posts nothing.
 */
package com.belmemex.wnyg.main.worker

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.network.RetrofitClient
import com.belmemex.wnyg.api.ApiService
import com.belmemex.wnyg.main.worker.base.BaseWorkService

class UserAuthMenuWorkService : BaseWorkService() {

    override suspend fun work() {
        val apiService = RetrofitClient.createService(ApiService::class.java)
        try {
            val response = apiService.getMenuTree()
            //成功请求到服务器
            if (response.result) {
                if (response.data != null) {
                    val json = Gson().toJson(response.data)
                    Settings.Account.menuTree = json
                    LiveEventBus.get("channel_refresh_auth_success", String::class.java).post("")
                } else {
                    Settings.Account.menuTree = ""
                    LiveEventBus.get("channel_refresh_auth_success", String::class.java).post("")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
