/*
 * Binds each User to an adapter_choose_user row, showing name, phone, avatar and verification
 * badge, with BaseQuickAdapter calling convert for each row it binds.
 */
package com.belmemex.wnyg.main.communication.choose

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.NiceImageView
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.loadAvatar

/**
 * 用户选择adapter
 */
class ChooseUserAdapter(data: MutableList<User>) :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.adapter_choose_user, data) {
    override fun convert(holder: BaseViewHolder, item: User) {
        //名称
        holder.setText(R.id.tv_name, item.realName)
        holder.setText(R.id.tv_phone, item.phone)
        loadAvatar(
            context,
            item.avatar,
            holder.getView<NiceImageView>(R.id.iv_avatar),
            item.gender?.value == "F"
        )
        //实名认证
        holder.setVisible(R.id.iv_authentication, item.hasVerified ?: false)
    }
}
