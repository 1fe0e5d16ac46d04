/*
 * A LinearLayoutManager whose vertical and horizontal scrolling can each be switched off through
 * constructor flags; both are allowed by default.
 */
package com.belmemex.wnyg.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollControlLinearLayoutManger(
    context: Context,
    private val canScrollVertical: Boolean = true,
    private val canScrollHorizontal: Boolean = true
) : LinearLayoutManager(context) {

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontal
    }

    override fun canScrollVertically(): Boolean {
        return canScrollVertical
    }

}
