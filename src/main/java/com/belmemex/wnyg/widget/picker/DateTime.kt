package com.belmemex.wnyg.widget.picker

/** A picked date and time; month runs 1..12. */
data class DateTime(val year: Int, val month: Int, val day: Int, val hour: Int = 0, val minute: Int = 0)
