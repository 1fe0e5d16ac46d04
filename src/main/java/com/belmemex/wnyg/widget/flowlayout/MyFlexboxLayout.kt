/*
 * Shows a list of strings as checkbox tags that wrap across rows, with one inflated checkbox per
 * string. setTags clears and rebuilds the children, so the indices from getSelectedList follow the
 * order of the last list passed in. Spacing, background, text color, select mode and indicatorFlag
 * are read once from XML in init. Every touch then runs through dispatchTouchEvent: indicatorFlag
 * swallows it, and select mode 1 unchecks the earlier box when another tag is released.
 */
package com.belmemex.wnyg.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.just.agentweb.R as AgentWebR
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R

/**
 * 基于FlexboxLayout封装的自动换行流式布局
 */
class MyFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : FlexboxLayout(context, attr) {

    //0:not selected only one;1:can be selected only one;2:can be selected more than one
    private var selectMode = -1

    //当前选中的下标集合
    private var selectedIndices = setOf<Int>()
    private var tags = listOf<String>()
    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    private var itemBackgroundRes = -1
    private var itemTextColor = -1
    private var emptyText = "暂无" //文本为空时显示的内容，默认为"暂无"
    private val layoutInflater by lazy { LayoutInflater.from(context) }


    /**
     * Public and read on every touch event, so setting it at runtime blocks or restores tag
     * toggling straight away.
     */
    var indicatorFlag=false

    init {
        // Converted from dp to pixels once. These become the right and top margin of every tag, so
        // the first row also gets a top gap.
        horizontalSpacing = DensityUtil.dpToPx(context, 10F)
        verticalSpacing = DensityUtil.dpToPx(context, 10F)
        itemBackgroundRes = -1
        itemTextColor = -1

        //默认可以多选
        // 属性按其在 styleable 中的下标读取
        context.obtainStyledAttributes(attr, R.styleable.MyFlexboxLayout).apply {
            // With the default of -1, touches pass straight through. Only the value 1 changes
            // behaviour in dispatchTouchEvent.
            selectMode = getInt(4, -1)
            indicatorFlag=getBoolean(3,false)
            itemBackgroundRes = getResourceId(
                0,
                R.drawable.flexbox_item_background
            )
            itemTextColor = getColor(
                2, ContextCompat.getColor(context,
                    AgentWebR.color.white
                )
            )
            // Must come after all reads, because the typed array can't be used once it is
            // recycled.
            recycle()
        }
    }

    /**
     * Replaces the views of an earlier call. An empty list adds one placeholder showing emptyText.
     */
    fun setTags(list: List<String>) {
        tags = list
        // Clearing first keeps repeated calls from appending to earlier tags.
        removeAllViews()
        if (list.isNotEmpty()) addAllTags()
        else addEmptyView(emptyText)
    }

    private fun addTagView(text: String) {
        val tagView =
            layoutInflater.inflate(R.layout.item_flexbox_layout, null, false) as AppCompatCheckBox
        tagView.apply {
            setText(text)
            setBackgroundResource(itemBackgroundRes)
            setTextColor(itemTextColor)
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = horizontalSpacing
            layoutParams.topMargin = verticalSpacing
            // A flex grow of 0 keeps each tag at its wrapped width instead of stretching to fill
            // its row.
            layoutParams.setFlexGrow(0f)
            this.layoutParams = layoutParams
        }

        this.addView(tagView)
    }


    private fun addEmptyView(text: String) {
        val tagView =
            layoutInflater.inflate(R.layout.item_flexbox_layout, null, false) as AppCompatCheckBox
        tagView.apply {
            setText(text)
            // The placeholder gets a fixed background and not itemTextColor. It is still a
            // checkbox, so it counts in getSelectedList if checked.
            setBackgroundResource(R.drawable.flexbox_item_background_blue_solid)
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = horizontalSpacing
            layoutParams.topMargin = verticalSpacing
            layoutParams.setFlexGrow(0f)
            this.layoutParams = layoutParams
        }

        this.addView(tagView)
    }


    private fun addAllTags() {
        tags.forEach {
            addTagView(it)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(indicatorFlag){
            // Reporting the event as handled without dispatching it means no tag ever sees the
            // touch or toggles.
            return true
        }

        val selectedList = getSelectedList()
        if (selectMode != -1 && selectedList.isNotEmpty()) {
            // In mode 1 the checked box is cleared when a pressed box is released, before that
            // box's posted click toggles it, so tapping another box leaves only that one checked.
            if (selectMode == 1) {
                // Read before dispatch, so this is the lowest-index box checked before the event.
                // With box 1 checked, tapping box 3 unchecks 1 on release and leaves [3]. Tapping
                // box 1 itself unchecks it, then its click checks it again.
                val child = getChildAt(selectedList.first()) as AppCompatCheckBox
                val handled = super.dispatchTouchEvent(ev)
                // An ACTION_UP with no pressed child, such as a release between tags, leaves the
                // selection as it is.
                if (ev.actionMasked == MotionEvent.ACTION_UP && (0 until childCount).any { getChildAt(it).isPressed }) {
                    child.isChecked = false
                }
                return handled
            }
        } else {
            return super.dispatchTouchEvent(ev)
        }
        // Reached for modes other than -1 and 1 while something is checked. Events pass unchanged,
        // so several boxes can stay checked.
        return super.dispatchTouchEvent(ev)
    }

    fun getSelectedList(): List<Int> {
        val result = mutableListOf<Int>()
        for (i in 0 until childCount) {
            // The cast relies on every child being a checkbox, as all views added by this class
            // are.
            val child = getChildAt(i) as AppCompatCheckBox
            if (child.isChecked) {
                result.add(i)
            }
        }
        return result
    }
}
