/*
 * A display-only row with a left and a right text inside a LinearLayout. The constructor reads
 * colours, sizes, line limits, boldness, drawables, margins, gravity codes and a width mode from
 * XML attributes, and initView applies them once after inflating the layout. After that, only the
 * texts change through the setters, and getRightTextView hands out the right view for any further
 * styling. The gravity and width codes are plain ints compared against the companion constants.
 */
package com.belmemex.wnyg.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belmemex.wnyg.R

/**
 * @description:公共左右边文字显示，文字对齐方式左中右，只展示文字，不可输入
 *  @param: widthMode 文字控件宽度是包裹内容还是占满
 *  @param: rightGravity 右边文字对齐方式
 *  @param: leftGravity 左边文字对齐方式
 */
class CommLeftAndRightTextLayout : FrameLayout {

    private lateinit var llContainer: LinearLayout
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView

    /**
     * 左边文字和右边文字之间默认的间距
     */
    private val spacing = 4

    private var widthMode = WIDTH_WRAP
    /**
     * The constructor always replaces both colours, using a colour resource as the fallback when
     * the attribute is missing.
     */
    private var leftTextColor: Int = Color.parseColor("#999999")
    private var rightTextColor: Int = Color.parseColor("#242424")

    //最多展示几行文字
    private var rightMaxLines : Int = 2
    private var leftMaxLines : Int = 4

    private var leftDrawableRes = -1
    private var rightDrawableRes = -1

    private var leftGravity = GRAVITY_START
    private var rightGravity = GRAVITY_START

    private var leftText = ""
    private var rightText = ""
    private var rightBold = false
    private var leftBold = false

    /**
     * Zero means the text size from the inflated layout is kept.
     */
    private var leftTextSize = 0
    private var rightTextSize = 0

    private var rightMarginLeft = 0
    private var rightPaddingLeft = 0

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val array = context.obtainStyledAttributes(attr, R.styleable.CommLeftAndRightTextLayout)
        leftText = array.getString(2) ?: ""
        rightText = array.getString(8) ?: ""
        leftMaxLines = array.getInt(5, 4)
        rightMaxLines = array.getInt(12, 2)
        leftTextColor = array.getColor(4, ContextCompat.getColor(context, 2131099859))
        rightTextColor = array.getColor(9, ContextCompat.getColor(context, 2131099758))
        leftTextSize = array.getDimensionPixelSize(6, 0)
        rightTextSize = array.getDimensionPixelSize(14, 0)
        rightGravity = array.getInt(10, GRAVITY_START)
        leftGravity = array.getInt(0, GRAVITY_START)

        rightMarginLeft = array.getDimensionPixelSize(15, 0)
        rightBold = array.getBoolean(16, false)
        leftBold = array.getBoolean(3, false)
        widthMode = array.getInt(11, WIDTH_WRAP)
        leftDrawableRes = array.getResourceId(1, -1)
        rightDrawableRes = array.getResourceId(7, -1)
        rightPaddingLeft = array.getDimensionPixelSize(13, 0)

        // Every attribute is read before recycle, and initView comes last because it reads all of
        // these fields.
        array.recycle()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(2131493436, this, true)
        llContainer = rootView.findViewById(R.id.mLLContainer)
        tvLeft = rootView.findViewById(R.id.mTvLeft)
        tvRight = rootView.findViewById(R.id.mTvRight)
        // Only limits above 2 are applied, and 1 switches to single-line mode. For example, 3 sets
        // maxLines to 3, while the default 2 or a 0 leave the layout's own setting.
        if (rightMaxLines > 2) {
            tvRight.maxLines = rightMaxLines
        }

        if (rightMaxLines == 1) {
            tvRight.isSingleLine = true
        }

        tvLeft.maxLines = leftMaxLines

        if (rightPaddingLeft >= 0) {
            // The default 0 passes the check, so tvRight's padding is always set, and any padding
            // the layout gave tvRight is replaced by zero on its top, right and bottom.
            tvRight.setPadding(rightPaddingLeft, 0, 0, 0)
        }

