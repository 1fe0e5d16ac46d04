/*
 * Shows a list of strings as tags in a flow layout, inflating one TextView per string and passing
 * each tag's select and unselect callbacks to an optional listener by position.
 */
package com.taltatix.quality.feature.tag

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.taltatix.quality.LayoutIds
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 *
 * a simple implementation of [TagAdapter]
 */
@Suppress("WeakerAccess", "FunctionName", "FunctionName")
class StringTagAdapter(
    list: MutableList<String>,
    private var mLayoutInflater: LayoutInflater,
    private val listener: SelectionListener? = null
) : TagAdapter<String>(list) {

    /**
     * Gets the tag's position and its new state, true when selected and false when unselected.
     */
    fun interface SelectionListener {
        fun onSelectionChanged(position: Int, selected: Boolean)
    }

    override fun onSelected(position: Int, view: View?) {
        // The base handling runs first, so the listener is called after it.
        super.onSelected(position, view)
        listener?.onSelectionChanged(position, true)
    }

    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        listener?.onSelectionChanged(position, false)
    }

    override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // view. The cast throws if the tagItem layout's root is not a TextView.
        val tag: TextView = mLayoutInflater.inflate(
            LayoutIds.tagItem,
            parent, false
        ) as TextView
        tag.text = s
        return tag
    }
}
