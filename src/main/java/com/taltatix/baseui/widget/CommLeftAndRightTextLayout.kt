/*
 * Shows a left label and a right value in an inflated horizontal container, styled once from XML
 * attributes. The constructor reads every attribute into fields, then initView applies them to the
 * two text views and the container. Most settings are applied only when they differ from a neutral
 * default, so the layout file's own values stay otherwise. After construction only the texts
 * change, through the two setters, and callers needing more get the right TextView itself.
 */
package com.taltatix.baseui.widget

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
import com.pelmeza.baseui.R

class CommLeftAndRightTextLayout(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private lateinit var llContainer: LinearLayout
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView
    /**
     * Left max-lines value that counts as unset; only a different attribute value is applied to
     * the left view.
     */
    private val defaultMaxLines = 4

    private var leftText: String = ""
    private var rightText: String = ""
    /**
     * These starting colours are replaced in init by the attribute values or their colour-resource
     * defaults.
     */
    private var leftTextColor: Int = Color.parseColor("#999999")
    private var rightTextColor: Int = Color.parseColor("#242424")
    private var leftMaxLines = defaultMaxLines
    private var rightMaxLines = 2
    private var leftGravity = GRAVITY_START
    private var rightGravity = GRAVITY_START
    private var rightBold = false
    private var leftBold = false
    private var leftTextSize = 0
    private var rightTextSize = 0
    private var rightMarginLeft = 0
    private var rightPaddingLeft = 0
    /**
     * Holds WIDTH_WRAP_CONTENT or WIDTH_MATCH_PARENT; any other value leaves the right view's
     * width as the layout set it.
     */
    private var rightWidthMode = 0
    /**
     * -1 marks no drawable; initView attaches one only for an id above zero.
     */
    private var leftDrawableRes = -1
    private var rightDrawableRes = -1

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.commLeftAndRightTextLayout)
        leftText = typedArray.getString(R.styleable.commLeftAndRightTextLayout_commLeftText) ?: ""
        rightText = typedArray.getString(R.styleable.commLeftAndRightTextLayout_commRightText) ?: ""
        rightBold = typedArray.getBoolean(R.styleable.commLeftAndRightTextLayout_commRightBold, false)
        leftBold = typedArray.getBoolean(R.styleable.commLeftAndRightTextLayout_commLeftBold, false)
        leftMaxLines = typedArray.getInt(R.styleable.commLeftAndRightTextLayout_commLeftMaxLines, defaultMaxLines)
        rightMaxLines = typedArray.getInt(R.styleable.commLeftAndRightTextLayout_commRightMaxLines, 2)
        leftTextColor = typedArray.getColor(R.styleable.commLeftAndRightTextLayout_commLeftTextColor, ContextCompat.getColor(context, R.color.grayText))
        leftGravity = typedArray.getInt(R.styleable.commLeftAndRightTextLayout_commLeftGravity, GRAVITY_START)
        rightTextColor = typedArray.getColor(R.styleable.commLeftAndRightTextLayout_commRightTextColor, ContextCompat.getColor(context, R.color.darkText))
        rightGravity = typedArray.getInt(R.styleable.commLeftAndRightTextLayout_commRightGravity, GRAVITY_START)
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.commLeftAndRightTextLayout_commLeftTextSize, 0)
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.commLeftAndRightTextLayout_commRightTextSize, 0)
        rightMarginLeft = typedArray.getDimensionPixelSize(R.styleable.commLeftAndRightTextLayout_commRightMarginLeft, 0)
        rightPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.commLeftAndRightTextLayout_commRightPaddingLeft, 0)
        rightWidthMode = typedArray.getInt(R.styleable.commLeftAndRightTextLayout_commRightWidthMode, WIDTH_WRAP_CONTENT)
        leftDrawableRes = typedArray.getResourceId(R.styleable.commLeftAndRightTextLayout_commLeftDrawableRes, -1)
        rightDrawableRes = typedArray.getResourceId(R.styleable.commLeftAndRightTextLayout_commRightDrawableRes, -1)
        typedArray.recycle()
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.comm_left_and_right_text_layout, this, true)
        llContainer = view.findViewById(R.id.mLLContainer)
        tvLeft = view.findViewById(R.id.mTvLeft)
        tvRight = view.findViewById(R.id.mTvRight)
        // 2 keeps the layout's setting, 3 or more is applied as is, 1 switches to single-line, and
        // 0 or less changes nothing; for example 5 allows at most five lines.
        if (rightMaxLines > 2) {
            tvRight.maxLines = rightMaxLines
        }
        if (rightMaxLines == 1) {
            tvRight.isSingleLine = true
        }
        if (leftMaxLines != defaultMaxLines) {
            tvLeft.maxLines = leftMaxLines
        }
        // Sets the left padding and zeroes the other three sides, replacing any padding the layout
        // gave the right view; with the default 0 this still runs.
        if (rightPaddingLeft >= 0) {
            tvRight.setPadding(rightPaddingLeft, 0, 0, 0)
        }
        //设置字体样式
        if (rightBold) {
            //加粗
            tvRight.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // leftBold matters only here: with rightBold set, the left view is reset to normal
            // weight unless leftBold is true; without rightBold both keep the layout's typeface.
            if (!leftBold) {
                tvLeft.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
        tvLeft.setTextColor(leftTextColor)
        tvRight.setTextColor(rightTextColor)
        // Sizes come from getDimensionPixelSize, so they are applied in px; 0, the default, keeps
        // the layout's size.
        if (leftTextSize > 0) {
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        }
        if (rightTextSize > 0) {
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
        }

        if (rightMarginLeft > 0) {
            // The cast requires the right view's parent to be a LinearLayout; otherwise
            // construction throws.
            val layoutParams = tvRight.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(rightMarginLeft, 0, 0, 0)
        }
        // Empty attributes leave whatever text the layout file set.
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.text = leftText
        }
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.text = rightText
        }
        // The left drawable goes at the start position and the right one at the end, each at its
        // intrinsic size.
        if (leftDrawableRes > 0) {
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    leftDrawableRes
                ),
                null,
                null,
                null
            )
        }
        if (rightDrawableRes > 0) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    context,
                    rightDrawableRes
                ),
                null
            )
        }
        //设置右侧宽度模式
        if (rightWidthMode == WIDTH_WRAP_CONTENT) {
            //wrap_content
            val layoutParams = tvRight.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = LayoutParams.WRAP_CONTENT
        } else if (rightWidthMode == WIDTH_MATCH_PARENT) {
            val layoutParams = tvRight.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = LayoutParams.MATCH_PARENT
        }
        // Left gravity positions the children inside the container rather than the left text;
        // unknown values fall back to start, and 1 centres them horizontally.
        if (leftGravity == GRAVITY_START) {
            llContainer.gravity = Gravity.START
        } else if (leftGravity == GRAVITY_CENTER) {
            llContainer.gravity = Gravity.CENTER_HORIZONTAL
        } else if (leftGravity == GRAVITY_END) {
            llContainer.gravity = Gravity.END
        } else {
            //默认左对齐
            llContainer.gravity = Gravity.START
        }
        // Right gravity aligns the text inside the right view itself, using the same 0/1/2 mapping
        // and the same start fallback.
        if (rightGravity == GRAVITY_START) {
            tvRight.gravity = Gravity.START
        } else if (rightGravity == GRAVITY_CENTER) {
            tvRight.gravity = Gravity.CENTER_HORIZONTAL
        } else if (rightGravity == GRAVITY_END) {
            tvRight.gravity = Gravity.END
        } else {
            //默认左对齐
            tvRight.gravity = Gravity.START
        }
    }

    /**
     * Gives callers direct access for styling the attributes do not cover.
     */
    fun getRightTextView(): TextView {
        return tvRight
    }

    fun setLeftText(leftText: String) {
        tvLeft.text = leftText
    }

    /**
     * Null and empty both clear the right text, unlike construction, where an empty attribute
     * leaves the layout's text.
     */
    fun setRightText(rightText: String?) {
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.text = rightText
        } else {
            tvRight.text = ""
        }
    }

    /**
     * Integer codes compared against the gravity and width-mode attribute values read in init.
     */
    companion object {
        private const val GRAVITY_START = 0//左对齐
        private const val GRAVITY_CENTER = 1//居中对齐
        private const val GRAVITY_END = 2//右对齐
        private const val WIDTH_WRAP_CONTENT = 0//右侧宽度自适应
        private const val WIDTH_MATCH_PARENT = 1//右侧宽度填充父布局
    }
}
