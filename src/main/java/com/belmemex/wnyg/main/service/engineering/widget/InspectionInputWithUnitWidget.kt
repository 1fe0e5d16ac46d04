/*
 * A composite input row that the constructor builds from XML attributes. It reads the hint and the
 * unit, then inflates a layout with an edit text and a unit label and applies both values. Callers
 * read the text with getInputContent, turn editing on and off with setEnableFlag, and replace the
 * unit at runtime with setUnitText.
 */
package com.belmemex.wnyg.main.service.engineering.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.R

/**
 * 巡检录入中带单位的输入项
 */
class InspectionInputWithUnitWidget : ConstraintLayout {

    private lateinit var mEtInput : AppCompatEditText

    private lateinit var mTvUnit : TextView

    private var unitText: String = ""

    private var hintText: String = ""

    /**
     * This is the only constructor, so the widget needs an AttributeSet. Styleable index 0 is read
     * as the hint and index 1 as the unit, and a missing attribute becomes an empty string. The
     * typed array is recycled before initViews, which must run after both fields are read because
     * it applies them.
     */
    constructor(context: Context, attr : AttributeSet) : super(context, attr) {
        val tp1 = context.obtainStyledAttributes(attr, R.styleable.InspectionInputWithUnitWidget)
        unitText = tp1.getString(1) ?: ""
        hintText = tp1.getString(0) ?: ""
        tp1.recycle()
        initViews()
    }

    private fun initViews() {
        // With attachToRoot true the returned view is this layout itself, so the lookups search
        // the children that were just inflated into it.
        val view = LayoutInflater.from(context).inflate(R.layout.inspection_item_input_with_unit_widget, this, true)
        mEtInput = view.findViewById(R.id.mEtInput)
        mTvUnit = view.findViewById(R.id.mTvUnit)

        mEtInput.hint = hintText
        mTvUnit.text = unitText
    }

    fun clearInputFocus() {
        getInputView().clearFocus()
    }

    fun getInputView() : AppCompatEditText = mEtInput

    fun setEnableFlag(flag : Boolean) {
        mEtInput.isEnabled = flag
    }

    fun setUnitText(text: String?) {
        // Null and empty text both clear the label.
        if(TextUtils.isEmpty(text)){
            mTvUnit.text = ""
        } else {
            mTvUnit.text = text
        }
    }

    fun getInputContent() : String = EditTextUtils.getContent(getInputView())
}
