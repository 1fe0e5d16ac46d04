// Stand-in for NCalendar (com.necer, not served by Maven Central): what draws each day cell of the calendar.
package com.necer.painter

import android.graphics.Canvas
import android.graphics.RectF
import org.joda.time.LocalDate

interface CalendarPainter {
    fun onDrawToday(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
    fun onDrawCurrentMonthOrWeek(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
    fun onDrawDisableDate(canvas: Canvas, rectF: RectF, localDate: LocalDate)
}
