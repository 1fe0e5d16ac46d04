/*
 * Shows a text label beside an icon that flips between 0 and 180 degrees. The constructor reads
 * both values from XML attributes and then inflates and binds the child views. The public methods
 * rely on those lateinit views being set during init.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmemex.wnyg.R

/**
 * @Description:    文字加可旋转图标的组合控件
 */
class TextViewIconRotationWidget(
    context: Context,
    attr: AttributeSet
): LinearLayout(context, attr) {
    private lateinit var mTvContent: TextView
    private lateinit var mIvIcon: ImageView

    private var contentText = ""
    private var iconResId = -1

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.TextViewIconRotationWidget)
        // Styleable index 1 holds the text and index 0 the icon. A missing text becomes an empty
        // string and a missing icon leaves -1.
        contentText = typedArray.getString(1) ?: ""
        iconResId = typedArray.getResourceId(0, -1)
        typedArray.recycle()
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context)
            .inflate(
                2131493911,
                this,
                true
            )
        mTvContent = view.findViewById(R.id.mTvContent)
        mIvIcon = view.findViewById(R.id.mIvIcon)
        // 绑定内容
        mTvContent.text = contentText

        // 设置图标
        if (iconResId > 0) {
            // Only an id above zero is applied, so the -1 default leaves the image view unchanged.
            mIvIcon.setImageResource(iconResId)
        }
    }

    fun toggleIconRotation() {
        // Any rotation other than exactly 180, including one set elsewhere, counts as upright, so
        // the icon snaps to 180.
        if (mIvIcon.rotation == 180f) {
            mIvIcon.rotation = 0f
        } else {
            mIvIcon.rotation = 180f
        }
    }

    fun setTextContent(text: String) {
        mTvContent.text = text
    }
}
