/*
 * RecyclerView that caps its measured height at a maxHeight read from XML or set in code, leaving
 * the measured width unchanged.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.baseui.StyleableRes

class MaxHeightRecyclerView : RecyclerView {
    private var maxHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, StyleableRes.MaxHeightRecyclerView)
        // Accepts a dimension or a layout constant; while unset it stays 0, which sets no limit.
        maxHeight = attributes.getLayoutDimension(StyleableRes.MaxHeightRecyclerView_maxHeight, maxHeight)
        attributes.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Measures normally first, then clamps: with maxHeight 300 px, a list measuring 500 px is
        // reported as 300, while one measuring 200 px stays 200.
        super.onMeasure(widthSpec, heightSpec)
        if (maxHeight > 0 && measuredHeight > maxHeight) //超出设定的最大高度时，高度限制为最大高度
            setMeasuredDimension(measuredWidth, maxHeight)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        invalidate()
    }
}
