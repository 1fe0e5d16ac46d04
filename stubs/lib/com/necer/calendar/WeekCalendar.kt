// Stand-in for NCalendar's WeekCalendar (com.necer, not served by Maven Central): one row of the seven days of the
// week shown (the week of jumpDate), each cell drawn by the painter; a tap on a day inside the date interval
// selects it and tells the listener. No swiping between weeks. Called members only.
package com.necer.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import com.necer.painter.CalendarPainter
import org.joda.time.LocalDate

class WeekCalendar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnCalendarChangedListener {
        fun onCalendarChange(calendar: WeekCalendar, year: Int, month: Int, localDate: LocalDate?, behavior: DateChangeBehavior)
    }

    private var painter: CalendarPainter? = null
    private var listener: OnCalendarChangedListener? = null
    private var weekStart = LocalDate().withDayOfWeek(1)
    private var start = LocalDate()
    private var end = LocalDate().plusDays(7)
    private val selected = mutableListOf<LocalDate>()

    fun setCalendarPainter(painter: CalendarPainter) { this.painter = painter; invalidate() }

    /** Only single choice with nothing chosen at first, which is what this row does. */
    fun setCheckMode(model: CheckModel) {}

    fun jumpDate(date: String) { weekStart = LocalDate.parse(date).withDayOfWeek(1); invalidate() }

    fun setDateInterval(startDate: String, endDate: String) {
        start = LocalDate.parse(startDate); end = LocalDate.parse(endDate); invalidate()
    }

    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener) { this.listener = listener }

    private fun cell(i: Int) = RectF(width * i / 7f, 0f, width * (i + 1) / 7f, height.toFloat())

    override fun onDraw(canvas: Canvas) {
        val p = painter ?: return
        for (i in 0..6) {
            val day = weekStart.plusDays(i)
            when {
                day.isBefore(start) || day.isAfter(end) -> p.onDrawDisableDate(canvas, cell(i), day)
                day == LocalDate() -> p.onDrawToday(canvas, cell(i), day, selected)
                else -> p.onDrawCurrentMonthOrWeek(canvas, cell(i), day, selected)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            val day = weekStart.plusDays((event.x * 7 / width).toInt().coerceIn(0, 6))
            if (!day.isBefore(start) && !day.isAfter(end)) {
                selected.clear(); selected.add(day); invalidate()
                listener?.onCalendarChange(this, day.year, day.monthOfYear, day, DateChangeBehavior.CLICK)
            }
        }
        return true
    }
}
