/*
 * Wraps utilcode's ClickUtils pressed-alpha feedback for views.
 */
package com.pelmeza.basecore.util

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.ClickUtils

/***********************************************
 * 页面立即特效#
 ***********************************************/
object ViewEffects {
    /**
     * 点击特效
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setPressedAlpha(view: View) {
        // The view drops to 0.8 alpha while pressed.
        ClickUtils.applyPressedViewAlpha(view, 0.8f)
    }

    fun resetAlpha(view: View) {
        // Reapplies the pressed effect with the library's default alpha; it does not remove the
        // effect.
        ClickUtils.applyPressedViewAlpha(view)
    }
}
