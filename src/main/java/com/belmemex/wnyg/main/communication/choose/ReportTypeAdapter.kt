/*
 * Binds each report type to a row by setting tvTypeName from its typeName, using whatever row
 * layout the caller passes in.
 */
package com.belmemex.wnyg.main.communication.choose

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ReportTypeResponse

class ReportTypeAdapter(
    layoutResId: Int,
    data: MutableList<ReportTypeResponse.Data>
) : BaseQuickAdapter<ReportTypeResponse.Data, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ReportTypeResponse.Data) {
        holder.setText(R.id.tvTypeName, item.typeName)
    }
}
