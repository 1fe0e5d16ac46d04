package com.belmemex.wnyg.widget.picker

/** A bound of a date picker's range; month runs 1..12. */
data class DatePickerValue(val year: Int, val month: Int, val day: Int)
