/*
 * A list dialog for picking one fee item. The caller's list is shown as given and the tapped
 * index, not the item, is returned. The caller resolves that index against the same list and sets
 * checkState itself.
 */
package com.belmemex.wnyg.main.service.feecollection.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NameAndValueBean

/** Lists the fee items (the checked one marked; under [title] when given); a tap hands its position to [onClickPosition]. */
class FeeItemSelectDialog(
    private val items: MutableList<NameAndValueBean>,
    private val title: String? = null,
    private val onClickPosition: (Int) -> Unit
) : BaseDialog() {

    override fun getLayoutRes(): Int = R.layout.dialog_fee_item_select

    override fun bindView(view: View) {
        // The adapter is given the caller's list directly, so the reported position indexes that
        // list.
        val adapter = object : BaseQuickAdapter<NameAndValueBean, BaseViewHolder>(R.layout.item_fee_item_select, items) {
            override fun convert(holder: BaseViewHolder, item: NameAndValueBean) {
                holder.setText(R.id.tv_name, item.name)
                holder.getView<View>(R.id.tv_name).isSelected = item.checkState
                // The check mark is removed from the layout for unchecked items.
                holder.setGone(R.id.iv_check, !item.checkState)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onClickPosition(position)
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // The title view stays as the layout defines it unless a title is passed.
        title?.let { view.findViewById<TextView>(R.id.tv_title).apply { text = it; visibility = View.VISIBLE } }
    }
}
