/*
 * Lets cells be dragged in all four directions and never swiped. Each move reorders adapter.data
 * to match the drag and then notifies the adapter.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

/** Drag to reorder the cells of a grid adapter (the home services editor); no swiping. */
class ItemDragCallback(private val context: Context, private val adapter: BaseQuickAdapter<*, *>) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Rotating the sublist moves the dragged item and shifts the items between by one. For
        // example, [a,b,c,d] moved from 1 to 3 rotates [b,c,d] by -1, giving [a,c,d,b].
        if (from < to) Collections.rotate(adapter.data.subList(from, to + 1), -1) else Collections.rotate(adapter.data.subList(to, from + 1), 1)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
