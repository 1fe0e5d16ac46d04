/*
 * Stateless Runnable that shows the video-compression-failed toast each time it runs.
 */
package com.taltatix.ticket.feature.detail

import app.ui.helper.showToastMessage

object ShowSingleCompressFailedToast :Runnable{
    override fun run() {
        showToastMessage("视频压缩失败，请重试")
    }

}
