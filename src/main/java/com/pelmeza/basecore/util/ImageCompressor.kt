package com.pelmeza.basecore.util

import android.content.Context
import top.zibin.luban.Luban
import java.io.File

/**
 * Compresses one picture into the image cache and tells whether it worked; on failure the caller keeps the
 * original path.
 */
object ImageCompressor {

    interface OnCompressListener {
        fun onCompress(success: Boolean, file: File?, oriPath: String)
    }

    @JvmStatic
    fun compress(context: Context, path: String, listener: OnCompressListener) {
        Luban.with(context)
            .load(path)
            .setTargetDir(CacheDirUtils.getImageCache(context).absolutePath)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) = listener.onCompress(true, file, path)
                override fun onError(e: Throwable) = listener.onCompress(false, null, path)
            })
            .launch()
    }
}
