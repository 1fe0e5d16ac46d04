package com.belmemex.wnyg.main.service.businessopportunity.fee

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityCostBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A cost record: its opportunity (tapped to open it), then the cost, its type, date, who entered it and the remark. */
class FeeListAdapter : BaseQuickAdapter<BusinessOpportunityCostBean, BaseViewHolder>(R.layout.item_business_opportunity_cost) {
    init {
        addChildClickViewIds(R.id.tv_data_zc)
    }

    override fun convert(holder: BaseViewHolder, item: BusinessOpportunityCostBean) {
        holder.setText(R.id.tv_data_zc, "${item.opportunityName.orEmpty()}${item.getAreaShow()} ${item.getTypeShow()}")
            .setText(R.id.bo_cost_text, "${item.costName.orEmpty()}  ${item.costAmount.orEmpty()}  ${item.costType?.costTypeName.orEmpty()}\n" +
                "${item.costAt.orEmpty()}  ${item.createdName.orEmpty()}  ${item.remark.orEmpty()}")
    }
}
