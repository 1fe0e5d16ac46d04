/*
 * Downloads the update APK for XUpdate through OkHttpUtils, saving it under the given directory
 * and file name and passing each download event on to XUpdate's callback.
 */
package com.belmemex.wnyg.module

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import okhttp3.Request
import java.io.File

/**
 * apk下载
 */
class UpdateDownloader : IUpdateHttpService {
    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        OkHttpUtils.get().url(url).tag(url).build().execute(DownloadCallback(path, fileName, callback))
    }

    /**
     * Maps FileCallBack events one to one onto XUpdate's DownloadCallback: error, finished file,
     * progress with total size, and start.
     */
    private class DownloadCallback constructor(path: String, fileName: String, private val callback: IUpdateHttpService.DownloadCallback) : FileCallBack(path, fileName) {
        override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
            callback.onError(e)
        }

        override fun onResponse(response: File, id: Int) {
            callback.onSuccess(response)
        }

        override fun inProgress(progress: Float, total: Long, id: Int) {
            callback.onProgress(progress, total)
        }

        /**
         * The base class hook runs first, and then XUpdate is told that the download has started.
         */
        override fun onBefore(request: Request, id: Int) {
            super.onBefore(request, id)
            callback.onStart()
        }
    }
}
