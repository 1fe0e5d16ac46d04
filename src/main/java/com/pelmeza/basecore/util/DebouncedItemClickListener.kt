/*
 * Debounces BaseQuickAdapter item clicks: onSingleItemClick runs only when more than 500 ms have
 * passed since the last forwarded click.
 */
package com.pelmeza.basecore.util

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

abstract class DebouncedItemClickListener : OnItemClickListener {
    /**
     * All positions share this timer, so a quick tap on a different row is also dropped.
     */
    private var lastClickTime: Long = 0

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val time = System.currentTimeMillis()
        if (time - lastClickTime > 500L) { //防抖间隔时长
            lastClickTime = time
            onSingleItemClick(adapter, view, position)
        }
    }

    abstract fun onSingleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
