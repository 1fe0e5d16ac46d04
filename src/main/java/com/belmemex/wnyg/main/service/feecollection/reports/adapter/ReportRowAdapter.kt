/*
 * Binds one report row from two functions: name gives the title, and values gives up to four
 * figure lines.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.adapter

import android.view.View
import android.widget.TextView
import com.belmemex.wnyg.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A report row: its name and the figures [values] gives for it, one a line. */
open class ReportRowAdapter<T>(private val name: (T) -> String?, private val values: (T) -> List<String>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_fee_collection_report_row) {
    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tvName, name(item))
        val texts = values(item)
        listOf(R.id.tvValue1, R.id.tvValue2, R.id.tvValue3, R.id.tvValue4).forEachIndexed { i, id ->
            holder.getView<TextView>(id).apply {
                // Only the first texts.size views show. With two lines, tvValue3 and tvValue4 are
                // gone, and any line past the fourth is never shown.
                visibility = if (i < texts.size) View.VISIBLE else View.GONE
                text = texts.getOrNull(i)
            }
        }
    }
}
