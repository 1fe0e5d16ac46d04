/*
 * Builds a form row from a label, a value and a right-side accessory. The label is starred when
 * the row is required. The value shows in either a read-only TextView or an EditText, and the
 * accessory is an arrow icon, custom text, unit text or nothing. Init reads the attributes into
 * fields, inflates the layout and applies length and line limits. It then calls setContentViewType
 * and setRightChar to choose the visible views and adds a 1-pixel bottom divider. Reads go through
 * whichever value view is visible, so visibility decides where the value comes from.
 * setContentText writes both views to keep them in step.
 */
package com.belmemex.wnyg.widget.input

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.ext.getTextString
import com.belmemex.wnyg.R

class HouseSourceInputView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private val rootView: View
    private lateinit var nameView: TextView
    private val centerEditText: EditText
    private val contentTextView: TextView
    private val rightTextView: AppCompatTextView

    /**
     * 0 shows read-only content, 1 shows the editable field, and 2 shows read-only content or its
     * hint; any other value leaves the layout's own visibility.
     */
    private var contentType: Int = 0
    /**
     * 0 means text, 1 a decimal number and 2 an integer; any other value falls back to text when
     * applied.
     */
    private var inputType: Int = 0
    /**
     * 0 shows the arrow icon, 1 the custom rightText, 2 the fixed unit label with AreaInputFilter,
     * and anything else hides the accessory.
     */
    private var rightType: Int = 0
    private var mustOption = false

    /**
     * The Int.MAX_VALUE default makes the length filter impose no practical limit.
     */
    private var maxLength = Int.MAX_VALUE
    private var maxLines = 1
    var mContent: String? = null
    var mName: String = ""

    private var hint: String = ""
    private var rightText: String = ""

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.HouseSourceInputView)

        contentType = typedArray.getInt(9, 0)
        inputType = typedArray.getInt(2, 0)
        mustOption = typedArray.getBoolean(3, false)
        rightType = typedArray.getInt(7, 0)
        rightText = typedArray.getString(8) ?: ""

        mName = typedArray.getString(6) ?: ""
        hint = typedArray.getString(1) ?: ""
        mContent = typedArray.getString(0)
        maxLength = typedArray.getInt(4, Int.MAX_VALUE)
        maxLines = typedArray.getInt(5, 1)
        // Null content becomes "", so type 0 sets an empty string rather than null.
        if (mContent.isNullOrEmpty()) {
            mContent = ""
        }
        typedArray.recycle()
        rootView = LayoutInflater.from(context).inflate(2131493194, this, true)


        nameView = rootView.findViewById(R.id.name)
        centerEditText = rootView.findViewById(R.id.centerContent)
        contentTextView = rootView.findViewById(R.id.mTvContent)
        rightTextView = rootView.findViewById(R.id.rightTv)

        if (mustOption) {
            nameView.text = buildMustLabel(mName)
        } else {
            nameView.text = mName
        }



        // With maxLength 11, typing or pasting stops at 11 characters.
        centerEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // Above 1 the line count is capped, at exactly 1 both views are single-line, and below 1
        // the layout defaults stay.
        if (maxLines > 1) {
            contentTextView.maxLines = maxLines
            centerEditText.maxLines = maxLines
        }
        if (maxLines == 1) {
            contentTextView.isSingleLine = true
            centerEditText.isSingleLine = true
        }
        // The content type is applied before the accessory because type 2 of setRightChar replaces
        // the EditText filters set above.
        setContentViewType(contentType)
        setRightChar(rightType)
        // The divider is added after inflation, so it sits last in this FrameLayout and draws over
        // the layout at the bottom edge.
        val view = View(context)
        view.setBackgroundColor(ContextCompat.getColor(context, 2131100098))
        val lp = LayoutParams(LayoutParams.MATCH_PARENT,1)
        lp.gravity = Gravity.BOTTOM
        addView(view,lp)
    }

    /**
     * For "Area" this gives "*Area"; each span covers only index 0, so only the star is shrunk to
     * 60%, raised and tinted, and the name keeps its normal style.
     */
    private fun buildMustLabel(name: String): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()

        stringBuilder.append("*")
        stringBuilder.append(name)
        val s: Spannable = stringBuilder
        s.setSpan(
            RelativeSizeSpan(0.6f), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            SuperscriptSpan(), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF8582")), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return stringBuilder
    }


    fun getContentTextOrNull(): String? {
        val textView =
            if (centerEditText.visibility == View.VISIBLE) centerEditText else contentTextView
        val text = textView.getTextString()
        // Empty text yields null, so callers can test required fields with a null check.
        if (TextUtils.isEmpty(text)) {
            return null
        }
        return text
    }


    val contentView: TextView
        get() = if (centerEditText.visibility == View.VISIBLE) centerEditText else contentTextView

    fun getContentViewText(): String {
        return contentView.getTextString()
    }

    /**
     * Only visibility and enabled state change here; text is not copied between the views.
     */
    fun setCenterTextCanEdit(canEdit: Boolean) {
        if (canEdit) {
            centerEditText.visibility = View.VISIBLE
            centerEditText.isEnabled = true
            contentTextView.visibility = View.GONE
        } else {
            centerEditText.visibility = View.GONE
            centerEditText.isEnabled = false
            contentTextView.visibility = View.VISIBLE
        }
    }

    fun setContentText(text: String?) {
        // Both views get the same text, so a later switch between them keeps showing this value.
        centerEditText.setText(text)
        contentTextView.text = text
    }

    fun setContentViewType(mType: Int) {
        when (mType) {
            0 -> {
                contentTextView.visibility = View.VISIBLE
                centerEditText.visibility = View.GONE
                contentTextView.text = mContent
            }
            1 -> {
                contentTextView.visibility = View.GONE
                centerEditText.visibility = View.VISIBLE
                centerEditText.hint = hint
                centerEditText.isFocusableInTouchMode = true
                centerEditText.isFocusable = true
                // The stored inputType is read at call time, so setInputType must run before this
                // branch to have any effect.
                centerEditText.inputType = when (inputType) {
                    0 -> InputType.TYPE_CLASS_TEXT
                    1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    2 -> InputType.TYPE_CLASS_NUMBER
                    else -> InputType.TYPE_CLASS_TEXT
                }
            }
            2 -> {
                contentTextView.visibility = View.VISIBLE
                centerEditText.visibility = View.GONE
                // A hint is shown only when there is no content; otherwise the content fills both
                // views.
                if (mContent.isNullOrEmpty()) {
                    centerEditText.hint = hint
                    contentTextView.hint = hint
                } else {
                    centerEditText.setText(mContent)
                    contentTextView.setText(mContent)
                }
            }
        }
    }

    fun setInputType(inputType: Int) {
        // Only the field is stored, and the EditText picks it up on the next
        // setContentViewType(1).
        this.inputType = inputType
    }

    fun setMustOption(mustOption: Boolean) {
        // The name view does not exist yet while attributes are being read.
        if (::nameView.isInitialized) {
            if (mustOption) {
                nameView.text = buildMustLabel(mName)
            } else {
                nameView.text = mName
            }
        }
        // The flag is stored even when the label could not be rebuilt yet.
        this.mustOption = mustOption
    }

    fun setRightChar(rightChar: Int) {
        when (rightChar) {
            0 -> {
                rightTextView.visibility = View.VISIBLE
                rightTextView.text = ""
                val drawable =
                    ContextCompat.getDrawable(context, 2131624008)
                drawable?.setTint(Color.BLACK)
                // setCompoundDrawables draws nothing without bounds; these use the intrinsic width
                // and the minimum height.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.minimumHeight)
                rightTextView.setCompoundDrawables(null, null, drawable, null)
            }
            1 -> {
                rightTextView.visibility = View.VISIBLE
                rightTextView.text = rightText
                // Clears any arrow icon left from an earlier call with 0.
                rightTextView.setCompoundDrawables(null, null, null, null)
            }
            2 -> {
                rightTextView.visibility = View.VISIBLE
                rightTextView.text = "平方米"
                rightTextView.setCompoundDrawables(null, null, null, null)
                // This replaces the whole filter array, so the LengthFilter from init no longer
                // applies to this row.
                centerEditText.filters = arrayOf(AreaInputFilter())

            }
            else -> {
                // Hiding the view also hides any text or icon set by an earlier call.
                rightTextView.visibility = View.GONE
            }
        }
    }

}
