/*
 * Binds payment plan rows. One layout serves both the list and the detail, and detail decides
 * whether the service period and remark show.
 */
package com.belmemex.wnyg.main.service.feecollection.company.plan

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanListBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Payment plan nodes: name, date due, planned and returned amounts; [detail] adds the service period and remark. */
class PaymentPlanAdapter(private val detail: Boolean) :
    BaseQuickAdapter<FeeCollectionCompanyTaskPlanListBean, BaseViewHolder>(R.layout.item_fee_collection_company_payment_plan) {
    override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyTaskPlanListBean) {
        holder.setText(R.id.tvPlanName, item.planName)
            .setText(R.id.tvPlanDate, item.planReturnedDate)
            .setText(R.id.tvPlanFee, "${MoneyFormatter.formatMoney(item.planFee)}元")
            .setText(R.id.tvReturnedFee, "${MoneyFormatter.formatMoney(item.returnedFee)}元")
            .setText(R.id.tvServicePeriod, "${item.serviceStartDate ?: ""} ~ ${item.serviceEndDate ?: ""}")
            .setText(R.id.tvRemark, item.remark)
            .setGone(R.id.tvServicePeriod, !detail)
            .setGone(R.id.tvRemark, !detail)
    }
}
