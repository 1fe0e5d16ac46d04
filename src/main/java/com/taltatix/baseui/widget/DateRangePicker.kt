/*
 * Shows a wheel time picker with a custom layout holding start and end fields, and reports the
 * chosen range through DateRangeListener. show() builds the picker, and its layout callback runs
 * bindViews, which wires the two fields, cancel and confirm. Whichever field is selected receives
 * each wheel change as text formatted with timeFormat. Confirm then parses both texts back, checks
 * their order and calls the listener. The confirm handler reads the fields' text, not the
 * startDate and endDate properties.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.view.TimePickerView
import app.ui.helper.showToastMessage
import java.util.Calendar
import java.util.Date

/**
 * @Desc: 选择一个时间范围
 */
class DateRangePicker constructor(private val context: Context, private var startDate: Calendar, private var endDate: Calendar, private val typeList: BooleanArray, val timeFormat: String, private val listener: DateRangeListener) {
    /**
     * Null until show() builds it; the click handlers and setDialogConfig do nothing while it is
     * null.
     */
    private var picker: TimePickerView? = null

    private fun bindViews(view: View) {
        val tvStartDate = view.findViewById<AppCompatTextView>(ResourceIds.tvStartDate)
        val tvEndDate = view.findViewById<AppCompatTextView>(ResourceIds.tvEndDate)
        val tvCancel = view.findViewById<TextView>(ResourceIds.tvCancel)
        val tvConfirm = view.findViewById<TextView>(ResourceIds.tvConfirm)

        //设置默认选中的开始时间
        tvStartDate.text = DateFormatUtils.formatDate(startDate.time, timeFormat)
        tvEndDate.text = DateFormatUtils.formatDate(endDate.time, timeFormat)

        // Selecting a field moves the wheel to that field's current text, so scrolling continues
        // from its value; a parse failure is only logged.
        tvStartDate.setOnClickListener {
            tvStartDate.isSelected = true
            tvEndDate.isSelected = false
            try {
                picker?.let {
                    it.setDate(DateFormatUtils.str2Calendar(tvStartDate.text?.toString() ?: "", timeFormat))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tvEndDate.setOnClickListener {
            tvEndDate.isSelected = true
            tvStartDate.isSelected = false
            try {
                picker?.let {
                    it.setDate(DateFormatUtils.str2Calendar(tvEndDate.text?.toString() ?: "", timeFormat))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //开启默认选中
        tvStartDate.performClick()

        tvCancel.setOnClickListener {
            picker?.dismiss()
        }

        // A text that cannot be parsed throws. Equal dates pass, since after() is false. A start
        // later than the end shows a toast instead of calling the listener, and the picker is
        // dismissed in either case.
        tvConfirm.setOnClickListener {
            val startDate: Date = DateFormatUtils.parseDateOrNull(tvStartDate.text.toString(), timeFormat)
                ?: throw IllegalArgumentException()
            val endDate: Date = DateFormatUtils.parseDateOrNull(tvEndDate.text.toString(), timeFormat)
                ?: throw IllegalArgumentException()
            if (startDate.after(endDate)) {
                showToastMessage("结束时间不能早于开始时间")
            } else {
                listener.onRangeSelected(startDate, endDate)
            }
            picker?.dismiss()
        }

    }

    /**
     * Takes effect only when called after show(), since picker is null before that.
     */
    fun setDialogConfig(config: OnDismissListener) {
        picker?.setOnDismissListener(config)
    }

    fun show(date: Calendar = Calendar.getInstance()) {
        picker = com.bigkoo.pickerview.builder.TimePickerBuilder(context, null)
            .setDate(date)
            .setType(typeList)
            .setLayoutRes(LayoutIds.layoutDateRangePicker) {
                bindViews(it)
            }
            .setTimeSelectChangeListener { selectData ->
                picker?.let {
                    val tvStartDate = it.findViewById(ResourceIds.tvStartDate) as AppCompatTextView
                    val tvEndDate = it.findViewById(ResourceIds.tvEndDate) as AppCompatTextView
                    if (tvStartDate.isSelected) {
                        tvStartDate.text = DateFormatUtils.formatDate(selectData, timeFormat)
                    } else {
                        tvEndDate.text = DateFormatUtils.formatDate(selectData, timeFormat)
                    }
                }
            }
            .build()
        picker?.show()

        // The wheel opens on date and is then moved to startDate once shown.
        picker?.setDate(startDate)
    }

    interface DateRangeListener {
        fun onRangeSelected(startDate: Date, endDate: Date)
    }
}
