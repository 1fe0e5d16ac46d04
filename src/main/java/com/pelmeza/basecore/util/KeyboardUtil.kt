/*
 * Thin wrappers that hide or show the soft keyboard by delegating to utilcode's KeyboardUtils,
 * either for an activity or for a given view.
 */
@file:JvmName("KeyboardUtil")

package com.pelmeza.basecore.util

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/***********************************************
 * 键盘操作#
 ***********************************************/

/**
 * 隐藏键盘
 */
fun hideKeyboard(act: Activity) {
    KeyboardUtils.hideSoftInput(act)
}

/**
 * 隐藏键盘
 */
fun hideKeyboardView(view: View) {
    KeyboardUtils.hideSoftInput(view)
}

/**
 * 显示键盘
 */
fun showKeyboard(view: View) {
    KeyboardUtils.showSoftInput(view)
}
