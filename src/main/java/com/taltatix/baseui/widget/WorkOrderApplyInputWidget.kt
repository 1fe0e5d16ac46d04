/*
 * Wraps a text input and an optional character counter. The constructor reads the hint, maximum
 * length and counter flag from XML attributes, then initView inflates the layout, sets the hint
 * and goes through setMaxInputCount. setMaxInputCount limits the input with a length filter. When
 * the counter is shown, it also attaches a watcher that rewrites the counter as "length/max" after
 * every edit.
 */
package com.taltatix.baseui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.StyleableRes

class WorkOrderApplyInputWidget @JvmOverloads constructor(
        context: Context, attr: AttributeSet
) : ConstraintLayout(context, attr) {

    private lateinit var inputEditText: AppCompatEditText
    private lateinit var countTextView: TextView
    private var hint: String = ""
    /**
     * Defaults to 100 when the maxInputCount attribute is absent.
     */
    private var maxInputCount: Int = 100
    private var showCount: Boolean = false
    /**
     * Holds the watcher added last, so that a later setMaxInputCount call can remove it before
     * adding a new one instead of stacking several counters.
     */
    private var countWatcher: TextWatcher? = null

    init {
        val array = context.obtainStyledAttributes(attr, StyleableRes.WorkOrderApplyInputWidget)
        hint = array.getString(StyleableRes.WorkOrderApplyInputWidget_hint) ?: ""
        maxInputCount = array.getInt(StyleableRes.WorkOrderApplyInputWidget_maxInputCount, 100)
        showCount = array.getBoolean(StyleableRes.WorkOrderApplyInputWidget_showCount, false)
        array.recycle()
        initView()
    }


    private fun initView() {
        val view = LayoutInflater.from(context).inflate(LayoutIds.workOrderApplyInputWidget, this, true)
        inputEditText = view.findViewById(ResourceIds.mEtDoneDesc)
        countTextView = view.findViewById(ResourceIds.mTvInputCount)
        inputEditText.hint = hint
        // Uses the same path as runtime callers, so the initial filter and counter come from the
        // attribute value.
        setMaxInputCount(maxInputCount)
    }

    fun getInputContent(): String {
        return getInputView().textOf()
    }

    fun getInputView(): AppCompatEditText {
        return inputEditText
    }

    fun setEditEnable(flag: Boolean) {
        inputEditText.isEnabled = flag
    }

    @SuppressLint("SetTextI18n")
    fun setMaxInputCount(maxCount: Int) {
        maxInputCount = maxCount
        // Assigning the array replaces any input filters already on the field, including ones set
        // in the layout.
        inputEditText.filters = arrayOf(InputFilter.LengthFilter(maxCount))
        countTextView.visibility = if (showCount) View.VISIBLE else View.GONE
        if (showCount) {
            countTextView.text = "0/$maxCount"
            // The old watcher must be removed before the new one is added, or both would keep
            // writing the counter.
            countWatcher?.let { inputEditText.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s)) {
                        countTextView.text = "0/$maxCount"
                    } else {
                        // Typing 12 characters with a maximum of 100 shows "12/100"; the length
                        // counts the same chars that LengthFilter limits.
                        countTextView.text = "${s.toString().length}/$maxCount"
                    }
                }

                override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            countWatcher = watcher
            inputEditText.addTextChangedListener(watcher)
        }
    }


}
