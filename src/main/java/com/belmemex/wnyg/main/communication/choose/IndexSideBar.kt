/*
 * Draws index labels in equal-height rows and, on touch, scrolls a RecyclerView to the GroupNode
 * whose index equals the touched label. The owner supplies the list view, the labels, the flat
 * node list and the open unit's position. The search only covers nodes between that unit and the
 * next UnitNode.
 */
package com.belmemex.wnyg.main.communication.choose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.main.communication.contacts.tree.node.GroupNode
import com.belmemex.wnyg.main.communication.contacts.tree.node.UnitNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The floor index beside the contacts list: a touched index scrolls the list to that floor of the open unit.
 */
class IndexSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private var array: List<String> = emptyList()
    private var data: List<BaseNode> = emptyList()
    private var unitPosition = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun setArray(array: ArrayList<String>) {
        this.array = array
        invalidate()
    }

    /**
     * Does not redraw, as these values only steer touch handling.
     */
    fun updateIndex(data: List<BaseNode>, position: Int) {
        this.data = data
        unitPosition = position
    }

    override fun onDraw(canvas: Canvas) {
        if (array.isEmpty()) return
        val h = height.toFloat() / array.size
        // A baseline at h*i + (h + textSize)/2 places each label roughly in the middle of its row.
        array.forEachIndexed { i, s -> canvas.drawText(s, width / 2f, h * i + (h + paint.textSize) / 2, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (array.isEmpty()) return false
        // Maps y to a row: height 200 with 4 labels and y 120 gives 120*4/200 = 2.4, row 2.
        // coerceIn keeps touches above or below the bar on the first or last label.
        val index = array[(event.y * array.size / height).toInt().coerceIn(0, array.size - 1)]
        for (p in unitPosition + 1 until data.size) {
            val node = data[p]
            if (node is UnitNode) break
            if (node is GroupNode && node.index == index) {
                (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(p, 0)
                break
            }
        }
        // Claims every touch so move events keep arriving while the finger slides.
        return true
    }
}
