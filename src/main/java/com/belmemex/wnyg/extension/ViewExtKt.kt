/*
 * Static helpers for views, most taking the view as the first argument: visibility, rounded
 * GradientDrawable backgrounds, Glide loads through the application context, and a selected-state
 * style. That style colors a TextView and tints its down-arrow icon. setSelectedTextStyle sets the
 * selected flag first and then calls tintCompoundDrawable, which reads that flag.
 */
package com.belmemex.wnyg.extension

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout
import com.pelmeza.basecore.ext.animateHeight
import com.pelmeza.basecore.util.ViewEffects
import com.belmemex.wnyg.ApplicationContext
import com.belmemex.wnyg.R

import com.fondesa.recyclerviewdivider.dividerBuilder

fun setBackgroundRes(imageView: ImageView, @DrawableRes res: Int) {
    imageView.setBackgroundResource(res)
}


/**
 * Adds a space-style divider to the list, sized by res and the second argument.
 */
fun loadRecyclerImage(mRecyclerView: RecyclerView, @DrawableRes res: Int) {
    mRecyclerView.context.dividerBuilder()
        .size(res, 1)
        .asSpace()
        .build()
        .addTo(mRecyclerView)

}


/**
 * GONE removes the view from layout, while setViewVisible uses INVISIBLE, which keeps the view's
 * space.
 */
fun setViewGone(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

fun setLayoutInputText(layout: CheckInputReasonWithCountLayout, text: String?) {
    layout.setInputText(text)
}

fun setLayoutRightText(layout: CommLeftAndRightTextLayout, text: String?) {
    layout.setRightText(text)
}

fun loadGenderAvatar(imageView: ImageView, gender: String?) {
    // Kotlin's String?.equals returns false for a null receiver, so a null gender falls to the
    // else branch with -1.
    val res = when {
        gender.equals("1") || gender.equals("男") || gender.equals("男士") -> R.drawable.ic_avatar_male
        gender.equals("2") || gender.equals("女") || gender.equals("女士") -> R.drawable.ic_avatar_female
        else -> -1
    }
    // The application context ties the request to the application lifecycle rather than to a
    // screen's.
    Glide.with(ApplicationContext.instance).load(res).into(imageView)
}

@SuppressLint("CheckResult")
fun loadImageWithPlaceholders(
    imageView: ImageView,
    url: String?,
    placeholderRes: Drawable?,
    fallbackRes: Drawable?
) {
    Glide.with(ApplicationContext.instance)
        .load(url)
        .error(fallbackRes)
        .placeholder(placeholderRes)
        .into(imageView)
}

fun loadAvatarByType(imageView: ImageView, imgUrl: String?, type: String?) {
    // Type "2" picks default_second_cate; anything else, null included, picks ic_default_avatar.
    // It is shown only on failure or for a null URL.
    val placeholderRes = if (type == "2") R.drawable.default_second_cate else R.drawable.ic_default_avatar
    Glide.with(ApplicationContext.instance)
        .load(imgUrl)
        .error(placeholderRes)
        .into(imageView)
}


fun setViewClickable(v: View, clickable: Boolean) {
    // Only the alpha effect changes; View.isClickable is left as it is.
    if (clickable) {
        ViewEffects.resetAlpha(v)
    } else {
        ViewEffects.setPressedAlpha(v)
    }
}

fun setViewVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 0xFFFFFFFF is opaque white in ARGB. The raw radius goes to setRoundedBackground, which applies
 * SizeUtils.dp2px itself.
 */
fun setViewRoundedBackground(view: View, cornerRadius: Int = 4, color: Int = 0xFFFFFFFF.toInt()) {
    view.setRoundedBackground(color, cornerRadius.toFloat())
}

fun setGradientCornerRadius(view: View, cornerRadius: Int) {
    (view.background?.let {
        if (it is GradientDrawable) {
            it.cornerRadius = SizeUtils.dp2px(cornerRadius.toFloat()).toFloat()
            view.background = it
        }
    } ?: kotlin.run {
        setViewRoundedBackground(view, cornerRadius)
    })
}

fun setGradientCornerRadii(
    view: View,
    topLeft: Int,
    bottomLeft: Int,
    topRight: Int,
    bottomRight: Int
) {
    (view.background?.let {
        // Each corner takes two equal entries in px, its x and y radius. A background that is null
        // or not a GradientDrawable is left unchanged.
        if (it is GradientDrawable) {
            it.cornerRadii = floatArrayOf(
                SizeUtils.dp2px(topLeft.toFloat()).toFloat(),
                SizeUtils.dp2px(topLeft.toFloat()).toFloat(),
                SizeUtils.dp2px(bottomLeft.toFloat()).toFloat(),
                SizeUtils.dp2px(bottomLeft.toFloat()).toFloat(),
                SizeUtils.dp2px(topRight.toFloat()).toFloat(),
                SizeUtils.dp2px(topRight.toFloat()).toFloat(),
                SizeUtils.dp2px(bottomRight.toFloat()).toFloat(),
                SizeUtils.dp2px(bottomRight.toFloat()).toFloat()
            )
            view.background = it
        }
    })
}

fun tintCompoundDrawable(textView: TextView) {
    val tintColor = if (textView.isSelected) {
        ContextCompat.getColor(textView.context, R.color.selected_filter_color)
    } else {
        ContextCompat.getColor(textView.context, R.color.text_gray_999)
    }

    // mutate gives this icon its own state, so the color filter does not reach other users of the
    // same drawable resource. The icon replaces all four compound drawables, leaving only the left
    // one.
    ContextCompat.getDrawable(textView.context, R.drawable.icon_triangle_down)?.mutate()?.let {
        it.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)

        textView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
    }

}
/**
 * Without a distinct JVM name, this extension would compile to the same static signature as
 * setSelectedTextStyle(TextView, Boolean).
 */
@JvmName("setSelectedTextStyleExt")
fun TextView.setSelectedTextStyle(isManual: Boolean) = setSelectedTextStyle(this, isManual)

fun setSelectedTextStyle(mTvRight: TextView, isManual: Boolean) {
    // isManual true means unselected and gray; false means selected and the filter color.
    mTvRight.isSelected = !isManual

    if (mTvRight.isSelected) {
        mTvRight.setTextColor(ContextCompat.getColor(mTvRight.context, R.color.selected_filter_color))
    } else {
        mTvRight.setTextColor(ContextCompat.getColor(mTvRight.context, R.color.text_gray_999))
    }

    tintCompoundDrawable(mTvRight)
}

/**
 * 高度动画：从 [from] 到 [to]（像素），未启动
 */
fun View.heightAnimator(from: Int, to: Int): ValueAnimator = animateHeight(from, to)!!

/** Slides the view vertically from one offset to another over the given milliseconds. */
fun View.createTranslateAnimator(from: Float, to: Float, duration: Long): ObjectAnimator =
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, from, to).setDuration(duration)
