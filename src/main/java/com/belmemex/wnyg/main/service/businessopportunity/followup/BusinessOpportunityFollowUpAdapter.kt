package com.belmemex.wnyg.main.service.businessopportunity.followup

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityProgressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A follow-up record: its opportunity (tapped to open it), then the contact and what was done, when and by whom. */
class BusinessOpportunityFollowUpAdapter : BaseQuickAdapter<BusinessOpportunityProgressBean, BaseViewHolder>(R.layout.item_business_opportunity_follow_up) {
    init {
        addChildClickViewIds(R.id.tv_business_name)
    }

    override fun convert(holder: BaseViewHolder, item: BusinessOpportunityProgressBean) {
        holder.setText(R.id.tv_business_name, "${item.opportunityName.orEmpty()}${item.areaShow} ${item.typeShow}")
            .setText(R.id.bo_follow_up_text, "${item.contactName.orEmpty()}: ${item.progressContent.orEmpty()}\n${item.createdAt.orEmpty()}  ${item.createdName.orEmpty()}")
    }
}
