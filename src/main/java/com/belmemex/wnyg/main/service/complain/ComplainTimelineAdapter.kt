/*
 * Reuses the report process timeline for complaints, changing only how each step's description is
 * worded based on its state code.
 */
package com.belmemex.wnyg.main.service.complain

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ProcessVoEntity
import com.belmemex.wnyg.main.service.report.ReportProcessAdapter

class ComplainTimelineAdapter(data: MutableList<ProcessVoEntity>) : ReportProcessAdapter(data) {

    override fun setStateText(holder: BaseViewHolder, state: String, describe: String) {
        if (!TextUtils.isEmpty(describe)) {
            // States 10/20/30 use the describe template, 45/50/60 the comment template, and 40 the
            // work template. Any other state, or an empty describe, leaves the view untouched. For
            // example, "50" with "ok" gives the comment template formatted with "ok".
            val tip = when (state) {
                "10", "20", "30" -> context.getString(R.string.report_timeline_describe).format(describe)
                "45", "50", "60" -> context.getString(R.string.report_timeline_comment).format(describe)
                "40" -> context.getString(R.string.report_timeline_work_describe).format(describe)
                else -> null
            }
            tip?.let {
                holder.setText(R.id.describe, it)
            }
        }
    }
}
