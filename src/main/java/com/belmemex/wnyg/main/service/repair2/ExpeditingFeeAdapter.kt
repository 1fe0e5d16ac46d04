/*
 * Lists fee lines with their billing period and amount. A fee of zero or no fee shows a paid
 * marker instead.
 */
package com.belmemex.wnyg.main.service.repair2

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FourTextBinding
import com.belmemex.wnyg.entity.response.ExpeditingResponse

class ExpeditingFeeAdapter(data: MutableList<ExpeditingResponse.Data.FeeVo>?) :
    BaseQuickAdapter<ExpeditingResponse.Data.FeeVo, BaseDataBindingHolder<FourTextBinding>>(R.layout.four_text, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<FourTextBinding>, item: ExpeditingResponse.Data.FeeVo) {
        holder.dataBinding?.apply {
            firstText.text = item.itemName
            // Missing dates become blank text, so start "A" and no end give "A至 ".
            mTvDuration.text = (item.startDate ?: "") + "至 " + (item.endDate ?: "")
            // Null and 0.0 are both treated as nothing left to pay: the amount and the period are
            // hidden and the paid view is shown.
            if (item.fee == null || item.fee == 0.0) {
                mTvMoney.visibility = View.GONE
                mTvHasPay.visibility = View.VISIBLE
                mTvDuration.visibility = View.GONE
            } else {
                mTvMoney.visibility = View.VISIBLE
                mTvHasPay.visibility = View.GONE
                mTvDuration.visibility = View.VISIBLE
                // The amount is shown with a minus sign, so a fee of 12.5 shows as "- ¥12.5".
                mTvMoney.text = "- ¥${item.fee}"
            }
        }
    }
}
