/*
 * Binds each charge subject's name into a single-text row; no other field of the subject is shown.
 */
package com.belmemex.wnyg.main.service.pay.subject.adapter

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A project's charge subjects, one name a row. */
class SubjectListAdapter : BaseQuickAdapter<ChargeSubjectBean, BaseViewHolder>(R.layout.item_single_text) {

    override fun convert(holder: BaseViewHolder, item: ChargeSubjectBean) {
        holder.setText(R.id.tv_single_text_item, item.chargeItemName)
    }
}
