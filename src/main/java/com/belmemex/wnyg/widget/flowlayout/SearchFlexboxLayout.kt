/*
 * Shows a list of strings as fixed-height checkbox tags that wrap across rows, and reports taps
 * through an OnItemClickListener with the tag's text and list position. setTags clears and
 * rebuilds the children, either from the list or with an optional placeholder, so child indices
 * match list positions. Style, height, select mode, touchDisabled and showEmptyText are read once
 * from XML in init. dispatchTouchEvent then decides per touch whether tags receive events, and in
 * select mode 1 it unchecks the earlier box when another tag is released.
 */
package com.belmemex.wnyg.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.ext.dpToPx
import com.belmemex.wnyg.utils.ViewUtils

/**
 * 基于FlexboxLayout封装的自动换行流式布局
 */
class SearchFlexboxLayout @JvmOverloads constructor(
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
    private var itemHeight = 0
    private var emptyText = "暂无" //文本为空时显示的内容，默认为"暂无"
    private var showEmptyText = true//是否展示 emptyText
    private val layoutInflater by lazy { LayoutInflater.from(context) }


    /**
     * Private and set only from XML in init, so it stays fixed after inflation.
     */
    private var touchDisabled = false

    init {
        horizontalSpacing = context.dpToPx(10f)
        verticalSpacing = context.dpToPx(10f)
        itemBackgroundRes = -1
        itemTextColor = -1
        // 24dp in pixels, used as the fallback when the height attribute below is absent.
        itemHeight = context.dpToPx(24f)
        emptyText = "暂无"
        showEmptyText=true

        //默认可以多选
        // 属性按其在 styleable 中的下标读取
        context.obtainStyledAttributes(attr, R.styleable.SearchFlexboxLayout).apply {
            // With the default of -1, touches pass straight through. Only the value 1 changes
            // behaviour in dispatchTouchEvent.
            selectMode = getInt(5, -1)
            touchDisabled = getBoolean(4, false)

            itemBackgroundRes = getResourceId(
                0,
                R.drawable.fun_flexbox_item_background
            )
            itemTextColor = getColor(
                3, ContextCompat.getColor(context,
                    R.color.color_222222
                )
            )
            // getDimension returns pixels. When the attribute is absent, the 24dp set above is kept.
            itemHeight = getDimension(1, itemHeight.toFloat()).toInt()
            // The XML default of false replaces the true set above, so the placeholder appears
            // only when the attribute is set to true.
            showEmptyText=getBoolean(6,false)
            // Must come after all reads, because the typed array can't be used once it is
            // recycled.
            recycle()
        }


    }

    fun setTags(list: List<String>) {
        tags = list
        removeAllViews()
        if (tags.isNotEmpty()) addAllTags()
        else{
           // With showEmptyText false, an empty list leaves the layout with no children.
           if(showEmptyText) addEmptyView(emptyText)
        }
    }

    /**
     * position is the index in tags. Since removeAllViews runs first, it also equals the child
     * index.
     */
    private fun addTagView(text: String, position: Int) {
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
            // Overrides the WRAP_CONTENT height so every tag has the same pixel height. The
            // placeholder doesn't get this.
            layoutParams.height = itemHeight
            layoutParams.setFlexGrow(0f)
            this.layoutParams = layoutParams

            ViewUtils.setupView(this)
            // The listener is looked up at click time, so one set after setTags still gets clicks.
            // With none set, the tap toggles the box with no callback.
            setOnClickListener {
                // text and position are captured when the tag is built. For tags ["a","b"],
                // tapping "b" reports position 1.
                onItemClickListener?.onItemClick(this, text, position)
            }


        }

        this.addView(tagView)
    }


    private fun addEmptyView(text: String) {
        val tagView =
            layoutInflater.inflate(R.layout.item_flexbox_layout, null, false) as AppCompatCheckBox
        tagView.apply {
            setText(text)
            // The placeholder shares the tag background but keeps the inflated text color and
            // height, and has no click listener.
            setBackgroundResource(R.drawable.fun_flexbox_item_background)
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
        tags.forEachIndexed { index, s ->
            addTagView(s, index)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchDisabled) {
            // Returning false tells the parent the layout didn't handle the event, so children
            // never receive it. After a refused ACTION_DOWN, the rest of that gesture isn't sent
            // here.
            return false
        }

        val selectedList = getSelectedList()
        if (selectMode != -1 && selectedList.isNotEmpty()) {
            // Mode 1 clears the checked box when a pressed tag is released, before that tag's
            // posted click toggles it, so at most one tag stays checked after a tap on another tag.
            if (selectMode == 1) {
                // Read before dispatch, so this is the lowest-index box checked before the event.
                // With box 0 checked, releasing on box 2 unchecks 0, and 2's click then checks it,
                // leaving [2].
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
        // so several tags can stay checked.
        return super.dispatchTouchEvent(ev)
    }

    fun getSelectedList(): List<Int> {
        val result = mutableListOf<Int>()
        for (i in 0 until childCount) {
            // The cast relies on every child being a checkbox, as the tags and the placeholder
            // both are. The result lists checked indices in ascending order.
            val child = getChildAt(i) as AppCompatCheckBox
            if (child.isChecked) {
                result.add(i)
            }
        }
        return result
    }


    /**
     * 点击item回调
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        /**
         * view is the tapped checkbox. The text passed by this class is never null, despite the
         * nullable type.
         */
        fun onItemClick(view: View, text: String?, position: Int)
    }
}
