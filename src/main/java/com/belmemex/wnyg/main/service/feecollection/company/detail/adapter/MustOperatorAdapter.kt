package com.belmemex.wnyg.main.service.feecollection.company.detail.adapter

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A task's required steps, a row each with its name and whether it is done. */
class MustOperatorAdapter : OperatorAdapter(R.layout.item_fee_collection_company_must_operator) {
    override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyTaskDetailBean.LevelTaskBean) {
        super.convert(holder, item)
        holder.setText(R.id.tvState, if (item.finish == true) "已完成" else "未完成")
    }
}
