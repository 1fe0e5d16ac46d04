/*
 * Builds a settings row from XML attributes: a name label, a middle value text, a right-hand text,
 * an arrow icon and a divider line. The constructor reads every styled attribute into fields,
 * recycles the array and then calls initViews. initViews inflates the row layout into this
 * FrameLayout, looks up the child views and applies each field, skipping sentinel values so that
 * the layout's own defaults stay in place. After that, the public getters and setters read and
 * write the child views directly; most of them leave the attribute fields as they are.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.StyleableRes

/**
 * @des 列表布局，Settings
 */
class SettingRelativeLayout @JvmOverloads constructor(
        context: Context, attr: AttributeSet
) : FrameLayout(context, attr) {

    /**
     * Assigned only in initViews, which init calls, so every one of these is set once the
     * constructor returns.
     */
    private lateinit var rootView: View
    private lateinit var nameTextView: TextView
    private lateinit var secondTextView: TextView
    private lateinit var rightTextView: TextView
    private lateinit var arrowImageView: ImageView
    private lateinit var lineView: View
    private lateinit var verticalGuideLine: Guideline

    /**
     * These fields hold the attribute values and are read only by initViews; only setIconShow
     * writes one of them afterwards.
     */
    private var nameText: String = ""
    /**
     * -1 means no drawable was given, and initViews then leaves the name text without a compound
     * drawable.
     */
    private var nameDrawableStartRes: Int = -1
    private var nameDrawableEndRes: Int = -1
    private var rightText = ""
    private var secondHint = ""
    private var secondText = ""
    private var lineVisible = false
    private var arrowImageRes: Int = -1

    /**
     * True truncates overlong middle text at its start, keeping the tail visible; false truncates
     * at the end.
     */
    private var secondEllipsizeStart: Boolean = false

    // 左边TextView的字体大小
    private var nameTextSize: Int = 0

    // 中间TextView 的字体大小
    private var secondTextSize: Int = 0

    // 中间TextView多行显示
    private var secondMaxLines = 1
    /**
     * False makes the arrow INVISIBLE, so it keeps its space in the row instead of collapsing.
     */
    private var arrowVisible = true

    // When set, the arrow icon is hidden at start-up
    private var iconShow: Boolean = false
    private var secondBold = false
    private var rightTextColor = 0
    private var nameTextColor = 0
    private var secondTextColor = 0
    private var secondHintColor = 0
    /**
     * -1 means unset; 0 is a real value and overrides the layout's margin with no margin.
     */
    private var secondMarginEnd = -1
    private var arrowMarginEnd = -1
    /**
     * 1 aligns the middle text to the end; any other value aligns it to the start.
     */
    private var secondGravity = 1
    /**
     * 0 keeps the guideline position defined in the layout; only a positive fraction replaces it.
     */
    private var guidelinePercent = 0f

    init {
        // Each read supplies its own default, so a missing attribute falls back to the sentinels
        // and defaults set on the fields.
        val array = context.obtainStyledAttributes(attr, StyleableRes.SettingRelativeLayout)
        nameText = array.getString(StyleableRes.SettingRelativeLayout_nameText) ?: ""
        nameDrawableEndRes = array.getResourceId(StyleableRes.SettingRelativeLayout_nameDrawableEnd, -1)
        nameDrawableStartRes = array.getResourceId(StyleableRes.SettingRelativeLayout_nameDrawableStart, -1)
        nameTextSize = array.getDimensionPixelSize(StyleableRes.SettingRelativeLayout_nameTextSize, 0)
        secondTextSize = array.getDimensionPixelSize(StyleableRes.SettingRelativeLayout_secondTextSize, 0)
        rightText = array.getString(StyleableRes.SettingRelativeLayout_rightText) ?: ""
        secondHint = array.getString(StyleableRes.SettingRelativeLayout_secondHint) ?: ""
        secondText = array.getString(StyleableRes.SettingRelativeLayout_secondText) ?: ""
        lineVisible = array.getBoolean(StyleableRes.SettingRelativeLayout_lineVisible, false)
        arrowVisible = array.getBoolean(StyleableRes.SettingRelativeLayout_arrowVisible, true)
        iconShow = array.getBoolean(StyleableRes.SettingRelativeLayout_iconShow, false)
        secondEllipsizeStart = array.getBoolean(StyleableRes.SettingRelativeLayout_secondEllipsizeStart, false)
        // Colour defaults are resolved from resources here, so initViews always has a concrete
        // colour to apply.
        rightTextColor = array.getColor(StyleableRes.SettingRelativeLayout_rightTextColor, ContextCompat.getColor(context, ColorRes.colorRightText))
        nameTextColor = array.getColor(StyleableRes.SettingRelativeLayout_nameTextColor, ContextCompat.getColor(context, ColorRes.colorText))
        secondTextColor = array.getColor(StyleableRes.SettingRelativeLayout_secondTextColor, ContextCompat.getColor(context, ColorRes.colorText))
        secondHintColor = array.getColor(StyleableRes.SettingRelativeLayout_secondHintColor, ContextCompat.getColor(context, ColorRes.colorHint))
        secondMarginEnd = array.getDimensionPixelSize(StyleableRes.SettingRelativeLayout_secondMarginEnd, -1)
        arrowMarginEnd = array.getDimensionPixelSize(StyleableRes.SettingRelativeLayout_arrowMarginEnd, -1)
        secondGravity = array.getInt(StyleableRes.SettingRelativeLayout_secondGravity, 1)
        secondBold = array.getBoolean(StyleableRes.SettingRelativeLayout_secondBold, false)
        arrowImageRes = array.getResourceId(StyleableRes.SettingRelativeLayout_arrowImage, -1)
        guidelinePercent = array.getFloat(StyleableRes.SettingRelativeLayout_guidelinePercent, 0f)
        secondMaxLines = array.getInt(StyleableRes.SettingRelativeLayout_secondMaxLines, 1)
        // The array is recycled only after the last read, and initViews runs after that because it
        // depends on every field set above.
        array.recycle()
        initViews()
    }

    private fun initViews() {
        // With attachToRoot true, the layout's views become children of this view and the call
        // returns this view itself, so rootView is this layout.
        val view = LayoutInflater.from(context).inflate(LayoutIds.settingRelativeLayout, this, true)
        rootView = view
        nameTextView =
                rootView.findViewById<View>(ResourceIds.mTvName) as TextView
        secondTextView =
                rootView.findViewById<View>(ResourceIds.tvSecondName) as TextView
        rightTextView =
                rootView.findViewById<View>(ResourceIds.mTvEquipmengAddress) as TextView
        arrowImageView =
                rootView.findViewById<View>(ResourceIds.idArrow) as ImageView
        lineView = rootView.findViewById(ResourceIds.line)
        verticalGuideLine =
                rootView.findViewById<View>(ResourceIds.verticalGuideLine1) as Guideline
        // 0 keeps the layout's text size; the value is already in pixels from
        // getDimensionPixelSize, hence COMPLEX_UNIT_PX.
        if (nameTextSize > 0) {
            nameTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    nameTextSize.toFloat()
            )
        }
        if (secondTextSize > 0) {
            secondTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    secondTextSize.toFloat()
            )
        }

        // For example, 3 lets the middle text wrap to three lines and 1 forces a single line; 0 or
        // a negative value leaves the layout's setting.
        if (secondMaxLines > 1) {
            secondTextView.maxLines = secondMaxLines
        }

        if (secondMaxLines == 1) {
            secondTextView.isSingleLine = true
        }

        if (guidelinePercent > 0) {
            verticalGuideLine.setGuidelinePercent(guidelinePercent)
        }
        if (nameDrawableEndRes != -1) {
            setNameDrawableEnd(nameDrawableEndRes)
        }
        if (nameDrawableStartRes != -1) {
            setNameDrawableStart(nameDrawableStartRes)
        }
        // The params are changed and then assigned back, which makes the view request a new layout
        // with the new margin.
        if (secondMarginEnd >= 0) {
            val params =
                    secondTextView.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = secondMarginEnd
            secondTextView.layoutParams = params
        }
        if (arrowMarginEnd >= 0) {
            val params =
                    arrowImageView.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = arrowMarginEnd
            arrowImageView.layoutParams = params
        }
        // Empty attribute strings are skipped, so the text and hint defined in the layout stay.
        if (!TextUtils.isEmpty(secondHint)) {
            secondTextView.hint = secondHint
        }
        if (!TextUtils.isEmpty(secondText)) {
            secondTextView.text = secondText
        }
        if (!TextUtils.isEmpty(nameText)) {
            nameTextView.text = nameText
        }
        // Colours are always applied because they never hold a sentinel.
        nameTextView.setTextColor(nameTextColor)
        secondTextView.setTextColor(secondTextColor)
        secondTextView.setHintTextColor(secondHintColor)
        if (secondGravity == 1) {
            secondTextView.gravity = Gravity.END
        } else {
            secondTextView.gravity = Gravity.START
        }
        if (secondBold) {
            secondTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            secondTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        if (secondEllipsizeStart) {
            secondTextView.ellipsize = TextUtils.TruncateAt.START
        } else {
            secondTextView.ellipsize = TextUtils.TruncateAt.END
        }
        rightTextView.setTextColor(rightTextColor)
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.text = rightText
        }
        lineView.visibility = if (lineVisible) View.VISIBLE else View.GONE
        // Order matters, because each later step overrides the earlier one. For example,
        // arrowVisible=false gives INVISIBLE, iconShow=true then gives GONE, and a set arrowImage
        // finally makes it VISIBLE with that image.
        arrowImageView.visibility = if (arrowVisible) View.VISIBLE else View.INVISIBLE
        if (iconShow) {
            arrowImageView.visibility = View.GONE
        }
        if (arrowImageRes != -1) {
            arrowImageView.visibility = View.VISIBLE
            arrowImageView.setImageResource(arrowImageRes)
        }
    }

    fun getLeftText(): String {
        return nameTextView.textOf()
    }

    fun getRightIcon(): View {
        return arrowImageView
    }

    fun getRightText(): String {
        return rightTextView.textOf()
    }

    fun getRightTextView(): TextView {
        return rightTextView
    }

    /**
     * Surrounding whitespace is trimmed from the returned value.
     */
    fun getSecondText(): String {
        return secondTextView.text.toString().trim()
    }

    fun getSecondView(): TextView {
        return secondTextView
    }

    /**
     * Updates the field and the view together: true shows the arrow and false removes it from
     * layout with GONE.
     */
    fun setIconShow(show: Boolean) {
        iconShow = show
        arrowImageView.visibility = if (iconShow) View.VISIBLE else View.GONE
    }

    /**
     * Empty text is ignored, so this call cannot clear the name label.
     */
    fun setLeftText(text: String) {
        if (!TextUtils.isEmpty(text)) {
            nameTextView.text = text
        }
    }

    /**
     * Errors while resolving the resource are caught and printed, and a null drawable leaves the
     * label unchanged.
     */
    fun setNameDrawableEnd(@DrawableRes mNameDrawableEndRed: Int) {
        try {
            val drawable =
                    ContextCompat.getDrawable(context, mNameDrawableEndRed)
            if (drawable != null) {
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setNameDrawableStart(@DrawableRes mNameDrawableStart: Int) {
        try {
            val drawable =
                    ContextCompat.getDrawable(context, mNameDrawableStart)
            if (drawable != null) {
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or empty input clears the right-hand text.
     */
    fun setRightText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            rightTextView.text = ""
        } else {
            rightTextView.text = text
        }
    }

    /**
     * The argument is a colour resource id that is resolved here, not a packed ARGB colour value.
     */
    fun setRightTextColor(color: Int) {
        rightTextView.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Null or empty input clears the middle text.
     */
    fun setSecondText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            secondTextView.text = text
        } else {
            secondTextView.text = ""
        }
    }

    /**
     * Like setRightTextColor, this takes a colour resource id.
     */
    fun setSecondTextColor(color: Int) {
        secondTextView.setTextColor(ContextCompat.getColor(context, color))
    }
}
