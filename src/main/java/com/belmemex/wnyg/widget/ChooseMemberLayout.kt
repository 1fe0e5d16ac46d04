/*
 * A numeric stepper whose minus and plus buttons move the value in a text field by 0.1 between
 * minValue and maxValue, with an optional listener told about each change. getCurrentValue parses
 * the field, so the field's text is the only state holding the value. The watcher that reports
 * typed edits is added on the first setCurrentCount call. Clicks call the listener directly only
 * while no watcher exists, so each change is reported once either way.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.databinding.ChooseMemberLayoutBinding
import java.math.BigDecimal

class ChooseMemberLayout: FrameLayout {

    private lateinit var binding: ChooseMemberLayoutBinding
    /**
     * minValue is fixed at 0.0, while maxValue is public so callers can move the upper bound.
     */
    private var minValue = 0.0 //最小值
    var maxValue = 10000.0 //最大值
    /**
     * Turned into a BigDecimal through its string form, so steps stay exact decimals: 1.2 minus
     * 0.1 gives 1.1 rather than a long binary fraction.
     */
    private val step = 0.1 //步长，每次加多少

    private var countChangeListener: OnCountChangeListener? = null

    private var countWatcher: TextWatcher? = null

    private val mLayoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        binding = ChooseMemberLayoutBinding.inflate(mLayoutInflater, this, true)
        binding.mMinus.setOnClickListener {
            onMinusClick(it)
        }
        binding.mPlus.setOnClickListener {
            onPlusClick(it)
        }
    }

    fun getCurrentValue(): Double {
        return binding.mTvNum.text.toString().let {
            if (TextUtils.isEmpty(it)) {
                0.0
            } else {
                it.toDouble()
            }
        }
    }

    /**
     * The first call registers a TextWatcher. Later calls reuse it, so one edit notifies
     * countChangeListener once.
     */
    fun setCurrentCount(count: String) {
        binding.mTvNum.setText(count)
        MoneyUtils.limitDecimal(binding.mTvNum, 1)
        if (countWatcher != null) return
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires for every change to the field, whether typed or set by the buttons, and
                // passes the freshly parsed value.
                countChangeListener?.onCountChanged(getCurrentValue())
            }

        }
        countWatcher = watcher
        binding.mTvNum.addTextChangedListener(watcher)
    }

    /**
     * 设置点击是否可编辑
     */
    fun setInputEnable(flag: Boolean) {
        binding.mTvNum.isEnabled = flag
    }

    /**
     * 减
     */
    private fun onMinusClick(view: View) {
        // At or below the minimum the click only shows a toast, so the value is left unchanged.
        if (getCurrentValue() <= minValue) {
            ToastUtils.showToast("最低不能低于${minValue}")
            return
        }
        // For example, a field showing 1.2 becomes BigDecimal 1.2, and subtracting 0.1 gives the
        // string 1.1 that is written back.
        val newValue = BigDecimal(getCurrentValue().toString()).subtract(
            BigDecimal(step.toString())).toString()
        binding.mTvNum.setText(newValue)
        // If setCurrentCount() has added a watcher, setText above has already notified the
        // listener. Otherwise this call notifies it.
        if (countWatcher == null) countChangeListener?.onCountChanged(getCurrentValue())
    }


    /**
     * 加
     */
    private fun onPlusClick(view: View) {
        // At or above maxValue the click only shows a toast and leaves the value as it is.
        if (getCurrentValue() >= maxValue) {
            ToastUtils.showToast("最多不能多于${maxValue}")
            return
        }
        val newValue = BigDecimal(getCurrentValue().toString())
            .add(BigDecimal(step.toString()))
            .toString()
        binding.mTvNum.setText(newValue)
        if (countWatcher == null) countChangeListener?.onCountChanged(getCurrentValue())
    }



    /**
     * Passing null stops all notifications, from both the watcher and the clicks.
     */
    fun setOnCountChangeListener(listener: OnCountChangeListener?) {
        countChangeListener = listener
    }


    interface OnCountChangeListener {

        fun onCountChanged(count: Double)

    }

}
