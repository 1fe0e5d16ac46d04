/*
 * Binds the payment plan nodes in the task detail: name, due date, and the planned and returned
 * amounts, each followed by 元. The service period and remark views are always hidden.
 */
package com.belmemex.wnyg.main.service.feecollection.company.detail.adapter

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskPlanListBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A payment plan node of the task's contract, with the way to the whole plan. */
class PaymentNodeAdapter : BaseQuickAdapter<FeeCollectionCompanyTaskPlanListBean, BaseViewHolder>(R.layout.item_fee_collection_company_payment_node) {
    init {
        // Registers the see-all view so that taps on it reach the child click listener, which the
        // owner sets.
        addChildClickViewIds(R.id.tv_see_all)
    }

    override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyTaskPlanListBean) {
        holder.setText(R.id.tvPlanName, item.planName)
            .setText(R.id.tvPlanDate, item.planReturnedDate)
            .setText(R.id.tvPlanFee, "${MoneyFormatter.formatMoney(item.planFee)}元")
            .setText(R.id.tvReturnedFee, "${MoneyFormatter.formatMoney(item.returnedFee)}元")
            .setGone(R.id.tvServicePeriod, true)
            .setGone(R.id.tvRemark, true)
    }
}
