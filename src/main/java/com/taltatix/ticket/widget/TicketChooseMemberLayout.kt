package com.taltatix.ticket.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import java.math.BigDecimal

/**
 * 系数选择：减、输入框、加，步长0.1，不小于0
 */
class TicketChooseMemberLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCountChangeListener {
        fun onCountChange(count: Double)
    }

    private var listener: OnCountChangeListener? = null
    private val step = BigDecimal("0.1")
    private val input = EditText(context).apply {
        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    var currentValue: Double = 0.0
        private set

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(button("-") { change(step.negate()) })
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button("+") { change(step) })
        input.doAfterTextChanged {
            val value = it?.toString()?.toDoubleOrNull() ?: return@doAfterTextChanged
            if (value != currentValue) {
                currentValue = value
                listener?.onCountChange(value)
            }
        }
    }

    private fun button(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        setPadding(32, 16, 32, 16)
        setOnClickListener { onClick() }
    }

    private fun change(delta: BigDecimal) {
        val next = BigDecimal(currentValue.toString()).add(delta)
        if (next.signum() >= 0) setCurrentCount(next.toPlainString())
    }

    fun setInputEnable(enable: Boolean) {
        input.isEnabled = enable
    }

    fun setOnCountChangeListener(listener: OnCountChangeListener?) {
        this.listener = listener
    }

    fun setCurrentCount(count: String?) {
        input.setText(count)
    }
}
