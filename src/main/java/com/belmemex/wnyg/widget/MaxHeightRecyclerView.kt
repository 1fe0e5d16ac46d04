package com.belmemex.wnyg.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R

class MaxHeightRecyclerView : RecyclerView {
    private var maxHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView).apply {
            // getLayoutDimension accepts either a dimension or a layout constant. If the attribute
            // is absent it stays 0, which sets no limit.
            maxHeight = getLayoutDimension(0, maxHeight)
            //回收TypedArray
            recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The view is measured normally first, and the height is only limited when a maxHeight is
        // set and the measured height is above it.
        super.onMeasure(widthSpec, heightSpec)
        val height = measuredHeight
        val maxHeight = maxHeight
        if (maxHeight > 0 && height > maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        invalidate()
    }
}
