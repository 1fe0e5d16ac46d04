/*
 * Draws one leaf row under a month group, showing the item name, the amount and a coloured status,
 * with view type 3 on the same layout as the group rows.
 */
package com.belmemex.wnyg.main.service.expediting.provider

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionItemNode

class ExpeditingItemProvider : BaseNodeProvider() {
    override val itemViewType: Int get() = 3
    override val layoutId: Int get() = R.layout.repair_list_child_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as ExpeditionItemNode

        helper.apply {
            setText(R.id.itemTitle, item.itemName)
            setText(R.id.itemContent, "¥${item.fee}")
            // The shared layout's title and amount are set to black on every bind. Group rows
            // colour the amount by status, but leaf rows always show it in black.
            setTextColor(R.id.itemContent, ContextCompat.getColor(context, R.color.black))
            setTextColor(R.id.itemTitle, ContextCompat.getColor(context, R.color.black))
            setText(R.id.state, item.status.name)
            // Only the status text depends on the code: "1" gives light blue and anything else
            // gives red.
            if (item.status.code == "1") {
                setTextColor(R.id.state, ContextCompat.getColor(context, R.color.light_blue))
            } else {
                setTextColor(R.id.state, Color.parseColor("#FF1E1E"))
            }

            // Leaf rows cannot expand, so the arrow is removed from the layout entirely.
            this.setGone(R.id.expandIcon, true)
        }

    }
}
