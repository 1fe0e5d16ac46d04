// Stand-in for the recycler-view-divider library: a builder of dividers (or plain spaces) between list items.
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun Context.dividerBuilder(): DividerBuilder = DividerBuilder(this)

class DividerBuilder(private val context: Context) {
    private var color = 0x1F000000
    private var sizePx = 1
    private var space = false
    private var first = false
    private var last = false
    private var sides = false
    private var insetStart = 0
    private var insetEnd = 0

    fun colorRes(colorRes: Int): DividerBuilder = color(ContextCompat.getColor(context, colorRes))

    fun color(color: Int): DividerBuilder = apply { this.color = color }

    fun size(size: Int, sizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP): DividerBuilder = apply {
        sizePx = TypedValue.applyDimension(sizeUnit, size.toFloat(), context.resources.displayMetrics).toInt().coerceAtLeast(if (size > 0) 1 else 0)
    }

    fun insets(start: Int, end: Int, sizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP): DividerBuilder = apply {
        insetStart = TypedValue.applyDimension(sizeUnit, start.toFloat(), context.resources.displayMetrics).toInt()
        insetEnd = TypedValue.applyDimension(sizeUnit, end.toFloat(), context.resources.displayMetrics).toInt()
    }

    fun asSpace(): DividerBuilder = apply { space = true }

    fun showFirstDivider(): DividerBuilder = apply { first = true }

    fun showLastDivider(): DividerBuilder = apply { last = true }

    fun showSideDividers(): DividerBuilder = apply { sides = true }

    fun build(): BaseDividerItemDecoration = BaseDividerItemDecoration(if (space) 0 else color, sizePx, first, last, insetStart, insetEnd, sides)
}

/** Puts the divider after each item (and before the first / after the last when asked), across the list's orientation. */
class BaseDividerItemDecoration internal constructor(
    color: Int,
    private val size: Int,
    private val first: Boolean,
    private val last: Boolean,
    private val insetStart: Int = 0,
    private val insetEnd: Int = 0,
    private val sides: Boolean = false,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    fun addTo(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    /**
     * GridLayoutManager passes this cast, so grids get dividers only along the orientation here
     * and none between columns, unlike the library, which also divides grid columns; a
     * StaggeredGridLayoutManager counts as vertical here.
     */
    private fun vertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val before = if (position == 0 && first) size else 0
        val after = if (position < count - 1 || last) size else 0
        val side = if (sides) size else 0
        if (vertical(parent)) outRect.set(side, before, side, after) else outRect.set(before, side, after, side)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0 || size == 0) return
        val vertical = vertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val rect = Rect()
            getItemOffsets(rect, child, parent, state)
            if (vertical) {
                if (rect.top > 0) c.drawRect((child.left + insetStart).toFloat(), (child.top - rect.top).toFloat(), (child.right - insetEnd).toFloat(), child.top.toFloat(), paint)
                if (rect.bottom > 0) c.drawRect((child.left + insetStart).toFloat(), child.bottom.toFloat(), (child.right - insetEnd).toFloat(), (child.bottom + rect.bottom).toFloat(), paint)
                if (rect.left > 0) c.drawRect((child.left - rect.left).toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
                if (rect.right > 0) c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + rect.right).toFloat(), child.bottom.toFloat(), paint)
                if (rect.top > 0) c.drawRect(child.left.toFloat(), (child.top - rect.top).toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
                if (rect.bottom > 0) c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + rect.bottom).toFloat(), paint)
            } else {
                if (rect.left > 0) c.drawRect((child.left - rect.left).toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
                if (rect.right > 0) c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + rect.right).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
