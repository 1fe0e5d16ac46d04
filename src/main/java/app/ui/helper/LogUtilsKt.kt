/*
 * Wraps the library's ToastUtils for short and long toasts, taken from either string resources or
 * text. The text variants ignore a null message, and showWarning is a plain short toast.
 */
package app.ui.helper

import com.blankj.utilcode.util.ToastUtils

/**
 * 展示Toast弹框
 * @param messageRes Int
 */
fun showToastResource(messageRes: Int) {
    ToastUtils.showShort(messageRes)
}

/**
 * 展示Toast弹框
 * @param msg String?
 */
@JvmName("showToastMessageExt")
fun String?.showToastMessage() = showToastMessage(this)

fun showToastMessage(msg: String?) {
    msg?.let { ToastUtils.showShort(it) }
}

fun showLongToastResource(messageRes: Int) {
    ToastUtils.showLong(messageRes)
}

fun showLongToastMessage(msg: String?) {
    msg?.let { ToastUtils.showLong(it) }
}


fun showWarning(warning: String) {
    ToastUtils.showShort(warning)
}
