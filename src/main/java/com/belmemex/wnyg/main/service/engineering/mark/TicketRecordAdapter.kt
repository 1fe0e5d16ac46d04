/*
 * Fills each row of the equipment ticket record list from an inspection task item, showing its
 * item name, question type name and remark.
 */
package com.belmemex.wnyg.main.service.engineering.mark

import android.content.Context
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The abnormal items of an equipment's latest inspection record. */
class TicketRecordAdapter(context: Context) :
    BaseQuickAdapter<InspectionTaskItem, BaseViewHolder>(R.layout.item_equipment_ticket_record) {

    /**
     * BaseQuickAdapter calls this for every row it binds; the three fields are set as given, with
     * no fallback text.
     */
    override fun convert(holder: BaseViewHolder, item: InspectionTaskItem) {
        holder.setText(R.id.mTvItemName, item.itemName)
        holder.setText(R.id.mTvQuestionType, item.questionTypeName)
        holder.setText(R.id.mTvRemark, item.remark)
    }
}
