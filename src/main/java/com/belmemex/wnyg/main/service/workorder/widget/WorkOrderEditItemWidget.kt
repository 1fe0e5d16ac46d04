/*
 * Shows a labelled row whose right side is either a chooser text view or a read-only text view,
 * switched by setEditMode. The label, the hint and the divider come from styled attributes at
 * construction. setRightText writes the same value to both right-hand views, so switching modes
 * keeps the displayed value.
 */
package com.belmemex.wnyg.main.service.workorder.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmemex.wnyg.R

class WorkOrderEditItemWidget(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    private lateinit var leftText: TextView
    private lateinit var chooseText: TextView
    private lateinit var showText: TextView
    private lateinit var divideLine: View

    private var leftContent: String = ""
    private var hintContent: String = ""
    private var showDivider: Boolean = true

    init {
        // Index 1 is the label, 0 the chooser hint and 2 the divider flag, which defaults to
        // visible.
        val ta = context.obtainStyledAttributes(attr, R.styleable.WorkOrderEditItemWidget)
        leftContent = ta.getString(1) ?: ""
        hintContent = ta.getString(0) ?: ""
        showDivider = ta.getBoolean(2, true)
        ta.recycle()
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_workorder_edit_item, this, true)
        leftText = view.findViewById(R.id.mIdLeftText)
        chooseText = view.findViewById(R.id.mTvChoose)
        showText = view.findViewById(R.id.mTvShow)
        divideLine = view.findViewById(R.id.mIdDivideLine)
        leftText.text = leftContent
        chooseText.hint = hintContent
        divideLine.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    /**
     * Exactly one of the two right-hand views is visible after this call; before the first call
     * their visibility is whatever the layout declares.
     */
    fun setEditMode(isEdit: Boolean) {
        chooseText.visibility = if (isEdit) View.VISIBLE else View.GONE
        showText.visibility = if (isEdit) View.GONE else View.VISIBLE
    }

    /**
     * Gives callers the edit-mode view directly, for example to attach a click listener to it.
     */
    fun getEditTextView() = chooseText

    fun getShowTextView() = showText

    fun setLeftText(text: String) {
        leftText.text = text
    }

    fun setRightText(text: String?) {
        // Passing null leaves both views with empty text.
        chooseText.text = text
        showText.text = text
    }

}
