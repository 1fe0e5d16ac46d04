package com.belmemex.wnyg.utils

import com.belmemex.wnyg.ext.ToastUtils

/** Run on the UI thread when compressing a picture fails. */
object CompressFailureNotifier : Runnable {
    override fun run() = ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
}
