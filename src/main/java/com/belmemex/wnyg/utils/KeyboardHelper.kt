/*
 * Tells a listener when the activity's soft keyboard opens or closes, using the utility library's
 * height callback.
 */
package com.belmemex.wnyg.utils

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 监听软键盘的弹出与收起
 */
class KeyboardHelper private constructor(private val activity: Activity) {

    interface Listener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    fun setListener(listener: Listener): KeyboardHelper {
        // A height above zero counts as shown; zero or less counts as hidden.
        KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
            if (height > 0) listener.onKeyboardShow() else listener.onKeyboardHide()
        }
        return this
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = KeyboardHelper(activity)
    }
}
