/*
 * Thin wrappers over the utility library's soft input calls; hideKeyboard and hide do the same
 * thing, as do showKeyboard and show.
 */
package com.belmemex.wnyg.utils

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils as Keyboard

/**
 * 软键盘显示/隐藏
 */
object KeyboardUtils {

    fun hideKeyboard(activity: Activity) = Keyboard.hideSoftInput(activity)

    fun hide(view: View) = Keyboard.hideSoftInput(view)

    fun showKeyboard(view: View) = Keyboard.showSoftInput(view)

    fun show(view: View) = Keyboard.showSoftInput(view)
}
