/*
 * Shows a square avatar of mSize pixels, either as a loaded image or as the first character of a
 * name on a shaped background. The constructor reads the size and shape attributes, and initView
 * applies them to both child views. setData chooses which of the two views is visible. setCircle
 * switches the shape later but does not change the size.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.pelmeza.basecore.NiceImageView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.GenderEnum
import app.ui.helper.loadImage

class KQUserPortraitWidget : ConstraintLayout {
    private lateinit var mTvSimpleName: TextView
    private lateinit var mIvPortrait: NiceImageView
    /**
     * The size is in pixels and is applied only in initView, so assigning it afterwards does not
     * resize the views.
     */
    var mSize = 45
    private var circle = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.KQUserPortraitWidget).apply {
            // When the attribute is absent, the size falls back to 44sp in pixels, not to the 45
            // above.
            mSize =
                getDimensionPixelSize(1, SizeUtils.sp2px(44f))
            circle = getBoolean(0, false)
            recycle()
        }
        initView()
    }

    private fun initView() {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.widget_user_portrait, this, true)
        mTvSimpleName = rootView.findViewById(R.id.mTvSimpleName)
        mIvPortrait = rootView.findViewById(R.id.mIvPortrait)
        // circle is first applied here; setCircle applies later changes to the backgrounds and the
        // image shape.
        if (circle) {
            mTvSimpleName.setBackgroundResource(R.drawable.shape_circle)
        } else {
            mTvSimpleName.setBackgroundResource(R.drawable.shape_corner)
        }
        mIvPortrait.l(circle)
        // Assigning the params back makes the view pick up the new size.
        mTvSimpleName.layoutParams.let {
            it.width = mSize
            it.height = mSize
            mTvSimpleName.layoutParams = it
        }
        mIvPortrait.layoutParams.let {
            it.width = mSize
            it.height = mSize
            mIvPortrait.layoutParams = it
        }
    }

    /**
     * A null or empty URL shows the name's first character instead. For example, "Alice" shows
     * "A", and a null or empty name shows nothing. The gender string is compared with
     * GenderEnum.WOMAN.genderValue, and the result is passed to loadImage.
     */
    fun setData(avatarUrl: String?, name: String?, gender: String?) {
        if (TextUtils.isEmpty(avatarUrl)) {
            mIvPortrait.visibility = View.GONE
            mTvSimpleName.visibility = View.VISIBLE
            mTvSimpleName.text = name?.firstOrNull()?.toString() ?: ""
        } else {
            mIvPortrait.visibility = View.VISIBLE
            mTvSimpleName.visibility = View.GONE
            loadImage(context, avatarUrl, mIvPortrait, gender == GenderEnum.WOMAN.genderValue)
        }
    }

    fun setCircle(circle: Boolean) {
        this.circle = circle
        if (circle) {
            mTvSimpleName.setBackgroundResource(R.drawable.shape_circle)
        } else {
            mTvSimpleName.setBackgroundResource(R.drawable.shape_corner)
        }
        mIvPortrait.l(circle)
    }
}
