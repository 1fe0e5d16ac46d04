package com.belmemex.wnyg.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.taltatix.baseui.utils.ScreenUtil
import com.belmemex.wnyg.R
import f.b.a.j.a
import f.b.a.k.d
import f.b.a.m.c
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Date-only picker; the chosen date goes to the optional listener on confirm.
 */
class TimePickerDialog(private val listener: d?) : f.r.a.c.c.a() {
    constructor() : this(null)

    private lateinit var mPickerOptions: a
    private lateinit var wheelTime: c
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
        // With the no-argument constructor there is no listener, so confirm only closes the
        // dialog.
        listener?.a(currentSelectDate)
        dismissAllowingStateLoss()
    }

    private fun clampSelectedDate() {
        if (null != mPickerOptions.k
            && null != mPickerOptions.l
        ) {
            // A missing value or one outside the k..l span is reset to k; a value inside the span
            // is kept.
            if (mPickerOptions.j == null
                || mPickerOptions.j.timeInMillis < mPickerOptions.k.timeInMillis
                || mPickerOptions.j.timeInMillis > mPickerOptions.l.timeInMillis
            ) {
                mPickerOptions.j = mPickerOptions.k
            }
            return
        }
        // With only one bound present, j is always moved onto that bound, even if it was already
        // valid.
        if (null != mPickerOptions.k) {
            mPickerOptions.j = mPickerOptions.k
        } else if (null != mPickerOptions.l) {
            mPickerOptions.j = mPickerOptions.l
        }
    }

    private fun initWheelTime(rootView: ViewGroup) {
        try {
            val type = booleanArrayOf(true, true, true, false, false, false)
            mPickerOptions = a(2)
            mPickerOptions.F = requireContext()
            mPickerOptions.j = Calendar.getInstance()
            mPickerOptions.m = 1900
            mPickerOptions.n = Calendar.getInstance().get(Calendar.YEAR)
            // Only year, month and day change here; the hour, minute and second stay those of the
            // current moment.
            mPickerOptions.k = Calendar.getInstance().also { it.set(1900, 0, 1) }
            mPickerOptions.l = Calendar.getInstance().also {
                // Month index 12 is past December, so the lenient Calendar rolls it over: this
                // lands on January 31 of the year after current year + 1, keeping the current time
                // of day.
                it.set(
                    Calendar.getInstance().get(Calendar.YEAR) + 1,
                    12,
                    31
                )
            }
            wheelTime = c(
                rootView,
                type, Gravity.CENTER,
                21
            )
            wheelTime.F {
                onWheelChanged()
            }
            wheelTime.B(false)

            //設置年月日範圍
            //設置年份範圍 year range
            if (mPickerOptions.m != 0
                && mPickerOptions.n != 0
                && mPickerOptions.m <= mPickerOptions.n
            ) {
                setYearRange()
            }

            //設置日期範圍 data range
            if (mPickerOptions.k != null && mPickerOptions.l != null) {
                if (mPickerOptions.k.timeInMillis > mPickerOptions.l.timeInMillis) {
                    throw IllegalArgumentException("startDate can't be later than endDate")
                } else {
                    //更新設置最小最大值範圍
                    setWheelRange()
                }
            } else if (mPickerOptions.k != null) {
                //如果設置了起始值/開始時間
                if (mPickerOptions.k[Calendar.YEAR] < 1900) {
                    throw IllegalArgumentException("The startDate can not as early as 1900")
                } else {
                    //更新設置最小最大值範圍
                    setWheelRange()
                }
            } else if (mPickerOptions.l != null) {
                //如果設置了結束值/結束時間
                if (mPickerOptions.l[Calendar.YEAR] > 2100) {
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
            // mPickerOptions.j and the wheel should open on the clamped value.
            setWheelCurrentDate()
            wheelTime.y("年", "月", "日", "时", "分", "秒")
            val year = mPickerOptions.w
            val month = mPickerOptions.x
            val day = mPickerOptions.y
            val hour_24 = mPickerOptions.z
            val min = mPickerOptions.A
            val sec = mPickerOptions.B
            wheelTime.K(year, month, day, hour_24, min, sec)
            wheelTime.x(7)
            wheelTime.q(mPickerOptions.c0)
            wheelTime.t(mPickerOptions.o)
            wheelTime.u(mPickerOptions.T)
            wheelTime.v(mPickerOptions.a0)
            wheelTime.z(mPickerOptions.V)
            wheelTime.J(mPickerOptions.R)
            wheelTime.I(mPickerOptions.S)
            wheelTime.p(mPickerOptions.Y)

            val now = wheelTime.o()
            // onConfirmClick reads currentSelectDate, so it has to be assigned here before any
            // click; a failure anywhere above skips this line.
            currentSelectDate = c.a.parse(now)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called on each wheel change; a ParseException is logged and the previous selection is kept.
     */
    private fun onWheelChanged() {
        try {
            //實現日期及時選準功能
            currentSelectDate = c.a.parse(wheelTime.o())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun setWheelRange() {
        wheelTime.D(mPickerOptions.k, mPickerOptions.l)
        clampSelectedDate()
    }

    private fun setYearRange() {
        wheelTime.H(mPickerOptions.m)
        wheelTime.w(mPickerOptions.n)
    }

    private fun setWheelCurrentDate() {
        val c = Calendar.getInstance()
        val year: Int
        val month: Int
        val day: Int
        val hours: Int
        val minute: Int
        val seconds: Int
        // Falls back to the current time when no initial value is set.
        if (mPickerOptions.j == null) {
            c.timeInMillis = System.currentTimeMillis()
            year = c[Calendar.YEAR]
            month = c[Calendar.MONTH] //從0開始
            day = c[Calendar.DAY_OF_MONTH]
            hours = c[Calendar.HOUR_OF_DAY]
            minute = c[Calendar.MINUTE]
            seconds = c[Calendar.SECOND]
        } else {
            year = mPickerOptions.j[Calendar.YEAR]
            month = mPickerOptions.j[Calendar.MONTH]
            day = mPickerOptions.j[Calendar.DAY_OF_MONTH]
            hours = mPickerOptions.j[Calendar.HOUR_OF_DAY]
            minute = mPickerOptions.j[Calendar.MINUTE]
            seconds = mPickerOptions.j[Calendar.SECOND]
        }
        wheelTime.C(year, month, day, hours, minute, seconds)
    }
}
