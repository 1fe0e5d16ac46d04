/*
 * Lists a user's other houses, one row per item, and puts the text returned by houseNameShow into
 * the houseName view; the caller supplies the backing list.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.UserOtherHouseV2Bean

class UserOtherHouseAdapter(
        data: MutableList<UserOtherHouseV2Bean>
) : BaseQuickAdapter<UserOtherHouseV2Bean, BaseViewHolder>(R.layout.abstract_other_house, data) {

    override fun convert(holder: BaseViewHolder, item: UserOtherHouseV2Bean) {
        holder.setText(R.id.houseName, item.houseNameShow())
    }
}
