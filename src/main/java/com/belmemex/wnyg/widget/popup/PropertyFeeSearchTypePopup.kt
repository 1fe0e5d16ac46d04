/*
 * Builds a modal list of the items' names under the anchor and ticks the current value on show().
 * A tapped item goes to onSelected, and onDismiss runs on each close, whether tapped or not.
 */
package com.belmemex.wnyg.widget.popup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import com.belmemex.wnyg.entity.response.NameAndValueBean

/** The search types (house, name, phone) below the anchor; the chosen one, the current one checked. */
class PropertyFeeSearchTypePopup(
    context: Context,
    anchor: View,
    private val items: List<NameAndValueBean>,
    selected: String?,
    private val listener: SearchTypeListener
) {

    interface SearchTypeListener {
        fun onSelected(item: NameAndValueBean)
        fun onDismiss()
    }

    private val window = ListPopupWindow(context).apply {
        anchorView = anchor
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items.map { it.name }))
        isModal = true
        setOnItemClickListener { _, _, position, _ ->
            listener.onSelected(items[position])
            dismiss()
        }
        setOnDismissListener { listener.onDismiss() }
    }

    /**
     * This is the index of the first item whose value equals selected. It is -1 when none matches,
     * and then nothing is ticked.
     */
    private val checked = items.indexOfFirst { it.value == selected }

    fun show() {
        window.show()
        // The list view exists only after show(), so the choice mode and the tick are set here.
        window.listView?.choiceMode = android.widget.AbsListView.CHOICE_MODE_SINGLE
        if (checked >= 0) window.listView?.setItemChecked(checked, true)
    }
}
