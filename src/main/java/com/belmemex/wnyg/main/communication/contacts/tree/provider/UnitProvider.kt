package com.belmemex.wnyg.main.communication.contacts.tree.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.tree.node.UnitNode
import f.d.a.c.a.o.d.b_2

class UnitProvider : f.d.a.c.a.s.b_2() {
    override fun h(): Int {
        return 1
    }

    override fun i(): Int {
        return R.layout.item_contacts_tree_parent_node
    }

    /**
     * The cast holds only while h() matches UNIT_NODE.
     */
    override fun a(helper: BaseViewHolder, item: b_2) {
        val entity = item as UnitNode
        helper.setText(R.id.tv_name, entity.communityName)
        helper.setGone(R.id.ll_state, true)
        val imageView = helper.getView<ImageView>(R.id.iv_arrow)
        // Both branches set the rotation because view holders are reused and would otherwise keep
        // a previous row's arrow.
        if (entity.b()) {
            imageView.rotation = (180).toFloat()
        } else {
            imageView.rotation = (0).toFloat()
        }
    }
}
