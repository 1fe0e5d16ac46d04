/*
 * Shows a dialog that multiplies a base man-hour value by a member-count coefficient and reports
 * the chosen coefficient together with a note. bindView seeds the coefficient, wires the member
 * layout so every count change stores the new coefficient and redraws the product, and wires the
 * icon to dismiss and the note text to submit. Confirming passes the current coefficient and the
 * input content to the listener but leaves the dialog open.
 */
package com.taltatix.ticket.feature.mainhour.manhour

import android.view.Gravity
import android.view.View
import app.ui.dialog.BindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.TicketMemberBinding
import com.taltatix.ticket.widget.TicketChooseMemberLayout
import com.pelmeza.basecore.util.device.DurationFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * type is formatted as a minute count, and in multi-select mode both the base line and the result
 * line are hidden.
 */
class ManHourDialog(
    private val type: Int,
    private val mutiSelect: Boolean,
    private var listener: OnConfirmListener? = null,
    private val initialCoefficient: Double = 1.0
) : BindingDialog<TicketMemberBinding>() {

    private var coefficient: Double = 1.0

    override fun getLayoutRes(): Int = LayoutIds.manHourDialog

    override fun getWidth(): Int = ScreenUtil.screenWidth - SizeUtils.dp2px(30f)

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.55f

    override fun bindView(v: View) {
        // Seeded before updateResultText so the first result already uses the initial coefficient
        // rather than 1.0.
        coefficient = initialCoefficient

        mViewBinding.iconImage.setOnClickListener { onCancelClick(it) }
        mViewBinding.mTvProjectManHour.text =
            getString(TicketStrings.projectManHour, DurationFormatter.formatMinutes(type))
        updateResultText()
        mViewBinding.mTvProjectManHour.visibility = if (mutiSelect) View.GONE else View.VISIBLE
        mViewBinding.mTvManHourResult.visibility = if (mutiSelect) View.GONE else View.VISIBLE
        mViewBinding.memberLayout.setInputEnable(false)
        // Attached before setCurrentCount, so a change notification raised by that call still
        // reaches setCoefficient.
        mViewBinding.memberLayout.setOnCountChangeListener(object : TicketChooseMemberLayout.OnCountChangeListener {
            override fun onCountChange(count: Double) {
                setCoefficient(count)
                onCoefficientChanged()
            }
        })
        mViewBinding.memberLayout.setCurrentCount(initialCoefficient.toString())
        mViewBinding.memberNoteText.setOnClickListener { onConfirmClick(it) }
    }

    private fun setCoefficient(value: Double) {
        coefficient = value
    }

    private fun onCoefficientChanged() {
        updateResultText()
    }

    private fun onCancelClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View?) {
        submitResult()
    }

    private fun submitResult() {
        val content = mViewBinding.inputWidget.getInputContent()
        // Does nothing when no listener is set, and the coefficient is narrowed from Double to
        // Float here.
        listener?.onConfirm(coefficient.toFloat(), content)
    }

    private fun updateResultText() {
        // The product goes through its decimal string so rounding follows the printed digits: type
        // 5 with coefficient 0.5 gives 2.5, which rounds half up to 3, and 90 times 1.5 gives 135.
        val multiplied = BigDecimal((type * coefficient).toString())
            .setScale(0, RoundingMode.HALF_UP)
            .toInt()
        mViewBinding.mTvManHourResult.text =
            getString(TicketStrings.manHourResult, DurationFormatter.formatMinutes(multiplied))
    }

    interface OnConfirmListener {
        fun onConfirm(coefficient: Float, note: String)
    }
}
