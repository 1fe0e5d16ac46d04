/*
 * A LinearLayoutManager that measures itself from a fixed size per item instead of measuring real
 * children, and that swallows IndexOutOfBoundsException during layout. onMeasure adds up one fixed
 * size per adapter item along the orientation and uses the parent's size in any EXACTLY dimension.
 * After each layout pass, the heights of attached children are stored in heightCache, keyed by
 * index.
 */
package com.taltatix.baseui.widget.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helper.dp2px
import com.blankj.utilcode.util.ScreenUtils
import java.util.HashMap

/**
 * Description : 处理滑动异常
 */
class FullyLinearLayoutManager constructor(private val context: Context) :
    LinearLayoutManager(context) {
    /**
     * 用于存放可见子视图的高度的缓存
     */
    private val heightCache = HashMap<Int, Int>()
    /**
     * A scratch array reused by onMeasure, where index 0 holds the width and index 1 the height;
     * measureChild overwrites both for every item.
     */
    private val childSize = IntArray(2)
    private fun measureChild(
        recycler: RecyclerView.Recycler,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        childSize: IntArray
    ) {
        // The recycler, position and both specs are never read, so every item gets the same size:
        // the screen width by 128dp.
        try {
            //每个item的宽度取屏幕宽度，高度固定为128dp
            childSize[0] = ScreenUtils.getScreenWidth()
            childSize[1] = dp2px(context, 128f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // An index exception from super is printed and not rethrown, so this method returns
            // normally.
            super.onLayoutChildren(recycler, state);
        } catch (e: java.lang.IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        var firstPos = findFirstVisibleItemPosition()
        var lastPos = findLastVisibleItemPosition()
        // Runs only when both positions are valid and in order. The loop stops before lastPos, so
        // the last visible index is never cached.
        if (firstPos >= 0 && lastPos >= 0 && lastPos >= firstPos) {
            while (firstPos < lastPos) {
                val child = getChildAt(firstPos)
                child?.let {
                    heightCache[firstPos] = it.height
                }
                firstPos++
            }
        }
    }


    /**
     * 按每个item的尺寸累加出总宽高，精确测量模式下使用父布局给定的尺寸
     *
     * @param widthSpec
     * @param heightSpec
     */
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var totalHeight = 0 //总高度
        var totalWidth = 0

        // For a vertical list of 3 items at density 3, each item adds 384px, so totalHeight is
        // 1152px and totalWidth is the screen width. With 0 items, both totals stay 0.
        val count = itemCount
        for (i in 0 until count) {
            //获取and设置view的宽高的MeasureSpec
            val heightSpec1 = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
            val widthSpec1 = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
            //计算宽高，存放到数组中
            measureChild(recycler, i, widthSpec1, heightSpec1, childSize)

            //横向布局时宽度叠加、高度取第一个item的高度，否则高度叠加、宽度取第一个item的宽度
            if (orientation == HORIZONTAL) {
                totalWidth += childSize[0]
                if (i == 0) {
                    totalHeight = childSize[1]
                }
            } else {
                totalHeight += childSize[1]
                if (i == 0) {
                    totalWidth = childSize[0]
                }
            }
        }
        // An EXACTLY spec keeps the parent's size, while AT_MOST and UNSPECIFIED take the summed
        // total, which is not clipped to the AT_MOST size.
        setMeasuredDimension(
            if (widthMode != View.MeasureSpec.EXACTLY) totalWidth else widthSize,
            if (heightMode != View.MeasureSpec.EXACTLY) totalHeight else heightSize
        )
    }

}
