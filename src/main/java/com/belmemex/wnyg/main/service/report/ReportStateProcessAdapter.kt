/*
 * Supplies the state-specific description text for the report timeline by choosing a format string
 * from the state code and putting the description into it.
 */
package com.belmemex.wnyg.main.service.report

import android.text.TextUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ProcessVoEntity

class ReportStateProcessAdapter(data: MutableList<ProcessVoEntity>) : ReportProcessAdapter(data) {

    override fun setStateText(holder: BaseViewHolder, state: String, describe: String) {

        // Nothing is written when the description is empty or the state is not one of "0" to "3";
        // states "1" and "2" share the work wording.
        if (TextUtils.isEmpty(describe).not()) {
            when (state) {
                "0" -> {
                    holder.setText(R.id.describe, String.format(context.getString(R.string.report_timeline_describe), describe))
                }
                "1", "2" -> {
                    holder.setText(R.id.describe, String.format(context.getString(R.string.report_timeline_work_describe), describe))
                }
                "3" -> {
                    holder.setText(R.id.describe, String.format(context.getString(R.string.report_timeline_comment), describe))
                }
            }
        }
    }
}
