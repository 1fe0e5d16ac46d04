/*
 * A bottom dialog that lists each bean's name, with an optional hint above the list and an
 * optional add row. Tapping a row or the add row first closes the dialog and then tells the
 * listener. List positions map straight back to data.
 */
package com.belmemex.wnyg.widget.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NameAndValueBean

/**
 * A bottom list of [data] to choose one from; with [isShowAdd] a row [addText] that asks for a new entry
 * (at the bottom with [isShowBottomAdd]), with [isShowTip] the hint [tipText] above the list.
 */
class PickerDialog(
    private val data: List<NameAndValueBean>,
    private val listener: PickerDialogListener,
    private val isShowAdd: Boolean = false,
    private val isShowTip: Boolean = false,
    private val addText: String = "",
    private val tipText: String = "",
    private val isShowBottomAdd: Boolean = false,
) : BaseDialog() {

    interface PickerDialogListener {
        fun onItemSelected(user: NameAndValueBean)
        /**
         * Has an empty default, so callers without an add row need not override it.
         */
        fun onAddClick() {}
    }

    override fun getLayoutRes() = R.layout.dialog_name_value_picker

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun bindView(view: View) {
        val tip = view.findViewById<TextView>(R.id.tvPickerTip)
        tip.text = tipText
        tip.visibility = if (isShowTip) View.VISIBLE else View.GONE
        val add = view.findViewById<TextView>(R.id.tvPickerAdd)
        add.text = addText
        add.visibility = if (isShowAdd) View.VISIBLE else View.GONE
        add.setOnClickListener { dismissAllowingStateLoss(); listener.onAddClick() }
        // Removing and re-adding the add row puts it last in the root. The root layout has to be a
        // LinearLayout for this cast to work.
        if (isShowBottomAdd) (view as LinearLayout).apply { removeView(add); addView(add) }
        view.findViewById<ListView>(R.id.lvPickerItems).apply {
            // A null name shows as an empty row, so positions still line up with data.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, data.map { it.name.orEmpty() })
            setOnItemClickListener { _, _, position, _ ->
                dismissAllowingStateLoss()
                listener.onItemSelected(data[position])
            }
        }
    }
}
