package com.belmemex.wnyg.extension

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils

/**
 * 设置纯色圆角背景
 */
fun View.setRoundedBackground(backgroundColor: Int, cornerRadius: Float) {
    // This always installs a new GradientDrawable, so any previous background is discarded.
    background = GradientDrawable().apply {
        setColor(backgroundColor)
        this.cornerRadius = SizeUtils.dp2px(cornerRadius).toFloat()
    }
}


/**
 * 动态设置 TextView 的四个方向 Compound Drawables
 *
 * @param left Left Drawable 资源ID
 * @param top Top Drawable 资源ID
 * @param right Right Drawable 资源ID
 * @param bottom Bottom Drawable 资源ID
 */
fun TextView.setCompoundDrawables(
    @DrawableRes left: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes right: Int? = null,
    @DrawableRes bottom: Int? = null
) {
    setCompoundDrawablesWithIntrinsicBounds(
        left?.let { ContextCompat.getDrawable(context, it) },
        top?.let { ContextCompat.getDrawable(context, it) },
        right?.let { ContextCompat.getDrawable(context, it) },
        bottom?.let { ContextCompat.getDrawable(context, it) }
    )
}
