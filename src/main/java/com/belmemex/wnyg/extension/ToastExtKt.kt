package com.belmemex.wnyg.extension

import android.widget.Toast

import androidx.annotation.StringRes

import com.belmemex.wnyg.ApplicationContext

import com.blankj.utilcode.util.ToastUtils

import es.dmoral.toasty.Toasty

fun showMessage(msg: String?) {
    // Null is ignored but an empty string still goes through, unlike in showToastMessage.
    msg?.let { ToastUtils.showShort(msg) }
}

fun showToastMessage(msg: String?) {
    // Only non-empty text is shown, always with the application context.
    msg?.let { if (msg.isNotEmpty()) Toasty.info(ApplicationContext.instance, it, Toast.LENGTH_SHORT, true).show() }
}

fun showMessageRes(@StringRes msgRes: Int) {
    ToastUtils.showShort(msgRes)
}

fun showWarning(warning: String) {
    ToastUtils.showShort(warning)
}
