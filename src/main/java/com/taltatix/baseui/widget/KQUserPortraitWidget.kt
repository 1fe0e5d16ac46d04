/*
 * Shows a user's avatar image, or the first character of their name in a badge when there is no
 * avatar URL. The constructor reads size and circle from XML before inflating, because initViews
 * applies both: circle picks the badge background and the image shape, and mSize sets both
 * children's width and height. bindUser then decides which of the two children is visible.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.helper.loadAvatar
import com.blankj.utilcode.util.SizeUtils
import com.pelmeza.basecore.NiceImageView
import com.pelmeza.basecore.entity.GenderEnum
import com.pelmeza.baseui.DrawableRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.StyleableRes

/**
 * 优先展示头像，无头像则展示名字
 */
class KQUserPortraitWidget : ConstraintLayout {
    private lateinit var mTvSimpleName: TextView
    private lateinit var mIvPortrait: NiceImageView
    var circle = false
    /**
     * The 45 only holds until the constructor runs, which replaces it with the size attribute or,
     * if that is absent, 44sp in pixels.
     */
    var mSize = 45

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val array = context.obtainStyledAttributes(attr, StyleableRes.KQUserPortraitWidget)

        mSize = array.getDimensionPixelSize(StyleableRes.KQUserPortraitWidget_size, SizeUtils.sp2px(44f))
        circle = array.getBoolean(StyleableRes.KQUserPortraitWidget_circle, false)
        array.recycle()
        // Runs after the attribute reads because it uses circle and mSize; assigning either
        // property later does not reshape or resize the views.
        initViews()
    }

    private fun initViews() {
        // Attached to this layout, so the returned view is this widget itself and the lookups
        // search its newly added children.
        val view = LayoutInflater.from(context).inflate(LayoutIds.layoutUserPortrait, this, true)
        mTvSimpleName = view.findViewById(ResourceIds.mTvSimpleName)
        mIvPortrait = view.findViewById(ResourceIds.mIvPortrait)
        if (circle) {
            mTvSimpleName.setBackgroundResource(DrawableRes.bgCircle)
        } else {
            mTvSimpleName.setBackgroundResource(DrawableRes.bgRect)
        }
        mIvPortrait.setCircle(circle)
        val layoutParams = mTvSimpleName.layoutParams
        layoutParams.height = mSize
        layoutParams.width = mSize
        mTvSimpleName.layoutParams = layoutParams
        val layoutParams1 = mIvPortrait.layoutParams
        layoutParams1.height = mSize
        layoutParams1.width = mSize
        mIvPortrait.layoutParams = layoutParams1

    }

    fun bindUser(
        avatarUrl: String?,
        name: String?,
        gender: String?
    ) {
        // isEmpty treats null and "" alike, so either one falls back to the name badge.
        if (TextUtils.isEmpty(avatarUrl)) {
            //名字
            mIvPortrait.visibility = GONE
            mTvSimpleName.visibility = VISIBLE
            // Only the first character is shown; a null or empty name leaves the badge text blank.
            mTvSimpleName.text = name?.firstOrNull()?.toString().orEmpty()
        } else {
            mIvPortrait.visibility = VISIBLE
            mTvSimpleName.visibility = GONE
            // The last argument is true only when the gender string equals the woman gender value.
            loadAvatar(
                context,
                avatarUrl,
                mIvPortrait,
                gender == GenderEnum.WOMAN.genderValue
            )
        }

    }

}
