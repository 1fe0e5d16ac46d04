package com.pelmeza.basecore.ext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils

/** A colour of the app's resources. Callers name it in several ways; each form is kept. */
@ColorInt
fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("getColorCompatOf")
@ColorInt
fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

@ColorInt
fun Context.colorOf(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("colorOfContext")
@ColorInt
fun colorOf(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/** A filled background with rounded corners; radius in dp. */
fun View.setBackgroundColorWithRadius(@ColorInt color: Int, radius: Float) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = SizeUtils.dp2px(radius).toFloat()
    }
}

fun View.setRoundBackground(@ColorInt color: Int, radius: Float) = setBackgroundColorWithRadius(color, radius)

/** A filled background with a 1px border of strokeColor and rounded corners; radius in dp. */
fun setRoundBackground(view: View, @ColorInt color: Int, @ColorInt strokeColor: Int, radius: Float) {
    view.background = GradientDrawable().apply {
        setColor(color)
        setStroke(1, strokeColor)
        cornerRadius = SizeUtils.dp2px(radius).toFloat()
    }
}
