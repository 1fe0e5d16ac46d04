/*
 * A dialog for changing a weight that scales a man-hour value. The counter starts at the given
 * weight, and each count change recalculates the man-hour shown in tvValue3. Confirm passes the
 * counter's current value as a string to the callback without closing the dialog, and cancel
 * closes it.
 */
package com.taltatix.ticket.feature.approval.dialog

import android.annotation.SuppressLint
import android.view.View
import app.ui.dialog.BindingDialog
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.TicketChooseMemberBinding
import com.taltatix.ticket.widget.TicketChooseMemberLayout
import com.pelmeza.basecore.util.device.DurationFormatter

/**
 * 权重输入框
 */
class ManHourWeightDialog(
    val originalManHour:String,
    val manHour:String,
    val weight:String,
    private val listener: WeightCallback? = null
) : BindingDialog<TicketChooseMemberBinding>() {
    /**
     * This constructor leaves the listener null, so confirm has no effect.
     */
    constructor() : this("", "", "")

    override fun getLayoutRes(): Int {
        return LayoutIds.manHourWeightDialog
    }

    @SuppressLint("DefaultLocale")
    override fun bindView(v: View) {
        mViewBinding.tvValue5.text = manHour
        // tvValue3 starts as the unscaled man-hour until the first count change replaces it.
        mViewBinding.tvValue3.text=manHour;
        mViewBinding.chooseMemberLayout.setCurrentCount(weight)
        mViewBinding.chooseMemberLayout.setOnCountChangeListener(object : TicketChooseMemberLayout.OnCountChangeListener {
            override fun onCountChange(count: Double) {
                // The product is always taken from originalManHour times the new count, not from
                // the value last shown. Repeated changes therefore never compound.
                mViewBinding.tvValue3.text=DurationFormatter.formatMinutes(DurationFormatter.multiplyRounded(originalManHour, count.toString()));
            }
        })
        mViewBinding.tvValue2.setOnClickListener { onCancelClick(it) }
        mViewBinding.tvValue4.setOnClickListener { onConfirmClick(it) }
    }

    fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    fun onConfirmClick(v: View) {
        listener?.onResult(mViewBinding.chooseMemberLayout.currentValue.toString())
    }


    interface WeightCallback {
        fun onResult(data: String)
    }
}
