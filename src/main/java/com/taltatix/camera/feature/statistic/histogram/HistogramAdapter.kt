/*
 * Renders one row of a play-duration histogram. Rows alternate background colours by position.
 * Each row has a bar whose height scales the item's playDuration against the shared maxDuration
 * onto 0.1–170 dp. It also has a time label chosen by timeType and a duration label in minutes.
 * Every bind reads maxDuration, so the caller must set it before the adapter binds or refreshes
 * rows.
 */
package com.taltatix.camera.feature.statistic.histogram

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.camera.ColorIds
import com.taltatix.camera.LayoutIds
import com.taltatix.camera.databinding.ItemHistogramBinding
import com.taltatix.camera.entity.response.CameraHistogramBeanWrapper
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Calendar

private typealias ItemHolder = BaseDataBindingHolder<ItemHistogramBinding>

class HistogramAdapter : BaseQuickAdapter<CameraHistogramBeanWrapper.CameraHistogramBean, ItemHolder>(
    LayoutIds.itemHistogram
) {
    // Reference duration that bars are scaled against. While it is zero or negative, every bar
    // gets the minimum height.
    var maxDuration = 0L

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ItemHolder, item: CameraHistogramBeanWrapper.CameraHistogramBean) {
        holder.dataBinding?.run {
            if (holder.layoutPosition % 2 == 0) {
                this.layoutItem.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.itemBgEven
                    )
                )
            } else {
                this.layoutItem.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.itemBgOdd
                    )
                )
            }
            var barHeight = 0.0
            if (maxDuration > 0L) {
                // For example, a playDuration of 30 with a maxDuration of 120 gives 30 / 120 * 170
                // = 42.5 dp. A null duration counts as 0.
                barHeight = (item.playDuration ?: 0L).toDouble() / maxDuration * 170
            }
            // A duration above maxDuration would overflow the 170 dp ceiling, so the height is
            // clamped.
            if (barHeight > 170) {
                barHeight = 170.0
            }
            // Zero or tiny durations are raised to 0.1 dp so the bar height is never zero before
            // conversion to pixels.
            if (barHeight < 0.1) {
                barHeight = 0.1
            }
            var lp = viewBar.layoutParams
            // When the bar has no layout params yet, fresh ConstraintLayout params are created;
            // their width and height are overwritten below anyway.
            if (lp == null) {
                lp = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            var heightDp = SizeUtils.dp2px(barHeight.toFloat())
            // dp2px of 0.1 dp can round to 0 px, so the pixel height is floored at 1.
            if (heightDp <= 0) {
                heightDp = 1
            }
            lp.width = SizeUtils.dp2px(30f)
            lp.height = heightDp // 设置高度
            viewBar.layoutParams = lp
            // A timeType of "1" shows the hour and "2" shows the weekday name of playDate. "3"
            // shows playDate reformatted to month-day. Any other value leaves tvTime as it was.
            if (TextUtils.equals(item.timeType,"1")) {
                tvTime.text = "${item.playHour ?: ""}时"
            } else if(TextUtils.equals(item.timeType,"2")){
                val calendar = Calendar.getInstance()
                // A null playDate is parsed as an empty string with the date pattern.
                calendar.time = DateFormatUtils.parseDate(item.playDate ?: "", DateUtils2.PATTERN_DATE)
                val dayIndex: Int =
                    calendar[Calendar.DAY_OF_WEEK] - 1 //这里得到的是星期日是从0开始,所以往左移
                tvTime.text = DateUtils2.getWeekDayName(dayIndex)
            } else if(TextUtils.equals(item.timeType,"3")){
                tvTime.text = DateUtils2.convertFormat(item.playDate ?: "",
                        DateUtils2.PATTERN_MONTH_DAY,
                        DateUtils2.PATTERN_DATE)
            }
            // The duration is printed as stored, and null shows "0".
            tvDuration.text = "${item.playDuration?:"0"}分"
        }
    }
}