        // leftBold makes tvLeft bold, and stops tvLeft being reset to normal when the right text
        // is bold.
        if (rightBold) {
            tvRight.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (!leftBold) {
                tvLeft.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
        // Runs after the right-bold branch, so leftBold always wins for tvLeft.
        if (leftBold) {
            tvLeft.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        tvLeft.setTextColor(leftTextColor)
        tvRight.setTextColor(rightTextColor)

        if (leftTextSize > 0) {
            // getDimensionPixelSize already returned pixels, so the size is set in PX units to
            // avoid scaling it a second time.
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        }

        if (rightTextSize > 0) {
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
        }

        if (rightMarginLeft > 0) {
            // The existing params are changed in place with no new layout request; this takes
            // effect because it runs during construction, before the view is first laid out.
            val layoutParams: LinearLayout.LayoutParams = tvRight.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(rightMarginLeft, 0, 0, 0)
        }

        // An empty attribute leaves the text from the inflated layout.
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.text = leftText
        }

        if (!TextUtils.isEmpty(rightText)) {
            tvRight.text = rightText
        }

        // The default of -1 means no drawable; the left icon goes at tvLeft's left edge and the
        // right icon at tvRight's right edge.
        if (leftDrawableRes > 0) {
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, leftDrawableRes), null, null, null)
        }

        if (rightDrawableRes > 0) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, rightDrawableRes), null)
        }

        //文字控件，需要是宽度自动包裹内容还是占满
        if (widthMode == WIDTH_WRAP) {
            (tvRight.layoutParams as LinearLayout.LayoutParams).width = LayoutParams.WRAP_CONTENT
        } else if (widthMode == WIDTH_MATCH) {
            (tvRight.layoutParams as LinearLayout.LayoutParams).width = LayoutParams.MATCH_PARENT
        }

        //改变left的文字对齐方式，默认为start
        if (leftGravity == GRAVITY_START) {
            // The left gravity is set on llContainer rather than on tvLeft, so it positions the
            // container's children.
            llContainer.gravity = Gravity.START
        } else if (leftGravity == GRAVITY_CENTER) {
            llContainer.gravity = Gravity.CENTER_HORIZONTAL
        } else if (leftGravity == GRAVITY_END) {
            llContainer.gravity = Gravity.END
        } else {
            // Any unknown code falls back to START; the right-gravity chain below does the same.
            llContainer.gravity = Gravity.START
        }

        //改变right的文字对齐方式，默认为start
        if (rightGravity == GRAVITY_START) {
            // This aligns text inside tvRight, so it only shows when tvRight is wider than its
            // text, for example in WIDTH_MATCH mode.
            tvRight.gravity = Gravity.START
        } else if (rightGravity == GRAVITY_CENTER) {
            tvRight.gravity = Gravity.CENTER_HORIZONTAL
        } else if (rightGravity == GRAVITY_END) {
            tvRight.gravity = Gravity.END
        } else {
            tvRight.gravity = Gravity.START
        }

    }

    /**
     * Gives callers the view itself, so they can style it beyond what the attributes allow.
     */
    fun getRightTextView(): TextView {
        return tvRight
    }

    fun setLeftText(leftText: String) {
        tvLeft.text = leftText
    }

    /**
     * Null or empty input clears the right text to an empty string.
     */
    fun setRightText(rightText: String?) {
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.text = rightText
        } else {
            tvRight.text = ""
        }
    }

    /**
     * The attribute ints are compared against these values, so the XML must supply 0, 1 or 2 for
     * gravity and 0 or 1 for width.
     */
    companion object {

        //gravity相关属性，0时居左，1居中，2居右
        private var GRAVITY_START = 0
        private var GRAVITY_CENTER = 1
        private var GRAVITY_END = 2

        //设置文字布局宽度模式，默认包裹内容
        private var WIDTH_WRAP = 0
        private var WIDTH_MATCH = 1

    }

}
