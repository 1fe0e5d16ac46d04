/*
 * Shows a list of strings in a dialog with 1-unit divider lines between rows. Tapping a row stores
 * the row's position in the tapped view's tag, passes that view to the optional click listener,
 * then closes the dialog. Tapping the root view closes the dialog without calling the listener.
 */
package com.belmemex.wnyg.widget.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.picker.SingleTextAdapter

/**
 * 单条文本选择器。
 */
class ItemPickerDialog(
    private var items: MutableList<String> = mutableListOf(),
    private var onItemClickListener: View.OnClickListener? = null
) : BaseDialog() {

    override fun bindView(v: View) {
        val rootView = v.findViewById<View>(R.id.rootView)
        val recyclerView = v.findViewById<RecyclerView>(R.id.mRecyclerView)
        requireActivity().dividerBuilder()
            .colorRes(R.color.line_secondary)
            .size(1)
            .build()
            .addTo(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is built from the same items list given to the constructor, so the list must
        // hold its entries before the dialog's view is bound.
        val adapter = SingleTextAdapter(items)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            // 点击位置通过 tag 传给回调
            view.tag = position
            onItemClickListener?.onClick(view)
            // The dialog closes only after the callback returns, so the listener runs while the
            // dialog is still attached.
            dismissAllowingStateLoss()
        }
        rootView.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.widget_item_picker_dialog
    }

}
