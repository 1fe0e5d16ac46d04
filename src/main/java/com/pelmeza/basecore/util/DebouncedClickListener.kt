/*
 * Debounces clicks: onSingleClick runs only when more than CLICK_DELAY ms have passed since the
 * last accepted click.
 */
package com.pelmeza.basecore.util

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    companion object {
        private const val CLICK_DELAY = 500 //防抖间隔时长
    }

    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClickTime > CLICK_DELAY) {
            // Only accepted clicks restart the window.
            lastClickTime = time
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)
}
