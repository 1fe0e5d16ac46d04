/*
 * Wraps an input field with a counter label that shows the current length against a maximum. The
 * constructor reads the hint and the maximum length from XML attributes, then initView inflates
 * the layout, caps input with a length filter and registers a watcher that rewrites the counter
 * after every edit. Callers read, fill or re-hint the field through the accessors, and
 * getInputText returns the text trimmed.
 */
package com.belmemex.wnyg.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.belmemex.wnyg.R

/**
 * @description:  用户输入文本+待输入数量+文本字数统计
 */
class CheckInputReasonWithCountLayout : FrameLayout {

    private var hintText: String = ""
    /**
     * Used when the XML attribute is absent; the constructor always overwrites it before initView
     * reads it.
     */
    private var maxLength: Int = 200
    private lateinit var etInput: AppCompatEditText
    private lateinit var tvInputCount: TextView

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val array = context.obtainStyledAttributes(attr, R.styleable.CheckInputReasonWithCountLayout)
        hintText = array.getString(0) ?: ""
        maxLength = array.getInt(1, 200)
        // Both values are read before recycle, and initView runs afterwards because it needs
        // hintText and maxLength already set.
        array.recycle()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(2131493429, this, true)
        etInput = rootView.findViewById(R.id.mEtInput)
        tvInputCount = rootView.findViewById(R.id.mTvInputCount)
        etInput.hint = hintText
        // The length filter truncates typed or pasted text to maxLength characters, and text
        // passed to setInputText goes through the same filter.
        etInput.filters = arrayOf(
            InputFilter.LengthFilter(maxLength)
        ) //最大输入长度

        etInput.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // The counter is formatted from a string resource with two arguments, the current
                // length and maxLength, for example 12 and 200; until the first edit the label
                // keeps whatever the inflated layout holds.
                tvInputCount.text = context.getString(2131886365, s?.length ?: 0, maxLength)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

    }


    fun getInputEt(): AppCompatEditText {
        return etInput
    }

    /**
     * Whitespace-only input gives an empty string, while the counter counts the untrimmed length.
     */
    fun getInputText(): String {
        return etInput.text.toString().trim()
    }

    fun setInputHint(hintText: String?) {
        etInput.hint = hintText
    }

    fun setInputText(text: String?) {
        etInput.setText(text)
    }

}
