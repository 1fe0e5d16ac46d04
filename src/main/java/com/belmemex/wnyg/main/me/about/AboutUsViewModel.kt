/*
 * Loads the about-us contact info cache-first: a JSON copy saved in Settings.Account.aboutUsInfo
 * is posted at once, then the server is queried, and a successful result both replaces the cache
 * and is posted again. A failed response leaves the cached value in place and shows the server
 * message as a toast.
 */
package com.belmemex.wnyg.main.me.about

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.AboutUsResponse
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class AboutUsViewModel : BaseViewModel() {


    val aboutUsLiveData = MutableLiveData<AboutUsResponse>()


    fun getAboutUsInfo() {
        //第一步、从缓存中获取联系人信息
        val isLoadDataFromCache = if (!TextUtils.isEmpty(Settings.Account.aboutUsInfo)) {
            val cache =
                Gson().fromJson(Settings.Account.aboutUsInfo, AboutUsResponse::class.java)
            aboutUsLiveData.value = cache
            true
        } else {
            false
        }
        viewModelScope.launch(handler) {
            val request = ApiHolder.api.getAboutUs()
            if (request.result) {
                Settings.Account.aboutUsInfo = Gson().toJson(request.data)
                aboutUsLiveData.value = request.data
                if (!isLoadDataFromCache) {
                    aboutUsLiveData.value = request.data
                }
            } else {
                showToastMessage(request.message)
            }
        }

    }

}
