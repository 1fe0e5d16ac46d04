package com.belmemex.wnyg.main.communication.search.multitype.provider

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.NiceImageView
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.loadAvatar
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import com.chad.library.adapter.base.entity.node.BaseNode

class ContactItemProvider : BaseNodeProvider() {
    override val layoutId: Int get() {
        return R.layout.item_search_contact
    }

    override val itemViewType: Int get() {
        return 1
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val contactItem = item as ContactItem
        helper.setText(R.id.tvName, contactItem.title)
        val imageView = helper.getView<NiceImageView>(R.id.ivAvatar)
        // A contact with an avatar but null female throws NullPointerException here.
        if (contactItem.avatar != null) {
            loadAvatar(context, contactItem.avatar, imageView, contactItem.female!!)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val contactItem = data as ContactItem
        // Only "user" opens the owner page; every other type, "house" included, opens
        // HouseInfoDetailActivity with the code.
        if (contactItem.type == "user") {
            val routerApi = Router.withApi(RouterApi::class.java)
            // A missing kcloudUserId is passed as an empty string.
            routerApi.go2OwnerInfo(context, contactItem.code, "", contactItem.kcloudUserId ?: "")
        } else {
            val intent = Intent(context, HouseInfoDetailActivity::class.java)
            intent.putExtra("houseCode", contactItem.code)
            context.startActivity(intent)
        }
    }
}
