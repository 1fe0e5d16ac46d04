/*
 * Shows a list of strings as checkbox tags in a flex layout. Selection mode, the indicator flag,
 * the item background and the text color come from XML attributes. setTags rebuilds every child
 * with 10dp right and top margins. dispatchTouchEvent blocks all touches in indicator mode and
 * enforces single choice in mode 1. Other modes let tags toggle freely. getSelectedList reads the
 * checked state back by child index.
 */
package com.taltatix.baseui.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.DrawableRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.StyleableRes

class MyFlexboxLayout : FlexboxLayout {

    /**
     * -1 turns off selection handling and 1 means single choice; any other value leaves the tags
     * toggling independently.
     */
    private var selectionMode: Int = -1

    // 保存选中的位置
    private var selectedPositions: Set<Int> = emptySet()

    /**
     * The 10dp gaps are converted to pixels once, when the view is constructed.
     */
    private var horizontalSpacing = DensityUtil.dpToPx(context, 10f)
    private var verticalSpacing = DensityUtil.dpToPx(context, 10f)

    private var itemBackgroundRes: Int = -1
    private var itemTextColor: Int = -1
    /**
     * Shown as the only tag when setTags gets an empty list.
     */
    private var emptyText: String = "暂无"

    private var tags: List<String> = listOf()

    fun setTags(list: List<String>) {
        tags = list
        // The tags replace those of an earlier call; an empty list adds one placeholder tag
        // without the item color.
        removeAllViews()
        if (list.isNotEmpty()) {
            addAllTags()
        } else {
            addEmptyTag(emptyText)
        }
    }

    private val mLayoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Kotlin property initializers, including indicatorFlag's false, run before this body. The
     * attribute values read here therefore stick. The defaults are mode -1, no indicator, bgTag
     * and colorGray.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val a = context.obtainStyledAttributes(attr, StyleableRes.MyFlexboxLayout)
        selectionMode = a.getInt(StyleableRes.MyFlexboxLayout_selectionMode, -1)
        indicatorFlag = a.getBoolean(StyleableRes.MyFlexboxLayout_indicatorFlag, false)
        itemBackgroundRes = a.getResourceId(StyleableRes.MyFlexboxLayout_itemBackground, DrawableRes.bgTag)
        itemTextColor = a.getColor(StyleableRes.MyFlexboxLayout_itemTextColor, ContextCompat.getColor(context, ColorRes.colorGray))
        a.recycle()
    }

    private fun addCheckableTag(text: String) {
        // Inflating with a null root leaves the tag without layout params, so they are built in
        // code below.
        val tagView = mLayoutInflater.inflate(LayoutIds.layoutCheckTag, null) as AppCompatCheckBox
        tagView.text = text
        tagView.setBackgroundResource(itemBackgroundRes)
        tagView.setTextColor(itemTextColor)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = horizontalSpacing
        layoutParams.topMargin = verticalSpacing
        layoutParams.setFlexGrow(0.0f)
        tagView.layoutParams = layoutParams
        this.addView(tagView)
    }

    /**
     * Uses the same checkbox layout as real tags, so getSelectedList's cast still holds. The tag
     * keeps the layout's own text color.
     */
    private fun addEmptyTag(text: String) {
        val tagView = mLayoutInflater.inflate(LayoutIds.layoutCheckTag, null) as AppCompatCheckBox
        tagView.text = text
        tagView.setBackgroundResource(DrawableRes.bgEmptyTag)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = horizontalSpacing
        layoutParams.topMargin = verticalSpacing
        layoutParams.setFlexGrow(0.0f)
        tagView.layoutParams = layoutParams
        this.addView(tagView)
    }

    private var indicatorFlag: Boolean = false

    /**
     * Calling this overrides the XML value; true makes the layout display-only.
     */
    fun setIndicatorFlag(flag: Boolean) {
        indicatorFlag = flag
    }

    /**
     * 添加标签
     */
    private fun addAllTags() {
        tags.forEach { addCheckableTag(it) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Consuming every event without dispatching means no tag ever receives a touch.
        if (indicatorFlag) {
            return true
        }
        val selectedList = getSelectedList()
        // With nothing checked, a tap in single choice mode simply checks that tag.
        if (selectionMode == -1 || selectedList.isEmpty()) return super.dispatchTouchEvent(ev)

        // 单选
        if (selectionMode == 1) {
            // In single choice mode the checked tag is unchecked when a pressed tag is released,
            // before that tag's posted click toggles it, so the tapped tag ends up the only
            // checked one.
            val checkableView = getChildAt(selectedList.first()) as AppCompatCheckBox
            val handled = super.dispatchTouchEvent(ev)
            // Tracing tags 0–2 with tag 1 checked: tapping tag 2 unchecks 1, and the click then
            // checks 2. Tapping tag 1 itself unchecks it, and its click re-checks it, so the
            // selection is unchanged.
            if (ev.actionMasked == MotionEvent.ACTION_UP && (0 until childCount).any { getChildAt(it).isPressed }) {
                checkableView.isChecked = false
            }
            return handled
        }
        // 多选

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the indices of the checked children in ascending order. Every child must be an
     * AppCompatCheckBox.
     */
    fun getSelectedList(): List<Int>{
        val result = ArrayList<Int>()
        for (index in 0 until childCount) {
            val checkableView = getChildAt(index) as AppCompatCheckBox
            if (checkableView.isChecked) {
                result.add(index)
            }
        }
        return result
    }
}
