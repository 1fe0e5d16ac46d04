/*
 * Converts YMDHMSBean values into picker entities and opens preconfigured wheel dialogs for a date
 * or a date with time. Both converters start from DatimeEntity.now(), so a null bean yields the
 * current moment. The two show methods apply the same setup (custom DateFormatter, range and
 * selection, curtain, an indicator sized from screen density), attach the pick listener and then
 * show the dialog.
 */
package com.taltatix.baseui.widget.wheelpicker

import android.app.Activity
import android.content.DialogInterface
import com.taltatix.baseui.widget.wheelpicker.listener.OnDatePickListener
import com.taltatix.baseui.widget.wheelpicker.listener.OnDatimePickListener
import com.taltatix.baseui.widget.wheelpicker.formatter.DateFormatter
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.taltatix.baseui.widget.wheelpicker.entity.DatimeEntity
import com.taltatix.baseui.widget.wheelpicker.entity.TimeEntity
import com.pelmeza.basecore.entity.YMDHMSBean

object DatePickerHelper {
    /**
     * All six fields are copied as they are; no range check happens here.
     */
    fun toDatimeEntity(bean: YMDHMSBean?): DatimeEntity {
        val d = DatimeEntity.now()
        if (bean != null) {
            val date = DateEntity()
            date.setYear(bean.year)
            date.setMonth(bean.month)
            date.setDay(bean.day)

            val time = TimeEntity()
            time.setHour(bean.hour)
            time.setMinute(bean.minute)
            time.setSecond(bean.second)

            d.date = (date)
            d.time = (time)
        }

        return d
    }

    /**
     * A non-null bean replaces only the date: the result combines the bean's year, month and day
     * with the current hour, minute and second from now().
     */
    fun toDateOnlyEntity(bean: YMDHMSBean?): DatimeEntity {
        val d = DatimeEntity.now()
        if (bean != null) {
            val date = DateEntity()
            date.setYear(bean.year)
            date.setMonth(bean.month)
            date.setDay(bean.day)

            d.date = (date)
        }

        return d
    }

    /**
     * dateMode defaults to 0 and is passed to setDateMode unchanged. listener1 is optional and is
     * attached as the dialog's dismiss listener.
     */
    fun showDatePicker(activity: Activity, title: String, start: DateEntity, end: DateEntity, selected: DateEntity,
                       dateMode: Int = 0,
                       listener1: DialogInterface.OnDismissListener? = null, listener: OnDatePickListener) {
        val picker = DatePicker(activity)
        picker.setTitle(title)
        val wheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(dateMode)
        wheelLayout.setDateFormatter(DateFormatter()) // 使用自定义的日期格式
        wheelLayout.setDateRange(start, end, selected)
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        // density times 2 gives a 2 dp indicator in pixels, so a density of 3 yields 6 px.
        wheelLayout.setIndicatorSize(wheelLayout.resources.displayMetrics.density * 2)
        picker.setOnPickedListener(listener)
        picker.wheelLayout.setResetWhenLinkage(false)
        // 设置Dialog消失监听
        picker.setOnDismissListener(listener1)
        picker.show()
    }

    /**
     * Unlike showDatePicker, both date and time modes are fixed at 0 and no dismiss listener can
     * be given.
     */
    fun showDatimePicker(activity: Activity, title: String,
                         start: DatimeEntity, end: DatimeEntity, selected: DatimeEntity,
                         listener: OnDatimePickListener) {
        val picker = DatimePicker(activity)
        picker.setTitle(title)
        val wheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setTimeMode(0)
        wheelLayout.setDateFormatter(DateFormatter()) // 使用自定义的日期格式
        wheelLayout.setDatimeRange(start, end, selected)
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setIndicatorSize(wheelLayout.resources.displayMetrics.density * 2)
        picker.setOnPickedListener(listener)
        picker.wheelLayout.setResetWhenLinkage(false, false)
        picker.show()
    }
}
