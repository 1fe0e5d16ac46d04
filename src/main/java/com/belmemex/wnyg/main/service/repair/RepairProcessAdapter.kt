/*
 * Reuses the report timeline adapter for repair progress and changes only how the describe text is
 * labelled for each process state.
 */
package com.belmemex.wnyg.main.service.repair

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ProcessVoEntity
import com.belmemex.wnyg.main.service.report.ReportProcessAdapter

/**
 * 维修进度
 */
class RepairProcessAdapter(data: MutableList<ProcessVoEntity>) :
    ReportProcessAdapter(data) {
    /**
     * Picks a format string by state and fills it with describe; a state other than "1" to "7"
     * matches no branch and writes nothing.
     */
    override fun setStateText(holder: BaseViewHolder, state: String, describe: String) {
        // An empty describe returns early, so R.id.describe is not written for that row.
        if (TextUtils.isEmpty(describe)) {
            return
        }
        // For example, state "4" with describe "leak fixed" sets report_timeline_work_describe
        // formatted with "leak fixed", while state "5" would use report_timeline_comment instead.
        when (state) {
            "1" -> {
                holder.setText(
                    R.id.describe,
                    String.format(context.getString(R.string.report_timeline_describe), describe)
                )

            }
            "2" -> {
                holder.setText(
                    R.id.describe,
                    String.format(context.getString(R.string.report_timeline_remark), describe)
                )
            }
            "3", "4", "7" -> {
                holder.setText(
                    R.id.describe,
                    String.format(context.getString(R.string.report_timeline_work_describe), describe)
                )
            }

            "5", "6" -> {
                holder.setText(
                    R.id.describe,
                    String.format(context.getString(R.string.report_timeline_comment), describe)
                )
            }

        }
    }

}
