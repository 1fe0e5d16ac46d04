/*
 * Builds a settings row from an inflated layout holding a name label, a second text, a right-hand
 * text, an arrow icon, a divider line and a vertical guideline. The init block reads styled
 * attributes into private fields, and initViews then applies them in one pass. The fields
 * therefore reflect the XML values, and later setter calls change the views directly without
 * updating them, except arrowHidden. Sentinel values such as -1 for resources and margins, and 0
 * for sizes and the guideline percent, mean the layout's own value is kept. Getters expose the
 * child views and their text, and setters change text, colors and drawables after construction.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.pelmeza.basecore.ext.textOf
import com.belmemex.wnyg.R

/**
 * 通过此控件可以使用leftText rightText icon
 */
class SettingRelativeLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) :
    FrameLayout(context, attr) {

    private lateinit var mRootView: View
    private lateinit var mNameTextView: TextView
    private lateinit var mSecondTextView: TextView
    private lateinit var mTvRightText: TextView
    private lateinit var mArrowImageView: ImageView
    private lateinit var mLineView: View
    private lateinit var verticalGuideLine1: Guideline

    /**
     * 属性
     */
    private var leftText = ""
    /**
     * -1 means no drawable; initViews calls the drawable setters only for other values.
     */
    private var nameDrawableStartRes = -1
    private var nameDrawableEndRes = -1
    private var nameTextSize = 0
    private var secondTextSize = 0
    private var rightText = ""
    private var secondHint = ""
    private var secondText = ""
    private var rightTextColor = 0
    private var leftTextColor = 0
    private var secondTextColor = 0
    private var secondHintColor = 0
    /**
     * -1 keeps the layout's margin; any value of 0 or more, including 0, replaces it.
     */
    private var secondMarginEnd = -1
    private var arrowMarginEnd = -1
    /**
     * 1 aligns the second text to the end and any other value aligns it to the start; the default
     * read in init is 1.
     */
    private var secondGravity = 0
    private var lineVisible = false
    /**
     * false makes the arrow INVISIBLE, so it still takes up space. arrowHidden set to true makes
     * it GONE instead, and a set arrowImageRes shows it again.
     */
    private var arrowVisible = true
    private var arrowHidden = false
    private var secondBold = false
    private var arrowImageRes = -1
    /**
     * Only values above 0 move the guideline.
     */
    private var guidelinePercent = 0.0f
    private var secondEllipsizeStart = false
    /**
     * 1 forces a single line, values above 1 set maxLines, and values of 0 or below leave the
     * layout's setting.
     */
    private var secondMaxLines = 1

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.SettingRelativeLayout)

        leftText = typedArray.getString(6) ?: ""
        nameDrawableEndRes = typedArray.getResourceId(8, -1)
        nameDrawableStartRes = typedArray.getResourceId(9, -1)
        nameTextSize = typedArray.getDimensionPixelSize(10, 0)
        secondTextSize = typedArray.getDimensionPixelSize(22, 0)
        rightText = typedArray.getString(11) ?: ""
        secondHint = typedArray.getString(18) ?: ""
        secondText = typedArray.getString(13) ?: ""
        lineVisible = typedArray.getBoolean(5, false)
        arrowVisible = typedArray.getBoolean(0, true)
        arrowHidden = typedArray.getBoolean(1, false)
        secondEllipsizeStart = typedArray.getBoolean(16, false)
        // When an attribute is absent, the fallback colors come from fixed color resource ids.
        rightTextColor = typedArray.getColor(12, ContextCompat.getColor(context, 2131099698))
        leftTextColor = typedArray.getColor(7, ContextCompat.getColor(context, 2131099748))
        secondTextColor = typedArray.getColor(15, ContextCompat.getColor(context, 2131099748))
        secondHintColor = typedArray.getColor(19, ContextCompat.getColor(context, 2131099820))
        secondMarginEnd = typedArray.getDimensionPixelSize(20, -1)
        arrowMarginEnd = typedArray.getDimensionPixelSize(3, -1)
        secondGravity = typedArray.getInt(17, 1)
        secondBold = typedArray.getBoolean(14, false)
        arrowImageRes = typedArray.getResourceId(2, -1)
        guidelinePercent = typedArray.getFloat(
            4,
            0.0f
        ) //右对齐 该控件左边文字控件的边界线占整个控件宽度的百分比margin
        secondMaxLines = typedArray.getInt(21, 1)
        typedArray.recycle()
        // Runs last, so every field above is filled before any view is touched.
        initViews()
    }

    private fun initViews() {
        mRootView = LayoutInflater.from(context).inflate(
            2131493370,
            this@SettingRelativeLayout,
            true
        )
        mNameTextView = mRootView.findViewById(R.id.mTvName)
        mSecondTextView = mRootView.findViewById(R.id.tvSecondName)
        mTvRightText = mRootView.findViewById(R.id.mTvEquipmengAddress)
        mArrowImageView = mRootView.findViewById(R.id.idArrow)
        mLineView = mRootView.findViewById(R.id.line)
        verticalGuideLine1 = mRootView.findViewById(R.id.verticalGuideLine1)

        // The sizes come from getDimensionPixelSize and are already pixels, so COMPLEX_UNIT_PX
        // applies them without scaling them a second time.
        if (nameTextSize > 0) mNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize.toFloat())
        if (secondTextSize > 0) mSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize.toFloat())
        if (secondMaxLines > 1) mSecondTextView.maxLines = secondMaxLines
        if(secondMaxLines == 1) mSecondTextView.setSingleLine(true)
        if (guidelinePercent > 0.0f) verticalGuideLine1.setGuidelinePercent(guidelinePercent)

        // setCompoundDrawablesWithIntrinsicBounds resets all four sides. When both attributes are
        // set, the start drawable is applied second, so only it remains.
        if (nameDrawableEndRes != -1) {
            setNameDrawableEnd(nameDrawableEndRes)
        }
        if (nameDrawableStartRes != -1) {
            setNameDrawableStart(nameDrawableStartRes)
        }
        if (secondMarginEnd >= 0) {
            // The cast requires the view's parent to be a ConstraintLayout, and reassigning
            // layoutParams makes the new margin take effect.
            val mLayoutParams = mSecondTextView.layoutParams as ConstraintLayout.LayoutParams
            mLayoutParams.marginEnd = secondMarginEnd
            mSecondTextView.layoutParams = mLayoutParams
        }
        if (arrowMarginEnd >= 0) {
            val mLayoutParams = mArrowImageView.layoutParams as ConstraintLayout.LayoutParams
            mLayoutParams.marginEnd = arrowMarginEnd
            mArrowImageView.layoutParams = mLayoutParams
        }
        // Empty strings leave the layout's own hint and text in place.
        if (!TextUtils.isEmpty(secondHint)) {
            mSecondTextView.hint = secondHint
        }
        if (!TextUtils.isEmpty(secondText)) {
            mSecondTextView.text = secondText
        }
        if (!TextUtils.isEmpty(leftText)) {
            mNameTextView.text = leftText
        }
        mNameTextView.setTextColor(leftTextColor)
        mSecondTextView.setTextColor(secondTextColor)
        mSecondTextView.setHintTextColor(secondHintColor)
        if (secondGravity == 1) {
            mSecondTextView.gravity = Gravity.END
        } else {
            mSecondTextView.gravity = Gravity.START
        }

        if (secondBold) {
            mSecondTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            mSecondTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        if (secondEllipsizeStart) {
            mSecondTextView.ellipsize = TextUtils.TruncateAt.START
        } else {
            mSecondTextView.ellipsize = TextUtils.TruncateAt.END
        }

        mTvRightText.setTextColor(rightTextColor)
        if (!TextUtils.isEmpty(rightText)) {
            mTvRightText.text = rightText
        }
        mLineView.visibility = if (lineVisible) View.VISIBLE else View.GONE
        // The order matters: arrowHidden overrides arrowVisible, and a custom arrow image
        // overrides both and forces VISIBLE.
        mArrowImageView.visibility = if (arrowVisible) View.VISIBLE else View.INVISIBLE
        if (arrowHidden) {
            mArrowImageView.visibility = View.GONE
        }
        if (arrowImageRes != -1) {
            mArrowImageView.visibility = View.VISIBLE
            mArrowImageView.setImageResource(arrowImageRes)
        }
    }

    /**
     * 获取左边文字
     */
    fun getLeftText() = mNameTextView.textOf()

    fun getRightIcon(): View {
        return mArrowImageView
    }

    fun getRightText(): String = mTvRightText.textOf()

    fun getRightTextView(): TextView {
        return mTvRightText
    }

    /**
     * Reads the text directly and trims surrounding whitespace, so "  ab " returns "ab".
     */
    fun getSecondText() = mSecondTextView.text.toString().trim()

    fun getSecondView() = mSecondTextView

    /**
     * true makes the arrow VISIBLE and false makes it GONE. The flag is stored in arrowHidden as
     * given.
     */
    fun setIconShow(show: Boolean) {
        arrowHidden = show
        mArrowImageView.visibility = if (arrowHidden) View.VISIBLE else View.GONE
    }

    /**
     * An empty string is ignored, so this cannot clear the label. setRightText and setSecondText,
     * by contrast, clear their views on null or empty input.
     */
    fun setLeftText(text: String) {
        if (!TextUtils.isEmpty(text)) {
            mNameTextView.text = text
        }
    }

    /**
     * Exceptions from the drawable lookup are printed and swallowed, and a null drawable leaves
     * the label unchanged. A successful call removes any start drawable.
     */
    fun setNameDrawableEnd(resId: Int) {
        try {
            val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
            if (drawable != null) {
                mNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setNameDrawableStart(resId: Int) {
        try {
            val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
            if (drawable != null) {
                mNameTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or empty input clears the view to an empty string.
     */
    fun setRightText(rightText: String?) {
        val isEmpty = TextUtils.isEmpty(rightText)
        if (isEmpty) {
            mTvRightText.text = ""
        } else {
            mTvRightText.text = rightText
        }
    }

    /**
     * Expects a color resource id and resolves it here, whereas the XML attribute supplies an
     * already resolved color.
     */
    fun setRightTextColor(rightTextColor: Int) {
        mTvRightText.setTextColor(ContextCompat.getColor(context, rightTextColor))
    }

    fun setSecondText(text: String?) {
        val isEmpty = TextUtils.isEmpty(text)
        if (isEmpty) {
            mSecondTextView.text = ""
        } else {
            mSecondTextView.text = text
        }
    }

    /**
     * Also expects a color resource id rather than a color int.
     */
    fun setSecondTextColor(secondTextColor: Int) {
        mSecondTextView.setTextColor(ContextCompat.getColor(context, secondTextColor))
    }
}
