package com.belmemex.wnyg.ext

import android.content.Context
import android.widget.TextView
import com.pelmeza.basecore.DensityUtil

/** Shows the text as a short toast. */
fun CharSequence?.toast() = ToastUtils.showToast(this)

fun Context.dpToPx(dp: Float): Int = DensityUtil.dpToPx(this, dp)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = DensityUtil.dpToPx(context, dp)

/** Marks a filter button as holding a filter (selected) or none. */
fun TextView.setFilterEmpty(empty: Boolean) {
    isSelected = !empty
}
