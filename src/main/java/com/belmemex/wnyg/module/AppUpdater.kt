/*
 * Sets up update checking for the application. It first installs a shared OkHttp client with
 * 60-second connect and read timeouts. It then configures XUpdate to send the app's version code
 * and package name in a GET check, parse the reply with VersionParser and download through
 * UpdateDownloader, which uses that shared client.
 */
package com.belmemex.wnyg.module

import android.app.Application
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.LogUtils
import com.xuexiang.xupdate.utils.UpdateUtils
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class AppUpdater {

    fun setup(application: Application) {

        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
        builder.readTimeout(60000, TimeUnit.MILLISECONDS)

        OkHttpUtils.initClient(builder.build())

        XUpdate.get().apply {

            debug(true).isWifiOnly(true).isGet(true).isAutoMode(false)
                .param("versionCode", UpdateUtils.getVersionCode(application))
                .param("appKey", application.packageName)
                .setOnUpdateFailureListener { error: UpdateError ->
                    if (error.code != 2004) {
                        LogUtils.d("下载出错了：${error.detailMsg}")
                        showToastMessage(error.message ?: "")
                    }
                }
                .supportSilentInstall(false).setIUpdateParser(VersionParser())
                .setIUpdateHttpService(UpdateDownloader())
                .init(application)
        }
    }


}
