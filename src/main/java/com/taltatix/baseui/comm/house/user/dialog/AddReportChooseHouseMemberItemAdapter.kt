/*
 * Binds each User to a two-row item layout: the right row joins name, phone and relation type
 * name, and the left row shows either the expired label or the raw expiry text.
 */
package com.taltatix.baseui.comm.house.user.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.AbstractTwoRowBinding

class AddReportChooseHouseMemberItemAdapter(data: MutableList<User>) : BaseQuickAdapter<User, BaseDataBindingHolder<AbstractTwoRowBinding>>(
    LayoutIds.item_add_report_choose_house_member, data) {

    override fun convert(holder: BaseDataBindingHolder<AbstractTwoRowBinding>, item: User) {
        holder.dataBinding?.apply {
            // Each null field becomes an empty string, so a user with no relation type still shows
            // empty parentheses after the phone.
            rightRow.setRightText("${item.realName ?: ""} ${item.phone ?: ""} (${item.relationType?.name ?: ""})")
            // Only an explicit true counts as expired; both false and null fall through to the
            // expiry text.
            if (item.expired == true) {
                leftRow.setRightText("已过期")
            } else {
                leftRow.setRightText(item.expireAt ?: "")
            }
        }
    }
}
