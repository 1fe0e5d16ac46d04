/*
 * Draws one expandable month row in a tree list of expediting fees: the row shows the month, the
 * amount and a status whose colour depends on the status code. A tap on the row expands or
 * collapses the row's children. It uses view type 2 and shares its row layout with
 * ExpeditingItemProvider, which draws the child rows under it.
 */
package com.belmemex.wnyg.main.service.expediting.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionGroupNode

class ExpeditingExpandProvider : BaseNodeProvider() {
    override val itemViewType: Int get() = 2
    override val layoutId: Int get() = R.layout.repair_list_child_item

    /**
     * Sets every text and colour on each bind, so a recycled row never keeps the colours of the
     * node it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as ExpeditionGroupNode

        helper.apply {
            setText(R.id.itemTitle, item.month)
            setText(R.id.itemContent, "¥${item.fee}")
            setText(R.id.state, item.status.name)
            // Code "1" shows the status and amount in light blue. Any other code, including an
            // unknown one, shows them in red.
            if (item.status.code == "1") {
                setTextColor(R.id.state, ContextCompat.getColor(context, R.color.light_blue))
                setTextColor(R.id.itemContent, ContextCompat.getColor(context, R.color.light_blue))
            } else {
                setTextColor(R.id.state, Color.parseColor("#FF1E1E"))
                setTextColor(R.id.itemContent, ContextCompat.getColor(context, R.color.red))
            }

            val expandIcon = this.getView<ImageView>(R.id.expandIcon)
            // A rotation of 180 degrees flips the arrow for expanded groups, and 0 shows it in its
            // normal direction.
            expandIcon.rotation = if (item.isExpanded) 180f else 0f

            // A group without children hides the arrow, and onClick ignores taps on it.
            this.setVisible(R.id.expandIcon, item.isExpandable())
        }

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {

        val item = data as ExpeditionGroupNode

        // only groups that have children can be expanded
        if (item.isExpandable()) {
            // Uses the list's own adapter to animate the change and notify the list. The !! throws
            // if the provider is not yet attached to an adapter.
            getAdapter()!!.expandOrCollapse(position = position, animate = true, notify = true)
        }
    }

}
