/*
 * Binds each record bean to one row through the holder's data binding, copying name, shift,
 * location and remark unchanged.
 */
package com.belmemex.attendance.feature.record.adapter

import android.app.Activity
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.ItemRecordBinding
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * The clock records of the chosen day: who clocked, when, where and with which remark.
 */
class RecordAdapter(private val activity: Activity) :
    BaseQuickAdapter<AttendanceStaffInfoBean.RecordBean, BaseDataBindingHolder<ItemRecordBinding>>(
        AttendanceLayouts.attendance_item_attendance_clock_record
    ) {

    /**
     * Null until setSelectedDate is called; convert treats null as empty.
     */
    private var selectedDate: String? = null

    /**
     * Does not refresh rows already bound; only rows converted afterward see the new date.
     */
    fun setSelectedDate(date: String) {
        selectedDate = date
    }

    override fun convert(holder: BaseDataBindingHolder<ItemRecordBinding>, item: AttendanceStaffInfoBean.RecordBean) {
        holder.dataBinding?.apply {
            nameText.text = item.staffName
            // checkAt wins when it is not null. Otherwise date D and time T join as "D T",
            // trimmed, so a missing date leaves "T" and both missing leave nothing.
            timeText.text = item.checkAt ?: "${selectedDate ?: ""} ${item.checkTime ?: ""}".trim()
            typeText.text = item.shiftName
            locationText.text = item.checkLocation
            noteText.text = item.remark
        }
    }
}
