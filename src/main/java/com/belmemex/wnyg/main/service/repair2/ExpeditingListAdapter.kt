/*
 * Shows expediting list rows with a name, an amount to pay, and a paid icon when nothing is owed.
 */
package com.belmemex.wnyg.main.service.repair2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.ExpeditingListEntity

class ExpeditingListAdapter(data: MutableList<ExpeditingListEntity>?) :
    BaseQuickAdapter<ExpeditingListEntity, BaseViewHolder>(R.layout.expediting_list_item, data) {
    override fun convert(helper: BaseViewHolder, data: ExpeditingListEntity) {
        // The house name is the default, and a non-null itemName replaces it on the next line.
        helper.setText(R.id.tvHouseName, data.houseName.orEmpty())
        data.itemName?.let {
            helper.setText(R.id.tvHouseName, it)
        }
        helper.setText(R.id.tvFee, "- ¥${data.fee}")
        // A fee of exactly 0.0 hides the amount and shows the paid icon. Any other value shows the
        // amount and removes the icon.
        helper.setVisible(R.id.tvFee, data.fee != 0.0)
        helper.setGone(R.id.ivPaid, data.fee != 0.0)
    }
}
