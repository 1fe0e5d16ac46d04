/*
 * Binds each household member into the member layout through data binding and marks the row
 * selected when the member is enabled or when no user limit applies.
 */
package com.belmemex.wnyg.main.service.payhouse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.MemberBinding
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean

class PayCalledHouseAdapter(private val isLimitUser: Boolean, list: MutableList<PayCalledHouseListBean.PayCalledHouseMemberBean>):
    BaseQuickAdapter<PayCalledHouseListBean.PayCalledHouseMemberBean, BaseDataBindingHolder<MemberBinding>>(R.layout.member, list) {
    override fun convert(holder: BaseDataBindingHolder<MemberBinding>, item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
        val binding = holder.dataBinding
        if(binding != null) {
            // With isLimitUser false, every row is selected. With isLimitUser true, only rows
            // whose enableFlag is true are selected.
            binding.rootLayout.isSelected = item.enableFlag || !isLimitUser
            binding.setMember(item)
        }
    }
}
