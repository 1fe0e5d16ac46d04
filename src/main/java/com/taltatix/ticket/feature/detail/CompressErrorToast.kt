/*
 * Shows a toast saying video compression failed and asking for a retry, as a Runnable for
 * runOnUiThread.
 */
package com.taltatix.ticket.feature.detail

import app.ui.helper.showToastMessage

object CompressErrorToast : Runnable {
    override fun run() {
        showToastMessage("视频压缩失败，请重试")
    }
}
