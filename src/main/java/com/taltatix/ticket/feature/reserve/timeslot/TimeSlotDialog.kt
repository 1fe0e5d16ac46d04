/*
 * Shows a bottom dialog, half the screen tall, where the user first picks today, tomorrow or the
 * day after in one list, then picks a one-hour slot in a second list. Picking a date marks only
 * that row as checked and rebuilds the slot list for it. Picking a slot joins selectedDate with
 * the slot text, reports both strings to the listener and closes the dialog. initData runs at the
 * end of bindView, so both adapters exist before any list is filled, and selectedDate is set
 * before a slot can be tapped.
 */
package com.taltatix.ticket.feature.reserve.timeslot

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BindingDialog
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.EmptyErrorView
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.ListHeaderBinding
import com.taltatix.ticket.feature.reserve.adapter.CheckableNameAdapter
import com.taltatix.ticket.feature.reserve.adapter.NameAdapter
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import java.util.Date

/**
 * 预约时间选择弹框，可选择日期及一小时的时间段。
 */
class TimeSlotDialog(
    private val listener: OnTimeSelectedListener? = null,
) : BindingDialog<ListHeaderBinding>() {

    interface OnTimeSelectedListener {
        /**
         * 预约时间选择结果。
         * @param courseTime 选中日期加时间段的起始时刻
         * @param reserveTime 选中日期加时间段
         */
        fun onTimeSelected(courseTime: String, reserveTime: String)
    }

    companion object

    /**
     * The dates are computed when the dialog object is built, not when it is shown. They use the
     * yyyy-MM-dd format that loadTimeSlots compares with the current date to tell whether a day is
     * today.
     */
    private val dateOptions: List<NameAndValueBean> = listOf(
        NameAndValueBean("今天", DateFormatUtils.formatCurrentDate("yyyy-MM-dd")),
        NameAndValueBean("明天", DateUtils2.getOffsetDayDateStr("yyyy-MM-dd", 1, null)),
        NameAndValueBean("后天", DateUtils2.getOffsetDayDateStr("yyyy-MM-dd", 2, null)),
    )

    private lateinit var dateAdapter: CheckableNameAdapter
    private lateinit var timeAdapter: NameAdapter

    private var selectedDate: String? = null

    override fun getLayoutRes(): Int = LayoutIds.dialog_reserve_time

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(v: View) {
        mViewBinding.imageView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            dateAdapter = CheckableNameAdapter().also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    val nameAndValueBean = dateAdapter.data[position]
                    val original = dateAdapter.data
                    // Every row is unchecked and then the clicked row is checked, so only one date
                    // stays checked. A full refresh is used because two rows change.
                    original.forEach { it.checkState = false }
                    dateAdapter.data[position].checkState = true
                    dateAdapter.notifyDataSetChanged()
                    // This must be set before loading, because slot clicks read selectedDate to
                    // build the result strings.
                    selectedDate = nameAndValueBean.value
                    loadTimeSlots(nameAndValueBean.value)
                }
            }
            adapter = dateAdapter
        }
        mViewBinding.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            timeAdapter = NameAdapter().also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    val nameAndValueBean = timeAdapter.data[position]
                    // A slot value such as "09:00-10:00" splits into "09:00" and "10:00". For a
                    // selected date D, courseTime becomes "D 09:00:00" and reserveTime becomes "D
                    // 09:00-10:00".
                    val list = nameAndValueBean.value.split("-")
                    if (list.isNotEmpty()) {
                        val courseTime = selectedDate + " " + list[0] + ":00"
                        val reserveTime = selectedDate + " " + nameAndValueBean.value
                        listener?.onTimeSelected(courseTime, reserveTime)
                        dismissAllowingStateLoss()
                    }
                }
            }
            adapter = timeAdapter
        }
        initData()
    }

    override fun getHeight(): Int {
        return ScreenUtil.screenHeight / 2
    }

    override fun getDimAmount(): Float {
        return 0.55F
    }

    private fun initData() {
        // Today starts out checked, and its slots load right away, so the slot list is never blank
        // on open.
        dateOptions[0].checkState = true
        dateAdapter.setList(dateOptions)
        selectedDate = dateOptions[0].value
        loadTimeSlots(dateOptions[0].value)
    }

    /**
     * 根据选中日期加载可预约时间段。
     */
    private fun loadTimeSlots(date: String) {
        val isToday = TextUtils.equals(date, DateFormatUtils.formatCurrentDate("yyyy-MM-dd"))
        // For today, the slots start at the current hour, but never before 8. At 14:35 the first
        // slot is 14:00-15:00, so the hour already in progress is still offered. At 20:00 or
        // later, the start hour reaches the end hour and the list comes back empty.
        val startHour = if (isToday) {
            val currentHour = DateUtils2.getHourOfDay(Date())
            if (currentHour > 8) currentHour else 8
        } else {
            8
        }

        val sourceData = buildTimeSlots(startHour, 20)

        // Both branches replace the list. Only the empty branch also attaches an error view with
        // the no-slots message.
        if (sourceData.isNotEmpty()) {
            timeAdapter.setList(sourceData)
            mViewBinding.secondRecyclerView.scrollToPosition(0)
        } else {
            timeAdapter.setList(sourceData)
            val emptyErrorView = EmptyErrorView(requireContext()).apply {
                setErrorMsg("当天无可预约的时间段")
            }
            timeAdapter.setEmptyView(emptyErrorView)
        }
    }

    /**
     * 构建指定起止小时之间的 1 小时时间段列表。
     */
    private fun buildTimeSlots(startHour: Int, endHour: Int): List<NameAndValueBean> {
        val result = mutableListOf<NameAndValueBean>()
        // When the start hour is 20 or later, an empty list is returned. A start of 8 gives 12
        // slots, from 08:00-09:00 to 19:00-20:00.
        if (startHour >= endHour) {
            return result
        }
        var hour = startHour
        while (hour < endHour) {
            val nextHour = hour + 1
            // %02d pads single-digit hours, so 8 becomes "08". The label doubles as the value that
            // slot clicks split on "-".
            val start = String.format("%02d", hour)
            val end = String.format("%02d", nextHour)
            val timeLabel = "$start:00-$end:00"
            result.add(NameAndValueBean(timeLabel, timeLabel))
            hour = nextHour
        }
        return result
    }
}
