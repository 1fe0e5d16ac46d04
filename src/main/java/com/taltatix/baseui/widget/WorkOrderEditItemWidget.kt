/*
 * Shows one labeled work order field whose value appears either as an editable choice text or as
 * read-only text. The label, hint and divider visibility come from XML attributes read in init and
 * are applied once the layout is inflated. setEditMode switches which of the two value views is
 * visible. setRightText writes to both views, so the value survives a mode switch.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmeza.baseui.R

class WorkOrderEditItemWidget(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {

    private lateinit var mIdLeftText: TextView
    private lateinit var mTvChoose: TextView
    private lateinit var mTvShow: TextView
    private lateinit var mIdDivideLine: View

    private var leftText = ""
    private var hintText = ""
    private var showDivider = true

    /**
     * Attributes must be read before initViews, which applies them to the inflated views. Missing
     * strings become empty, and the divider defaults to shown.
     */
    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.WorkOrderEditItemWidget)
        leftText = array.getString(R.styleable.WorkOrderEditItemWidget_leftText).orEmpty()
        hintText = array.getString(R.styleable.WorkOrderEditItemWidget_hintText).orEmpty()
        showDivider = array.getBoolean(R.styleable.WorkOrderEditItemWidget_showDivider, true)
        array.recycle()
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_work_order_edit_item, this, true).apply {
            mIdLeftText = findViewById(R.id.mIdLeftText)
            mTvChoose = findViewById(R.id.mTvChoose)
            mTvShow = findViewById(R.id.mTvShow)
            mIdDivideLine = findViewById(R.id.mIdDivideLine)

            mIdLeftText.text = leftText
            mTvChoose.hint = hintText
            mIdDivideLine.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * 可编辑时显示选择框，否则显示只读文本
     */
    fun setEditMode(canEdit: Boolean) {
        // Exactly one of the two value views is visible at a time.
        mTvChoose.visibility = if (canEdit) View.VISIBLE else View.GONE
        mTvShow.visibility = if (canEdit) View.GONE else View.VISIBLE
    }

    fun getEditTextView(): TextView = mTvChoose

    fun getLeftTextView(): TextView = mIdLeftText

    fun getShowTextView(): TextView = mTvShow

    fun setLeftText(text: String) {
        mIdLeftText.text = text
    }

    fun setRightText(text: String?) {
        mTvChoose.text = text
        mTvShow.text = text
    }
}
