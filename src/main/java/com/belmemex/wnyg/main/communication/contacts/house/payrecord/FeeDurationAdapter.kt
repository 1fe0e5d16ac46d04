/*
 * Binds one charge-duration entry per row, showing its charge item name, fee duration and remark
 * text. The remark line's group is hidden when remarkInfo() is empty.
 */
package com.belmemex.wnyg.main.communication.contacts.house.payrecord

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.databinding.GroupGuidelineBinding
import com.belmemex.wnyg.entity.response.FeePayOrderDetailBean

class FeeDurationAdapter() :
    BaseQuickAdapter<FeePayOrderDetailBean.FeeDurationBean, BaseDataBindingHolder<GroupGuidelineBinding>>(
        com.belmemex.wnyg.R.layout.item_house_bill_detail_choose_duration
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<GroupGuidelineBinding>,
        item: FeePayOrderDetailBean.FeeDurationBean
    ) {
        holder.dataBinding?.let {
            it.titleText.text = item.chargeItemName
            it.timeText.text = item.feeDuration
            it.labelText.text = item.remarkInfo()
            // remarkInfo() is called twice, once for the label text and once for this check. A
            // null or empty result hides the whole group, not just the label.
            it.group.visibility = if (TextUtils.isEmpty(item.remarkInfo())) {
                GONE
            } else {
                VISIBLE
            }
        }
    }
}
