package com.belmemex.wnyg.ext

/** A "yyyy-MM-dd" day as the lower (start of the day) or upper (end of the day) bound of a date range. */
fun String.formatRangeBound(lower: Boolean): String = this + if (lower) " 00:00:00" else " 23:59:59"
