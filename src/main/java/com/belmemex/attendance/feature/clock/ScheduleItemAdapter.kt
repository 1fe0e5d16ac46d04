/*
 * Binds each schedule entry to a data-bound item view. It sizes the root view, shows the required
 * check-in time, and for finished entries shows the check time with the success flag, the
 * out-check flag and a late or leave-early label. Unfinished entries hide every flag. The first
 * layout width it reads is cached in defaultItemWidth, so rows can get that width back once the
 * list holds more than two entries.
 */
package com.belmemex.attendance.feature.clock

import android.annotation.SuppressLint
import android.view.View
import app.ui.helper.setWidth
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.LinearItemBinding
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter

class ScheduleItemAdapter : BaseQuickAdapter<AttendanceStaffInfoBean.ScheduleItemBean, BaseDataBindingHolder<LinearItemBinding>>(AttendanceLayouts.itemSchedule) {
    /**
     * Null until the first bind, then the root view's layout width as read from that view's
     * layoutParams.
     */
    private var defaultItemWidth: Int? = null
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<LinearItemBinding>,
        item: AttendanceStaffInfoBean.ScheduleItemBean
    ) {
        holder.dataBinding?.let { binding ->
            val itemWidth = defaultItemWidth ?: binding.mLLRootView.layoutParams.width.also { defaultItemWidth = it }
            // With one or two entries, each row takes half of the screen width minus 60dp. For
            // example, a 1080px screen at density 3 gives (1080 - 180) / 2 = 450px. Otherwise the
            // cached width is put back, which also undoes the stretch on a recycled view.
            if (data.size <= 2){
                binding.mLLRootView.setWidth((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f)) /2)
            } else {
                binding.mLLRootView.layoutParams = binding.mLLRootView.layoutParams.apply { width = itemWidth }
            }
            binding.statusText.text = item.getRequireCheckInTimeDesc()
            // The field is compared with true, so a null finished is treated as not checked in.
            if (item.finished == true){
                binding.mTvAttachmentSuccessFlag.visibility = View.VISIBLE
                binding.titleText.text = "${item.checkTime}已打卡"
                binding.mTvOutFlag.visibility = if (item.isOutCheck()){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                when {
                    item.late == true -> {
                        binding.mTvAttendanceSpecialFlag.visibility = View.VISIBLE
                        binding.mTvAttendanceSpecialFlag.text = "迟到"
                    }
                    item.leaveEarly == true -> {
                        binding.mTvAttendanceSpecialFlag.visibility = View.VISIBLE
                        binding.mTvAttendanceSpecialFlag.text = "早退"
                    }
                    else -> {
                        binding.mTvAttendanceSpecialFlag.visibility = View.GONE
                    }
                }
            }else{
                // Every flag is reset here, so a recycled view from a finished row shows none of
                // its old flags.
                binding.mTvAttachmentSuccessFlag.visibility = View.GONE
                binding.mTvAttendanceSpecialFlag.visibility = View.GONE
                binding.mTvOutFlag.visibility = View.GONE
                binding.titleText.text = "未打卡"
            }
        }
    }
}
