package com.pelmeza.basecore.ext

import android.widget.TextView

/** Sets the compound drawables by resource id (0 for none), each at its own size. */
fun TextView.setDrawables(
    leftDrawableRes: Int = 0,
    topDrawableRes: Int = 0,
    rightDrawableRes: Int = 0,
    bottomDrawableRes: Int = 0
) = setCompoundDrawablesWithIntrinsicBounds(leftDrawableRes, topDrawableRes, rightDrawableRes, bottomDrawableRes)
