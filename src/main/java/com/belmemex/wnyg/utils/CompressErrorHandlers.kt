package com.belmemex.wnyg.utils

import com.belmemex.wnyg.ext.ToastUtils

/** Run on the UI thread when compressing a video fails. */
object CompressErrorHandlers : Runnable {
    override fun run() = ToastUtils.showToast("压缩视频失败")
}
