/*
 * Binds each subsidy order record to a card showing its order number, visit time, remark and
 * subsidy amount, with a copy button for the order number. Items arrive from the list fragment
 * that creates this adapter.
 */
package com.taltatix.ticket.feature.subsidy.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.databinding.ApprovalCardBinding
import com.taltatix.ticket.entity.response.TicketOrderSubsidyListBean
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.StringFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.helper.setSafeClickListener

class SubsidyOrderAdapter : BaseQuickAdapter<TicketOrderSubsidyListBean, BaseDataBindingHolder<ApprovalCardBinding>>(
    layoutResId = LayoutIds.itemTicketOrderSubsidy
) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ApprovalCardBinding>, item: TicketOrderSubsidyListBean) {
        // The holder can have no data binding; such a row is left unbound instead of failing.
        val binding = holder.dataBinding ?: return
        binding.run {
            mTvOrderCode.text = item.orderNo
            actionTextView.text = item.visitAt
            statusView.text = item.remark ?: ""
            // A missing amount is formatted as "0.0", and the 元 suffix is added after formatting.
            valueView.text = StringFormatter.formatPrice(item.subsidyAmount ?: "0.0") + "元"
            // The listener is set again on every bind, so a recycled row always copies the number
            // it currently shows.
            mTvCopy.setSafeClickListener { onCopyClick(binding, it) }
        }
    }

    private fun onCopyClick(binding: ApprovalCardBinding, view: View) {
        // This copies the text on screen rather than the item field, so it matches whatever
        // convert last wrote to the view.
        val orderNo = binding.mTvOrderCode.textString()
        AppStringUtils.copy(context, orderNo)
    }
}
