/*
 * LinearLayoutManager whose vertical and horizontal scrolling can each be switched off through
 * constructor flags, both allowed by default; the two overrides return those flags.
 */
package com.taltatix.baseui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 控制水平和竖直方向是否允许移动
 *
 */
class ScrollControlLinearLayoutManger(
    context: Context,
    private val canScrollVertical: Boolean = true,
    private val canScrollHorizontal: Boolean = true
) :
    LinearLayoutManager(context) {
    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontal
    }

    override fun canScrollVertically(): Boolean {
        return canScrollVertical
    }

}
