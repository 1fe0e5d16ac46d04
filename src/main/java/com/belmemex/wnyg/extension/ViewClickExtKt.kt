/*
 * Installs a DebouncedClickListener whose onSingleClick forwards to the given listener; with a
 * null listener, those clicks do nothing.
 */
package com.belmemex.wnyg.extension

import android.view.View

import com.pelmeza.basecore.util.DebouncedClickListener

/**
 * View 增加扩展函数，防抖点击
 */
fun View.setDebouncedClickListener(listener: View.OnClickListener?) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            listener?.onClick(v)
        }
    })
}
