/*
 * Builds a text input with an optional live character counter from a bundled layout. Construction
 * reads three styled attributes, inflates the layout and then applies the length cap through
 * setMaxInputCount, which can also change the cap later. When the counter is enabled, a text
 * watcher rewrites it after each edit as typed length over the cap. An InputFilter enforces the
 * cap, so the left number does not exceed the right.
 */
package com.belmemex.wnyg.main.service.workorder.widget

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
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R

class WorkOrderApplyInputWidget(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    /**
     * Callers may read and configure the field, but only this class assigns it; it is set during
     * construction.
     */
    lateinit var inputView: AppCompatEditText
        private set
    private lateinit var countView: TextView
    private var hint: String = ""
    private var maxCount: Int = 100
    private var showCount: Boolean = false

    init {
        // Attributes are read by position in the styleable array: 0 is the hint, 1 the cap
        // (default 100) and 2 the counter flag (default false). They must be read before
        // initViews, which uses them.
        val ta = context.obtainStyledAttributes(attr, R.styleable.WorkOrderApplyInputWidget)
        hint = ta.getString(0) ?: ""
        maxCount = ta.getInt(1, 100)
        showCount = ta.getBoolean(2, false)
        ta.recycle()
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_work_order_input, this, true)
        inputView = view.findViewById(R.id.mEtDoneDesc)
        countView = view.findViewById(R.id.mTvInputCount)
        inputView.hint = hint
        setMaxInputCount(maxCount)
    }

    fun getInputContent() = EditTextUtils.getContent(inputView)

    fun setEditEnable(flag: Boolean) {
        inputView.isEnabled = flag
    }

    @SuppressLint("SetTextI18n")
    fun setMaxInputCount(count: Int) {
        maxCount = count
        // Replaces any filters already on the field with this single length cap.
        inputView.filters = arrayOf(InputFilter.LengthFilter(count))
        countView.visibility = if (showCount) View.VISIBLE else View.GONE
        if (showCount) {
            countView.text = "0/$count"
            // The watcher uses the count passed to this call. With cap 100, typing "abc" shows
            // "3/100" and clearing the field shows "0/100".
            inputView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s)) {
                        countView.text = "0/$count"
                    } else {
                        countView.text = "${s.toString().length}/$count"
                    }
                }

            })
        }
    }
}
