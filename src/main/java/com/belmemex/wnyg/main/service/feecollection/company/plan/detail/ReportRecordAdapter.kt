package com.belmemex.wnyg.main.service.feecollection.company.plan.detail

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanRecordBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The week reports made on a plan node: who and when, what was done, the amount and date expected. */
class ReportRecordAdapter :
    BaseQuickAdapter<FeeCollectionCompanyTaskPlanRecordBean, BaseViewHolder>(R.layout.item_fee_collection_company_report_record) {
    override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyTaskPlanRecordBean) {
        holder.setText(R.id.tvStaff, "${item.reportStaffName ?: ""} ${item.createdAt ?: ""}")
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvExpect, "${MoneyFormatter.formatMoney(item.expectReturnedFee)}元 ${item.expectReturnedDate ?: ""}")
    }
}
