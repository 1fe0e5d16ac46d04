/*
 * Runnable that VideoCompressUploadTask posts to the UI thread to show the compression-failure
 * toast.
 */
package com.taltatix.ticket.feature.detail

import app.ui.helper.showToastMessage

object VideoCompressFailToastE : Runnable {
    override fun run() {
        showToastMessage("视频压缩失败，请重试")
    }
}
