/*
 * Installs click listeners through debounced base classes, and sets a view's width. Each wrapper
 * forwards only the clicks that the base class passes to its single-click callback.
 */
package app.ui.helper

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelmeza.basecore.util.DebouncedClickListener
import com.pelmeza.basecore.util.DebouncedItemClickListener

fun View.setSafeClickListener(listener: View.OnClickListener?) {
    // A null listener still installs the wrapper, so clicks are taken but do nothing.
    this.setOnClickListener(object : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            listener?.onClick(v)
        }
    })
}

fun BaseQuickAdapter<*, *>.setOnItemClick(listener: OnItemClickListener?) {
    this.setOnItemClickListener(object : DebouncedItemClickListener() {
        override fun onSingleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            listener?.onItemClick(adapter, view, position)
        }
    })
}


fun View.setWidth(width: Int) {
    // A view without params gets new WRAP_CONTENT params, so its height becomes WRAP_CONTENT.
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layoutParams.width = width
    // The params are assigned back so that the view picks up the new width.
    this.layoutParams = layoutParams
}
