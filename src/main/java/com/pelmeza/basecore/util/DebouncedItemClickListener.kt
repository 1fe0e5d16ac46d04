package com.pelmeza.basecore.util

import android.view.View
import f.d.a.c.a.l_2
import f.d.a.c.a.p.d_2

abstract class DebouncedItemClickListener : d_2 {
    private var lastClickTime: Long = 0

    override fun onItemClick(adapter: l_2<*, *>, view: View, position: Int) {
        val time = System.currentTimeMillis()
        // One 500 ms window covers every position, so a quick tap on a different item is also
        // dropped.
        if (time - lastClickTime > 500L) { //防抖间隔时长
            lastClickTime = time
            onSingleItemClick(adapter, view, position)
        }
    }

    abstract fun onSingleItemClick(adapter: l_2<*, *>, view: View, position: Int)
}
