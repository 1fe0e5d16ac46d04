/*
 * Runnable handing a fixed video-compression failure message to ToastHelper.showToastMessage.
 */
package com.taltatix.ticket.feature.detail

import com.belmemex.wnyg.ext.ToastUtils as ToastHelper

object CompressAndCollectVideoFailToast : Runnable {
    override fun run() {
        ToastHelper.showToastMessage("视频压缩失败，请重试")
    }
}
