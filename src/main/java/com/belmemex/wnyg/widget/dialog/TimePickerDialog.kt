/*
 * A date-only picker dialog built on the pickerview WheelTime wheels: bindView builds the wheels
 * inside the layout's time container and wires the cancel and confirm buttons. initWheelTime fills
 * a PickerOptions with a fixed span from January 1, 1900 to December 31 of next year, applies the
 * year and date ranges, clamps the start value into them and then positions the wheels. Every
 * wheel scroll re-parses the wheel text into currentSelectDate. Confirm hands that date to the
 * listener and dismisses; cancel only dismisses.
 */
package com.belmemex.wnyg.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseDialog
import com.taltatix.baseui.utils.ScreenUtil
import com.belmemex.wnyg.R
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.WheelTime
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * The listener is nullable; the no-argument constructor passes null, so confirm then just closes
 * the dialog without reporting a date.
 */
class TimePickerDialog(private val listener: OnTimeSelectChangeListener?) : BaseDialog() {
    constructor() : this(null)

    private lateinit var mPickerOptions: PickerOptions
    private lateinit var wheelTime: WheelTime
    /**
     * Assigned at the end of initWheelTime and again on every wheel change; read only by
     * onConfirmClick.
     */
    private lateinit var currentSelectDate: Date

    override fun bindView(v: View) {
        val timePickerView = v.findViewById<ViewGroup>(R.id.mTimeLayout)
        initWheelTime(timePickerView)
        val tvCancel = v.findViewById<View>(R.id.mTvCancel)
        val tvConfirm = v.findViewById<View>(R.id.mTvConfirm)
        tvCancel.setOnClickListener { v -> onCancelClick(v) }
        tvConfirm.setOnClickListener { v -> onConfirmClick(v) }
    }

    override fun getHeight(): Int {
        // A fixed 312 dp height, converted to pixels for the current screen density.
        return ScreenUtil.dip2px(312f)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_time_picker
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCancelClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View?) {
        // If the wheels were never scrolled, this is the date parsed at the end of initWheelTime.
        listener?.onTimeSelectChanged(currentSelectDate)
        dismissAllowingStateLoss()
    }

    /**
     * Runs only from setWheelRange, after the range has been pushed to the wheels. With this
     * dialog's bounds, today's date lies inside 1900-01-01 to next year's December 31, so it is
     * kept unchanged.
     */
    private fun clampSelectedDate() {
        if (null != mPickerOptions.startDate
            && null != mPickerOptions.endDate
        ) {
            // A missing value or one outside the startDate..endDate span is reset to startDate; a
            // value inside the span is kept.
            if (mPickerOptions.date == null
                || mPickerOptions.date.timeInMillis < mPickerOptions.startDate.timeInMillis
                || mPickerOptions.date.timeInMillis > mPickerOptions.endDate.timeInMillis
            ) {
                mPickerOptions.date = mPickerOptions.startDate
            }
            return
        }
        // With only one bound present, date is always moved onto that bound, even if it was already
        // valid.
        if (null != mPickerOptions.startDate) {
            mPickerOptions.date = mPickerOptions.startDate
        } else if (null != mPickerOptions.endDate) {
            mPickerOptions.date = mPickerOptions.endDate
        }
    }

