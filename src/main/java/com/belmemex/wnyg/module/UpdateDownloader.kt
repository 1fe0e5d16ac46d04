package com.belmemex.wnyg.module

import f.y.a.n.e_2
import f.z.a.a.a
import f.z.a.a.c.b_2
import k.b0
import java.io.File

/**
 * apk下载
 */
class UpdateDownloader : e_2 {
    override fun a(url: String, path: String, fileName: String, callback: e_2.a) {
        a.b().b(url).a(url).d().b(DownloadCallback(path, fileName, callback))
    }

    /**
     * Relays each download event to the update callback; path and fileName go to the base class.
     */
    private class DownloadCallback constructor(path: String, fileName: String, private val callback: e_2.a) : b_2(path, fileName) {
        override fun onError(call: k.e_2, e: Exception, id: Int) {
            callback.onError(e)
        }

        override fun onResponse(response: File, id: Int) {
            callback.onSuccess(response)
        }

        override fun inProgress(progress: Float, total: Long, id: Int) {
            callback.a(progress, total)
        }

        /**
         * The base onBefore runs first, then the callback is told the download started.
         */
        override fun onBefore(request: b0, id: Int) {
            super.onBefore(request, id)
            callback.onStart()
        }
    }
}
