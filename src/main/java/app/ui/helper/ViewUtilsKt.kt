/*
 * Holds view helpers that take the target view as a parameter. They cover visibility, texts on the
 * base UI layouts, text colours and selection, tinted icons, corners on GradientDrawable
 * backgrounds, and an enabled look set through alpha. setRightTextSelected ties selection, text
 * colour and icon tint together. applySelectedIconTint reads isSelected, so selection must be set
 * before it runs.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.helper

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout
import com.taltatix.baseui.widget.SettingRelativeLayout
import com.pelmeza.basecore.ext.setMargins
import com.pelmeza.basecore.util.ViewEffects
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.DrawableIds

fun setImageResource(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

fun setVisible(view: View, visible: Boolean) {
    // Hidden views use GONE, so they also give up their layout space.
    view.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun setRightText(layout: CommLeftAndRightTextLayout, text: String?) {
    layout.setRightText(text)
}

fun setSettingSecondText(layout: SettingRelativeLayout, text: String?) {
    layout.setSecondText(text)
}

fun setSecondText(layout: SettingRelativeLayout, text: String?) {
    layout.setSecondText(text)
}

fun applySelectedIconTint(textView: TextView) {
    val color =
        if (textView.isSelected) ContextCompat.getColor(textView.context, ColorRes.textSelected)
        else ContextCompat.getColor(textView.context, ColorRes.textNormal)

    // mutate()表示复制drawable, 消除着色干扰
    ContextCompat.getDrawable(textView.context, DrawableIds.tintIcon)?.mutate()?.let {
        // SRC_ATOP keeps the icon's shape and paints it in the chosen colour. The icon becomes the
        // start drawable and the other three sides are cleared.
        it.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        textView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
    }
}

@SuppressLint("ResourceType")
fun setTextColorSafe(textView: TextView, colorRes: Int) {
    try {
        // Ids of zero or below are skipped. An id that fails to resolve throws, the error is only
        // printed, and the colour stays as it was.
        if (colorRes > 0) {
            val color = ContextCompat.getColor(textView.context, colorRes)
            textView.setTextColor(color)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setCornerRadii(view: View, leftTop: Int, rightTop: Int, rightBottom: Int, leftBottom: Int) {
    view.background?.let { drawable ->
        if (drawable is GradientDrawable) {
            // cornerRadii takes an x and a y radius for each corner, clockwise from the top-left,
            // so each dp value appears twice. For example, leftTop 8 at density 2 gives 16 px for
            // both entries.
            drawable.cornerRadii = floatArrayOf(
                SizeUtils.dp2px(leftTop.toFloat()).toFloat(),
                SizeUtils.dp2px(leftTop.toFloat()).toFloat(),
                SizeUtils.dp2px(rightTop.toFloat()).toFloat(),
                SizeUtils.dp2px(rightTop.toFloat()).toFloat(),
                SizeUtils.dp2px(rightBottom.toFloat()).toFloat(),
                SizeUtils.dp2px(rightBottom.toFloat()).toFloat(),
                SizeUtils.dp2px(leftBottom.toFloat()).toFloat(),
                SizeUtils.dp2px(leftBottom.toFloat()).toFloat()
            )
            view.background = drawable
        }
    }
}

fun setCornerRadius(view: View, dpValue: Int) {
    val bg = view.background
    // With no background, dpValue goes to setViewMargins instead. Backgrounds that are not a
    // GradientDrawable are left unchanged.
    if (bg == null) {
        setViewMargins(view, dpValue)
    } else {
        if (bg is GradientDrawable) {
            bg.cornerRadius = SizeUtils.dp2px(dpValue.toFloat()).toFloat()
            view.background = bg
        }
    }
}

fun setViewMargins(view: View, left: Int = 4, right: Int = -1) {
    // The arguments reach setMargins with right first and left second.
    view.setMargins(right, left)
}

fun setViewEnabled(v: View, enabled: Boolean) {
    // Only the look changes through ViewEffects alpha; isEnabled is not touched.
    if (enabled) ViewEffects.resetAlpha(v) else ViewEffects.setPressedAlpha(v)
}

fun setRightTextSelected(mTvRight: TextView, filterEmpty: Boolean) {
    // filterEmpty true gives the unselected state and normal colour; false gives the selected
    // state.
    mTvRight.isSelected = !filterEmpty
    if (mTvRight.isSelected) {
        mTvRight.setTextColor(ContextCompat.getColor(mTvRight.context, ColorRes.textSelected))
    } else {
        mTvRight.setTextColor(ContextCompat.getColor(mTvRight.context, ColorRes.textNormal))
    }
    // Runs after isSelected is set, because the tint colour is read from it.
    applySelectedIconTint(mTvRight)
}

fun setSelectedState(v: View, selected: Boolean) {
    v.isSelected = selected
}
