package app.ui.helper

import lib.toast.Toaster

/**
 * 展示Toast弹框
 * @param messageRes Int
 */
fun showToastResource(messageRes: Int) {
    Toaster.showRes(messageRes)
}

/**
 * 展示Toast弹框
 * @param msg String?
 */
fun showToastMessage(msg: String?) {
    // A null message shows nothing.
    msg?.let { Toaster.showText(it) }
}

fun showLongToastResource(messageRes: Int) {
    Toaster.showRes(messageRes)
}

fun showLongToastMessage(msg: String?) {
    msg?.let { Toaster.showText(it) }
}


fun showWarning(warning: String) {
    Toaster.showText(warning)
}
