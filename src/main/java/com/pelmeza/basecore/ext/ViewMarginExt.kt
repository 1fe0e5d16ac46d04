package com.pelmeza.basecore.ext

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils

/**
 * Sets the right and left margins in dp; a negative value leaves that side as it is.
 */
fun View.setMargins(right: Int, left: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (right >= 0) params.rightMargin = SizeUtils.dp2px(right.toFloat())
    if (left >= 0) params.leftMargin = SizeUtils.dp2px(left.toFloat())
    layoutParams = params
}
