package com.belmemex.wnyg.extension

import android.widget.Toast

import androidx.annotation.StringRes

import com.belmemex.wnyg.ApplicationContext

import f.m.a.m_2

import g.a.a.e_2

fun showMessage(msg: String?) {
    // Null is ignored but an empty string still goes through, unlike in showToastMessage.
    msg?.let { m_2.i(msg) }
}

fun showToastMessage(msg: String?) {
    // Only non-empty text is shown, always with the application context.
    msg?.let { if (msg.isNotEmpty()) e_2.c(ApplicationContext.instance, it, Toast.LENGTH_SHORT, true).show() }
}

fun showMessageRes(@StringRes msgRes: Int) {
    m_2.g(msgRes)
}

fun showWarning(warning: String) {
    m_2.i(warning)
}
