package com.belmemex.wnyg.ext

import android.widget.TextView

/** Draws the text bold (or plain again). */
fun TextView.setTextBold(bold: Boolean) {
    paint.isFakeBoldText = bold
    invalidate()
}
