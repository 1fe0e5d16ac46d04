/*
 * Builds a SpannableStringBuilder in steps. append records where the new piece starts, and each
 * style call spans from there to the current end. A style therefore applies to the last appended
 * piece only if it is called before the next append.
 */
package com.belmemex.wnyg.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat

/** Builds styled text piece by piece: each setter styles the piece appended last (colour resource, size in dp, Typeface style). */
class SpanBuilder private constructor(private val context: Context) {
    private val builder = SpannableStringBuilder()
    /**
     * Start of the last appended piece. It is 0 before any append, so a style set then covers
     * nothing.
     */
    private var start = 0

    fun append(text: CharSequence?): SpanBuilder = apply {
        start = builder.length
        builder.append(text ?: "")
    }

    fun setForegroundColor(colorRes: Int): SpanBuilder = span(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))

    /**
     * The size is in dp because the second argument marks it device-independent.
     */
    fun setFontSize(size: Int): SpanBuilder = span(AbsoluteSizeSpan(size, true))

    fun setTextStyle(style: Int): SpanBuilder = span(StyleSpan(style))

    fun create(): SpannableStringBuilder = builder

    private fun span(what: Any) = apply { builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    companion object {
        fun with(context: Context): SpanBuilder = SpanBuilder(context)
    }
}
