package com.belmemex.wnyg.ext

import android.content.Context
import app.ui.helper.showDialog

/** The texts the screens show for a name or phone that may be missing: empty then. */
fun formatName(name: String?): String = name.orEmpty()

fun formatPhone(phone: String?): String = phone.orEmpty()

@JvmName("formatPhoneOf")
fun String.formatPhone(): String = formatPhone(this)

fun String?.toDisplayName(): String = formatName(this)

object AppText {
    @JvmStatic
    fun getHouseUserName(userName: String?): String = formatName(userName)

    @JvmStatic
    fun getDesensitizePhone(phone: String?): String = formatPhone(phone)
}

/** A tip with an OK and a cancel button; either closes it before running its action. */
fun showTipDialog(
    context: Context,
    content: String?,
    okText: String = "确定",
    cancelText: String = "取消",
    onOk: () -> Unit,
    onCancel: () -> Unit
) {
    showDialog(context, content.orEmpty(), okText, cancelText, true, onOk, onCancel)
}