    private fun initWheelTime(rootView: ViewGroup) {
        try {
            // Flags in year, month, day, hour, minute, second order: only the three date wheels
            // are shown.
            val type = booleanArrayOf(true, true, true, false, false, false)
            mPickerOptions = PickerOptions(2)
            mPickerOptions.context = requireContext()
            mPickerOptions.date = Calendar.getInstance()
            mPickerOptions.startYear = 1900
            mPickerOptions.endYear = Calendar.getInstance().get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so 0 is January; the time of day stays at the current
            // time.
            mPickerOptions.startDate = Calendar.getInstance().also { it.set(1900, 0, 1) }
            mPickerOptions.endDate = Calendar.getInstance().also {
                // The range ends on December 31 of next year, keeping the current time of day.
                it.set(
                    Calendar.getInstance().get(Calendar.YEAR) + 1,
                    Calendar.DECEMBER,
                    31
                )
            }
            wheelTime = WheelTime(
                rootView,
                type, Gravity.CENTER,
                21
            )
            // Each scroll re-reads the wheel text through onWheelChanged, so currentSelectDate
            // follows the visible selection.
            wheelTime.setSelectChangeCallback {
                onWheelChanged()
            }
            wheelTime.setLunarMode(false)

            //設置年月日範圍
            //設置年份範圍 year range
            if (mPickerOptions.startYear != 0
                && mPickerOptions.endYear != 0
                && mPickerOptions.startYear <= mPickerOptions.endYear
            ) {
                setYearRange()
            }

            //設置日期範圍 data range
            if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
                if (mPickerOptions.startDate.timeInMillis > mPickerOptions.endDate.timeInMillis) {
                    throw IllegalArgumentException("startDate can't be later than endDate")
                } else {
                    //更新設置最小最大值範圍
                    setWheelRange()
                }
            } else if (mPickerOptions.startDate != null) {
                //如果設置了起始值/開始時間
                if (mPickerOptions.startDate[Calendar.YEAR] < 1900) {
                    throw IllegalArgumentException("The startDate can not as early as 1900")
                } else {
                    //更新設置最小最大值範圍
                    setWheelRange()
                }
            } else if (mPickerOptions.endDate != null) {
                //如果設置了結束值/結束時間
                if (mPickerOptions.endDate[Calendar.YEAR] > 2100) {
                    throw IllegalArgumentException("The endDate should not be later than 2100")
                } else {
                    //更新設置最小最大值範圍
                    setWheelRange()
                }
            } else {
                //沒有設置最大最小範圍
                setWheelRange()
            }
            // This must run after setWheelRange, since clampSelectedDate may replace
            // mPickerOptions.date and the wheel should open on the clamped value.
            setWheelCurrentDate()
            // Unit labels for year, month, day, hour, minute and second, in wheel order.
            wheelTime.setLabels("年", "月", "日", "时", "分", "秒")
            val year = mPickerOptions.x_offset_year
            val month = mPickerOptions.x_offset_month
            val day = mPickerOptions.x_offset_day
            val hour_24 = mPickerOptions.x_offset_hours
            val min = mPickerOptions.x_offset_minutes
            val sec = mPickerOptions.x_offset_seconds
            // Horizontal text offsets are copied from PickerOptions, one per wheel, in the same
            // order as the type flags.
            wheelTime.setTextXOffset(year, month, day, hour_24, min, sec)
            wheelTime.setItemsVisible(7)
            wheelTime.setAlphaGradient(mPickerOptions.isAlphaGradient)
            wheelTime.setCyclic(mPickerOptions.cyclic)
            wheelTime.setDividerColor(mPickerOptions.dividerColor)
            wheelTime.setDividerType(mPickerOptions.dividerType)
            wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier)
            wheelTime.setTextColorOut(mPickerOptions.textColorOut)
            wheelTime.setTextColorCenter(mPickerOptions.textColorCenter)
            wheelTime.isCenterLabel(mPickerOptions.isCenterLabel)

            // getTime returns the selection as text in WheelTime.dateFormat, so parsing it with
            // the same format turns it back into a Date. Any exception in this method is caught
            // below and printed, and the steps after it are skipped.
            val now = wheelTime.getTime()
            currentSelectDate = WheelTime.dateFormat.parse(now)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onWheelChanged() {
        try {
            //實現日期及時選準功能
            currentSelectDate = WheelTime.dateFormat.parse(wheelTime.getTime())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun setWheelRange() {
        // The range is applied before clamping, so the clamped date is checked against the same
        // bounds the wheels now enforce.
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate)
        clampSelectedDate()
    }

    private fun setYearRange() {
        wheelTime.setStartYear(mPickerOptions.startYear)
        wheelTime.setEndYear(mPickerOptions.endYear)
    }

    /**
     * Splits the chosen Calendar into fields and hands them to setPicker; the month stays
     * zero-based, as Calendar gives it.
     */
    private fun setWheelCurrentDate() {
        val c = Calendar.getInstance()
        val year: Int
        val month: Int
        val day: Int
        val hours: Int
        val minute: Int
        val seconds: Int
        if (mPickerOptions.date == null) {
            // Falls back to the system clock when no date is set. Here this cannot happen after
            // clamping, because with both bounds present a null date is replaced by startDate.
            c.timeInMillis = System.currentTimeMillis()
            year = c[Calendar.YEAR]
            month = c[Calendar.MONTH] //從0開始
            day = c[Calendar.DAY_OF_MONTH]
            hours = c[Calendar.HOUR_OF_DAY]
            minute = c[Calendar.MINUTE]
            seconds = c[Calendar.SECOND]
        } else {
            year = mPickerOptions.date[Calendar.YEAR]
            month = mPickerOptions.date[Calendar.MONTH]
            day = mPickerOptions.date[Calendar.DAY_OF_MONTH]
            hours = mPickerOptions.date[Calendar.HOUR_OF_DAY]
            minute = mPickerOptions.date[Calendar.MINUTE]
            seconds = mPickerOptions.date[Calendar.SECOND]
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds)
    }
}
