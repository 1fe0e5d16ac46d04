/*
 * Stateless Runnable showing the video-compression-failed toast; the batch task posts it to the UI
 * thread.
 */
package com.taltatix.ticket.feature.detail

import app.ui.helper.showToastMessage

object ShowBatchCompressFailedToast :Runnable{
    override fun run() {
        showToastMessage("视频压缩失败，请重试")
    }

}
