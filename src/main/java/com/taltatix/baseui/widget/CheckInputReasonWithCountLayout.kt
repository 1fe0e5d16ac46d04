/*
 * Wraps an inflated edit field and a counter label. Constructor attributes supply the hint and a
 * character limit, and a length filter enforces that limit. After each change, a text watcher
 * rewrites the counter as the current length against the limit. Callers then read the trimmed
 * text, or take the field itself for anything else.
 */
package com.taltatix.baseui.widget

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
import com.pelmeza.baseui.R

class CheckInputReasonWithCountLayout(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private lateinit var etInput: AppCompatEditText
    private lateinit var tvInputCount: TextView
    private var hintText: String = ""
    private var maxLength = 200

    init {
        // Attributes are read before initView because it applies hintText and maxLength to the
        // field; missing values fall back to an empty hint and 200 characters.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.checkInputReasonWithCountLayout)
        hintText = typedArray.getString(R.styleable.checkInputReasonWithCountLayout_checkInputHintText) ?: ""
        maxLength = typedArray.getInt(R.styleable.checkInputReasonWithCountLayout_checkInputMaxLength, 200)
        typedArray.recycle()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.comm_check_input_reason_with_count_layout, this, true)
        etInput = view.findViewById(R.id.mEtInput)
        tvInputCount = view.findViewById(R.id.mTvInputCount)
        etInput.hint = hintText
        // Assigning the array replaces any filters the layout gave the field, so this limit is the
        // only filter applied.
        etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on typing and on setInputText; with "abc" and a limit of 200 the format
                // gets 3 and 200. Until the first change the counter keeps whatever the layout
                // set.
                tvInputCount.text = context.getString(R.string.inputCountFormat, s?.length ?: 0, maxLength)
            }
        })
    }

    fun setInputHint(hintText: String?) {
        etInput.hint = hintText
    }

    fun setInputText(text: String?) {
        etInput.setText(text)
    }

    fun getInputText(): String {
        // Trimmed, so the returned length can be below the count shown.
        return etInput.text.toString().trim()
    }

    fun getInputEt(): AppCompatEditText {
        return etInput
    }
}
