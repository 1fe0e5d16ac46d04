/*
 * Thin wrappers over ToastUtils.showShort; showMessage skips only null text, so an empty string
 * still reaches ToastUtils.
 */
package com.belmemex.wnyg.extension

import androidx.annotation.StringRes

import com.blankj.utilcode.util.ToastUtils

fun showMessage(msg: String?) {
    msg?.let { ToastUtils.showShort(msg) }
}

fun showToastMessage(msg: String?) {
    // Only non-empty text is shown.
    msg?.let { if (msg.isNotEmpty()) ToastUtils.showShort(it) }
}

fun showMessageRes(@StringRes msgRes: Int) {
    ToastUtils.showShort(msgRes)
}

fun showWarning(warning: String) {
    ToastUtils.showShort(warning)
}
