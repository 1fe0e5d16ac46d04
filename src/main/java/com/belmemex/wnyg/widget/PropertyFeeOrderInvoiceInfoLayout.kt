/*
 * Builds one form row from a fixed inflated layout: a required marker, a left label, an editable
 * field and a read-only text, set up once from XML attributes in the constructor. The editable
 * field and the read-only text hold the same value because setRightText writes both, and
 * setCanEdit shows exactly one of them.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmeza.basecore.ext.getInputText
import com.belmemex.wnyg.R

/**
 * attr is non-null, so the row can only be built with an attribute set, such as XML inflation
 * provides.
 */
class PropertyFeeOrderInvoiceInfoLayout @JvmOverloads constructor(context: Context, attr : AttributeSet) : ConstraintLayout(context,attr) {
    private lateinit var mTvMustInputTip :View
    private lateinit var mTvLeftTip :TextView
    private lateinit var mEtRightInput :EditText
    private lateinit var mTvRight :TextView
    private lateinit var mDivideLine :View
    private var leftTip = ""
    private var inputHint = ""
    private var mustInput = false
    private var inputEnabled = true
    private var showDivideLine = false
    //0:phone,其他:null
    private var inputType = -1
    init {
        // Values are read by index into the styleable array, so they follow the attribute order in
        // its declaration. The TypedArray is recycled after the last read.
        context.obtainStyledAttributes(attr, R.styleable.PropertyFeeOrderInvoiceInfoLayout).apply {
            leftTip = getString(1) ?: ""
            inputHint = getString(2) ?: ""
            mustInput = getBoolean(0, false)
            inputEnabled = getBoolean(3, true)
            showDivideLine = getBoolean(5, false)
            inputType = getInt(4, -1)
            recycle()
        }
        // This runs after the attributes are read because initViews applies them to the inflated
        // children.
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_property_fee_order_invoice_info,this,true)
        mTvMustInputTip = findViewById(R.id.mTvMustInputTip)
        mTvLeftTip = findViewById(R.id.mTvLeftTip)
        mEtRightInput = findViewById(R.id.mEtRightInput)
        mTvRight = findViewById(R.id.mTvRight)
        mDivideLine = findViewById(R.id.mDivideLine)
        // INVISIBLE keeps the marker's space, while the divider below uses GONE and gives its
        // space up.
        mTvMustInputTip.visibility = if(mustInput) View.VISIBLE else View.INVISIBLE
        mTvLeftTip.text = leftTip
        mEtRightInput.hint = inputHint
        mEtRightInput.isEnabled = inputEnabled
        mDivideLine.visibility = if(showDivideLine) View.VISIBLE else View.GONE
        // The default -1 leaves the layout's own input type. 0 selects phone input, and any other
        // non-negative value selects TYPE_NULL.
        if(inputType>=0){
            mEtRightInput.inputType = if(inputType==0) InputType.TYPE_CLASS_PHONE else InputType.TYPE_NULL
        }
    }

    fun setRightText(text:String?,forceSyncVisibility :Boolean = false) {
        mEtRightInput.setText(text)
        mTvRight.text = text
        // The row is hidden only when text is null or empty and forceSyncVisibility is true. Every
        // other call makes it visible again.
        this.visibility = if(TextUtils.isEmpty(text)&&forceSyncVisibility) View.GONE else View.VISIBLE
    }

    fun getInputContent(): String {
        return mEtRightInput.getInputText()
    }

    fun getRightInputView(): EditText {
        return mEtRightInput
    }

    fun setCanEdit(canEdit: Boolean) {
        // Exactly one of the two right-side views is shown: the field when editable, the text
        // otherwise.
        mEtRightInput.visibility = if(canEdit) View.VISIBLE else View.GONE
        mTvRight.visibility = if(canEdit) View.GONE else View.VISIBLE
    }
}
