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

/**
 * An animator (300 ms, not started) that changes the view's height from [from] to [to] pixels.
 */
fun View.animateHeight(from: Int, to: Int): android.animation.ValueAnimator? =
    android.animation.ValueAnimator.ofInt(from, to).setDuration(300).apply {
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
    }
