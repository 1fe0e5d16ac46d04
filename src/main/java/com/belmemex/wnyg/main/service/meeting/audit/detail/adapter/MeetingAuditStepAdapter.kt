/*
 * Draws one item whose data is a whole list of audit records, inflating one row per record into
 * the item's container in list order. Each row shows the operation label picked from optionType,
 * the operator, the time and the remark, with nulls shown as empty text.
 */
package com.belmemex.wnyg.main.service.meeting.audit.detail.adapter

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.MeetingRoomApplyAuditRecordBean

/** The audit flow of a booking: one row holding its records in order (who did what, when, and the remark). */
class MeetingAuditStepAdapter :
    BaseQuickAdapter<List<MeetingRoomApplyAuditRecordBean>, BaseViewHolder>(R.layout.item_meeting_audit_steps) {
    override fun convert(holder: BaseViewHolder, item: List<MeetingRoomApplyAuditRecordBean>) {
        val steps = holder.getView<LinearLayout>(R.id.llSteps)
        // Holders are recycled, so rows from an earlier binding are cleared first; otherwise they
        // would pile up below the new ones.
        steps.removeAllViews()
        for (record in item) {
            val row = LayoutInflater.from(context).inflate(R.layout.item_meeting_audit_step, steps, false)
            // 操作类型 0发起申请 1撤回申请 2审核驳回 3审核通过
            row.findViewById<TextView>(R.id.tvStepName).text = when (record.optionType) {
                "0" -> "发起申请"
                "1" -> "撤回申请"
                "2" -> "审核驳回"
                "3" -> "审核通过"
                else -> ""
            } + "  " + (record.operatorName ?: "")
            row.findViewById<TextView>(R.id.tvStepTime).text = record.createdAt ?: ""
            row.findViewById<TextView>(R.id.tvStepRemark).text = record.remark ?: ""
            steps.addView(row)
        }
    }
}
