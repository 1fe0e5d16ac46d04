/*
 * Builds a title bar from a layout with a back button, a centered title and a right slot that
 * holds either text or an image. The constructor reads the styled attributes into fields, and
 * initView then inflates the layout and applies those fields, so the fields must be set before
 * initView runs. Clicks on either right view go to rightClickListener, which is read when the
 * click happens, so the listener can be set at any time. The back button calls onBackPressed only
 * when the context is an Activity.
 */
package com.belmemex.wnyg.widget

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
import com.belmemex.wnyg.R

class CommTitleLayout : FrameLayout {
    private lateinit var mIvBack: ImageView
    private lateinit var mTvRight: TextView

    val backView: View
        get() = mIvBack

    val tvRight: TextView
        get() = mTvRight

    /**
     * 标题
     */
    private var title: String = ""

    /**
     * Property initializers run before the constructor body, so this default only holds until the
     * attribute read overwrites it.
     */
    private var titleColor = ContextCompat.getColor(context, R.color.color_333333)

    private var rightTextColor = ContextCompat.getColor(context, R.color.color_333333)

    /**
     * -1 marks "no right image". It is also the default passed to getResourceId, so an absent
     * attribute leaves the image slot unset in initView.
     */
    private var rightImageResId = -1

    /**
     * 是否显示标题背景
     */
    private var showTitleBackground = true

    /**
     * 是否显示返回键
     */
    private var backVisible = true
    /**
     * Null means no right text. setRightText ignores null, so the text view keeps the visibility
     * the layout gives it.
     */
    private var rightText: String? = null
    private lateinit var mTvTitle: TextView

    private lateinit var mIvRight: ImageView
    /**
     * This is the only constructor, so the view can only be built with an AttributeSet, as XML
     * inflation provides.
     */
    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommTitleLayout)
        title = typedArray.getString(0) ?: ""
        titleColor = typedArray.getColor(5, ContextCompat.getColor(context, R.color.color_333333))
        rightTextColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.color_333333))
        rightText = typedArray.getString(2)
        rightImageResId = typedArray.getResourceId(1, -1)
        showTitleBackground = typedArray.getBoolean(6, true)
        backVisible = typedArray.getBoolean(4, true)
        // The attributes are already copied into fields, so the array can be recycled before
        // initView.
        typedArray.recycle()

        initView()
    }


    private fun initView() {
        // With attachToRoot true, inflate returns this layout, so each lookup below searches this
        // view's own children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_comm_title, this, true)
        val contentView = rootView.findViewById<View>(R.id.rl_root)
        mIvBack = rootView.findViewById(R.id.back)
        mTvTitle = rootView.findViewById(R.id.mTvTitle)
        mTvRight = rootView.findViewById(R.id.mTvTitleRight)
        mIvRight = rootView.findViewById(R.id.mIvTitleRight)

        // When this is false, the background stays whatever the layout defines.
        if (showTitleBackground) {
            contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        mTvTitle.text = title
        mTvTitle.setTextColor(titleColor)


        // This runs before the image branch. If both attributes are given, the text is shown first
        // and the image branch then makes the image visible without hiding the text, so both end
        // up showing.
        setRightText(rightText)

        if (rightImageResId != -1) {
            mIvRight.visibility = View.VISIBLE
            mIvRight.setImageDrawable(ContextCompat.getDrawable(context, rightImageResId))
            mIvRight.setOnClickListener {
                rightClickListener?.onRightClick(it)
            }
        }
        mIvBack.visibility = if (backVisible) VISIBLE else GONE
        mIvBack.setOnClickListener {
            // A wrapped context, such as a theme wrapper, is not an Activity, so the click then
            // does nothing.
            if (getContext() is Activity) {
                (context as Activity).onBackPressed()
            }
        }
    }

    /**
     * The image takes the slot: the text view is hidden but its text is kept, which
     * setRightViewVisible later relies on.
     */
    fun setRightImageRes(resId: Int) {
        mIvRight.visibility = View.VISIBLE
        mTvRight.visibility = GONE

        mIvRight.setImageDrawable(ContextCompat.getDrawable(context, resId))
        mIvRight.setOnClickListener {
            rightClickListener?.onRightClick(it)
        }
    }


    /**
     * A null argument changes nothing, so it cannot be used to clear existing text. The color is
     * the one read from the attributes.
     */
    fun setRightText(rightText: String?) {
        if (rightText != null) {
            mTvRight.visibility = View.VISIBLE
            mIvRight.visibility = View.GONE
            mTvRight.text = rightText
            mTvRight.setTextColor(this.rightTextColor)
            mTvRight.setOnClickListener { view ->
                rightClickListener?.onRightClick(view)
            }
        }
    }

    /**
     * Showing restores only views that have content. For example, after setRightText("Save")
     * followed by setRightImageRes, passing true shows both views, because the text is still set.
     */
    fun setRightViewVisible(visible: Boolean) {
        if (visible) {
            if (mIvRight.drawable != null) {
                mIvRight.visibility = VISIBLE
            }

            if (!TextUtils.isEmpty(mTvRight.text)) {
                mTvRight.visibility = VISIBLE
            }
        } else {
            mIvRight.visibility = GONE
            mTvRight.visibility = GONE
        }
    }

    fun setTitle(title: String) {
        this.title = title
        mTvTitle.text = this.title
    }

    /**
     * While this is null, clicks on the right views are ignored.
     */
    private var rightClickListener: RightClickListener? = null

    fun setRightClickListener(callback: RightClickListener) {
        rightClickListener = callback
    }

    interface RightClickListener {
        fun onRightClick(view: View)
    }
}
