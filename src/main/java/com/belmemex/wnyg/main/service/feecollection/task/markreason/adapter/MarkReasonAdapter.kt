/*
 * Inflates one TextView per tag for the flow layout and reports each selection change through
 * OnItemCheckedListener by position.
 */
package com.belmemex.wnyg.main.service.feecollection.task.markreason.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.belmemex.wnyg.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/** Tags to pick from; each check or uncheck is handed to [listener] with the tag's position. */
class MarkReasonAdapter(
    list: List<String>,
    private val inflater: LayoutInflater,
    private val listener: OnItemCheckedListener,
    private val enable: Boolean = true
) : TagAdapter<String>(list) {

    interface OnItemCheckedListener {
        /**
         * position indexes the list given to the constructor.
         */
        fun onItemChecked(position: Int, checkState: Boolean)
    }

    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        val view = inflater.inflate(R.layout.item_fee_collection_mark_reason, parent, false) as TextView
        view.text = t
        // When enable is false, every tag is drawn disabled.
        view.isEnabled = enable
        return view
    }

    override fun onSelected(position: Int, view: View) {
        // Mirrors the selection onto the view before telling the listener.
        view.isSelected = true
        listener.onItemChecked(position, true)
    }

    override fun unSelected(position: Int, view: View) {
        view.isSelected = false
        // Reports false for the same position that onSelected reported as true.
        listener.onItemChecked(position, false)
    }
}
