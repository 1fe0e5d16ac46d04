/*
 * Fills a linked-house row with its name, its owner and the arrears for this year and earlier
 * years, showing 0.00 when a year is missing. The check box comes from the item's checkFlag and is
 * set in the payload overload, so a partial update with a payload redraws only the box.
 */
package com.belmemex.wnyg.main.service.pay.linkedhouse

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.PayCalledBillMultiOverviewBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The linked houses: name, owner, what is owed this year and before, checked or not. */
class LinkedHouseAdapter : BaseQuickAdapter<PayCalledBillMultiOverviewBean, BaseViewHolder>(R.layout.item_linked_house) {

    init {
        // Registers the call-notice text as a child click target, so the host's child click
        // listener receives its taps.
        addChildClickViewIds(R.id.mTvCallNotice)
    }

    override fun convert(holder: BaseViewHolder, item: PayCalledBillMultiOverviewBean) {
        holder.setText(R.id.mTvHouseName, item.houseName)
            .setText(R.id.mTvOwner, item.owner?.realName)
            .setText(R.id.mTvCurrentYear, "本年欠费 ${item.currentYear?.chargeSumShow() ?: "0.00"}")
            .setText(R.id.mTvPreviousYear, "往年欠费 ${item.previousYear?.chargeSumShow() ?: "0.00"}")
        // The full bind passes an empty payload list so that the check-box binding lives in one
        // place.
        convert(holder, item, listOf())
    }

    override fun convert(holder: BaseViewHolder, item: PayCalledBillMultiOverviewBean, payloads: List<Any>) {
        holder.getView<android.widget.CheckBox>(R.id.mCbCheck).isChecked = item.checkFlag
    }
}
