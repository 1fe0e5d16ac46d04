/*
 * Runnable handing a fixed image-compression failure message to ToastHelper.showToastMessage.
 */
package com.taltatix.ticket.feature.detail

import com.belmemex.wnyg.ext.ToastUtils as ToastHelper

object ImageCompressFailToast : Runnable {
    override fun run() {
        ToastHelper.showToastMessage("压缩图片失败,请检查该图片是否有效")
    }
}
