/*
 * Shows each previously chosen charge subject by its name alone, in the order of the list it is
 * given.
 */
package com.belmemex.wnyg.main.service.pay.subject.adapter

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The charge subjects chosen before, side by side. */
class SearchRecordAdapter : BaseQuickAdapter<ChargeSubjectBean, BaseViewHolder>(R.layout.item_charge_subject_record) {

    override fun convert(holder: BaseViewHolder, item: ChargeSubjectBean) {
        holder.setText(R.id.tv_name, item.chargeItemName)
    }
}
