package com.belmemex.wnyg.main.communication.contacts.tree.provider

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.tree.node.HouseNode
import f.d.a.c.a.o.d.b_2

class HouseProvider : f.d.a.c.a.s.b_2() {

    override fun h(): Int {
        return 3
    }

    override fun i(): Int {
        return R.layout.item_contacts_tree_house
    }

    override fun a(helper: BaseViewHolder, item: b_2) {
        val entity = item as HouseNode
        val owner = entity.houseInfo.houseOwner
        var showName = entity.houseInfo.houseName
        // An empty or null owner shows the house name alone; otherwise "A" with owner "B" becomes
        // "A(B)".
        if (!TextUtils.isEmpty(owner)) {
            showName = "$showName($owner)"
        }
        helper.setText(
            R.id.tv_text,
            showName
        )
    }
}
