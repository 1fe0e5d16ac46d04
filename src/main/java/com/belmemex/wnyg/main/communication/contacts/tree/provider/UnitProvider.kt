/*
 * Renders UnitNode rows under UNIT_NODE: it shows the community name, hides the state area and
 * turns the arrow to match the node's expanded state.
 */
package com.belmemex.wnyg.main.communication.contacts.tree.provider

import com.belmemex.wnyg.main.communication.contacts.tree.ContactsTreeAdapter
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.tree.node.UnitNode
import com.chad.library.adapter.base.entity.node.BaseNode

class UnitProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return ContactsTreeAdapter.UNIT_NODE
    }

    override val layoutId: Int get() {
        return R.layout.item_contacts_tree_parent_node
    }

    /**
     * The cast holds only while itemViewType matches UNIT_NODE.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as UnitNode
        helper.setText(R.id.tv_name, entity.communityName)
        // This is hidden on every bind, so the state area never shows on unit rows drawn here.
        helper.setGone(R.id.ll_state, true)
        val imageView = helper.getView<ImageView>(R.id.iv_arrow)
        // Both branches set the angle because view holders are reused; without the else, a
        // collapsed row could keep a recycled 180° arrow. Expanded rows point at 180 and collapsed
        // rows at 0.
        if (entity.isExpanded) {
            imageView.rotation = (180).toFloat()
        } else {
            imageView.rotation = (0).toFloat()
        }
    }
}
