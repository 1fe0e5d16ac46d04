/*
 * Lists an equipment's abnormal items. Each row shows either the work-order id raised for the item
 * or an add button, and taps on those two views reach the screen as child clicks.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.result

import android.content.Context
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** An equipment's abnormal items: the work order raised for each, or the button to raise one. */
class ProblemAdapter(context: Context) :
    BaseQuickAdapter<InspectionTaskItem, BaseViewHolder>(R.layout.item_inspection_result_problem) {

    /**
     * Put in front of every row's remark, so it should be set before the rows bind.
     */
    private var projectName: String? = null

    init {
        // Registering these ids is what lets the adapter's item-child click listener receive taps
        // on them.
        addChildClickViewIds(R.id.tvWorkOrder, R.id.tvAdd)
    }

    fun setProjectName(name: String?) {
        projectName = name
    }

    override fun convert(holder: BaseViewHolder, item: InspectionTaskItem) {
        holder.setText(R.id.mTvItemName, item.itemName)
        // Null parts are skipped, so with no project name a row reads e.g. "12.5 leak" with no
        // leading space.
        holder.setText(R.id.mTvRemark, listOfNotNull(projectName, item.value, item.remark).joinToString(" "))
        holder.setText(R.id.tvWorkOrder, item.ticketOrderId)
        // Exactly one of the work-order text and the add button is visible, decided by whether
        // ticketOrderId is null.
        holder.setGone(R.id.tvWorkOrder, item.ticketOrderId == null)
        holder.setGone(R.id.tvAdd, item.ticketOrderId != null)
    }
}
