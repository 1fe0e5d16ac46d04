/*
 * Paints the week calendar's day cells with one shared Paint. Every hook goes through draw, which
 * fills a circle behind a chosen day and then draws the label centred in the cell.
 */
package com.belmemex.wnyg.main.service.meeting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.blankj.utilcode.util.SizeUtils
import com.necer.calendar.WeekCalendar
import com.necer.painter.CalendarPainter
import org.joda.time.LocalDate

/**
 * Draws a day of the booking week row: its number ("今" for today), a blue circle under the chosen day, grey for
 * days that cannot be booked.
 */
class MeetingCalendarPainter(context: Context, calendar: WeekCalendar) : CalendarPainter {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = SizeUtils.sp2px(14f).toFloat()
    }

    private fun draw(canvas: Canvas, rect: RectF, text: String, checked: Boolean, color: Int) {
        if (checked) {
            paint.color = Color.parseColor("#2F7CF6")
            // The radius is a third of the cell's shorter side; for example, a 90 by 60 cell gives
            // 20.
            canvas.drawCircle(rect.centerX(), rect.centerY(), minOf(rect.width(), rect.height()) / 3, paint)
        }
        // The colour is set again after the circle because the Paint is shared. A chosen day's
        // label is white on the blue circle.
        paint.color = if (checked) Color.WHITE else color
        // Moving the baseline by minus half of (descent plus ascent) centres the glyphs
        // vertically. For example, ascent -30 and descent 8 put the baseline 11 below the cell's
        // centre.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    /**
     * Today shows "今" instead of its number and is blue unless it is chosen.
     */
    override fun onDrawToday(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>) =
        draw(canvas, rectF, "今", localDate in selectedDateList, Color.parseColor("#2F7CF6"))

    override fun onDrawCurrentMonthOrWeek(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>) =
        draw(canvas, rectF, localDate.dayOfMonth.toString(), localDate in selectedDateList, Color.parseColor("#333333"))

    /**
     * Disabled days are never drawn as chosen, even if selected.
     */
    override fun onDrawDisableDate(canvas: Canvas, rectF: RectF, localDate: LocalDate) =
        draw(canvas, rectF, localDate.dayOfMonth.toString(), false, Color.parseColor("#CCCCCC"))
}
