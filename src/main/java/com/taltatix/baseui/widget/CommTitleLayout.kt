/*
 * Builds a title bar from an inflated layout with a back button, a title text and a right-side
 * slot holding a text, an image or both. The constructor reads attributes into fields and initView
 * applies them. Both right views forward clicks to one shared listener that is looked up at click
 * time, so setRightClickListener may be called before or after the right view is set up. The back
 * button calls onBackPressed on the hosting Activity.
 */
package com.taltatix.baseui.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelmeza.baseui.R

class CommTitleLayout(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvTitleRight: TextView
    private lateinit var ivRight: ImageView

    private var title: String = ""
    /**
     * Property initializers run before init, so these resource defaults are in place and are then
     * overwritten from attributes.
     */
    private var titleColor = ContextCompat.getColor(context, R.color.defaultText)
    private var rightTextColor = ContextCompat.getColor(context, R.color.defaultText)
    /**
     * Null, not empty, means no right text; setRightText ignores null.
     */
    private var rightText: String? = null

    private var rightImageRes: Int = -1
    private var showTitleBackground: Boolean = true
    private var backVisible = true
    private var rightClickListener: OnRightClickListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.CommTitleLayout)
        title = typedArray.getString(R.styleable.CommTitleLayout_titleText) ?: ""
        titleColor = typedArray.getColor(R.styleable.CommTitleLayout_titleTextColor, ContextCompat.getColor(context, R.color.defaultText))
        rightTextColor = typedArray.getColor(R.styleable.CommTitleLayout_titleRightTextColor, ContextCompat.getColor(context, R.color.defaultText))
        rightText = typedArray.getString(R.styleable.CommTitleLayout_titleRightText)
        rightImageRes = typedArray.getResourceId(R.styleable.CommTitleLayout_titleRightImageRes, -1)
        showTitleBackground = typedArray.getBoolean(R.styleable.CommTitleLayout_titleShowBackground, true)
        //返回按钮是否显示
        backVisible = typedArray.getBoolean(R.styleable.CommTitleLayout_titleBackVisible, true)
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.comm_title_layout, this, true)
        val titleBackground = view.findViewById<View>(R.id.title_background)
        ivBack = view.findViewById(R.id.back)
        tvTitle = view.findViewById(R.id.mTvTitle)
        tvTitleRight = view.findViewById(R.id.mTvTitleRight)
        ivRight = view.findViewById(R.id.mIvTitleRight)
        if (showTitleBackground) {
            titleBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.titleBackground))
        }
        tvTitle.text = title
        tvTitle.setTextColor(titleColor)
        // Text is applied first, and the image block below shows the image again. If both
        // attributes are set, both right views end up visible.
        setRightText(rightText)
        if (rightImageRes != -1) {
            ivRight.visibility = View.VISIBLE
            ivRight.setImageDrawable(ContextCompat.getDrawable(context, rightImageRes))
            ivRight.setOnClickListener { v ->
                rightClickListener?.onRightClick(v)
            }
        }
        ivBack.visibility = if (backVisible) View.VISIBLE else View.GONE
        // Only an Activity context can go back; in any other context, such as a wrapper, the click
        // does nothing.
        ivBack.setOnClickListener {
            //结束当前界面
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
    }

    fun setRightClickListener(callback: OnRightClickListener) {
        rightClickListener = callback
    }

    fun interface OnRightClickListener {
        fun onRightClick(view: View)
    }

    /**
     * Switches the slot to image mode by hiding the text view. The text stays set, so
     * setRightViewVisible(true) can show both again.
     */
    fun setRightImageRes(resId: Int) {
        ivRight.visibility = View.VISIBLE
        tvTitleRight.visibility = View.GONE
        ivRight.setImageDrawable(ContextCompat.getDrawable(context, resId))
        ivRight.setOnClickListener { v ->
            rightClickListener?.onRightClick(v)
        }

    }

    /**
     * Null leaves both views untouched. Any non-null value, even an empty one, switches to text
     * mode with the colour from attributes.
     */
    fun setRightText(rightText: String?) {
        if (rightText != null) {
            tvTitleRight.visibility = View.VISIBLE
            ivRight.visibility = View.GONE
            tvTitleRight.text = rightText
            tvTitleRight.setTextColor(rightTextColor)
            tvTitleRight.setOnClickListener { v ->
                rightClickListener?.onRightClick(v)
            }
        }
    }

    /**
     * Showing restores only views with content, a drawable for the image or non-empty text for the
     * label; hiding always hides both.
     */
    fun setRightViewVisible(visible: Boolean) {
        if (visible) {
            if (ivRight.drawable != null) {
                ivRight.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(tvTitleRight.text)) {
                tvTitleRight.visibility = View.VISIBLE
            }
        } else {
            ivRight.visibility = View.GONE
            tvTitleRight.visibility = View.GONE
        }
    }

    fun setTitle(title: String) {
        this.title = title
        tvTitle.text = this.title
    }

    fun getBackView(): View {
        return ivBack
    }

    /**
     * Returns the right text view even while it is hidden.
     */
    fun getTvRight(): TextView {
        return tvTitleRight
    }
}
