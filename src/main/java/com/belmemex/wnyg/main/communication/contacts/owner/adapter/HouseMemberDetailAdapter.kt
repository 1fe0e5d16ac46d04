/*
 * Binds each house member detail item to its data-binding row and, when the item has a house name,
 * fills that row's nested house list with a one-entry HouseNameAdapter.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractHouseMemberDetailBinding
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean

class HouseMemberDetailAdapter : BaseQuickAdapter<HouseMemberDetailV2Bean, BaseDataBindingHolder<AbstractHouseMemberDetailBinding>>(R.layout.item_choose_owner_info) {

    override fun convert(holder: BaseDataBindingHolder<AbstractHouseMemberDetailBinding>, item: HouseMemberDetailV2Bean) {
        // A row whose binding is null is left untouched; executePendingBindings applies the item
        // at once instead of waiting for the next frame.
        holder.dataBinding?.let {
            it.setHouseMemberDetail(item)
            it.executePendingBindings()

            if (!TextUtils.isEmpty(item.houseName())) {
                // A new adapter is built on every bind, so the nested list shows only this item's
                // name.
                it.houseList.adapter = HouseNameAdapter(mutableListOf(item.houseName()))
            }
        }
    }
}
