package com.belmemex.wnyg.ext

import android.view.View
import android.view.ViewGroup

/** The same click listener on each child of the group. */
fun ViewGroup.setChildClickListener(listener: View.OnClickListener) {
    for (i in 0 until childCount) getChildAt(i).setOnClickListener(listener)
}
