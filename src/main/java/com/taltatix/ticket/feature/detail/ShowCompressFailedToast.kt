/*
 * Stateless Runnable showing the video-compression-failed toast; the retry task posts it to the UI
 * thread.
 */
package com.taltatix.ticket.feature.detail

import app.ui.helper.showToastMessage

object ShowCompressFailedToast:Runnable{
    override fun run() {
        showToastMessage("视频压缩失败，请重试")
    }

}
