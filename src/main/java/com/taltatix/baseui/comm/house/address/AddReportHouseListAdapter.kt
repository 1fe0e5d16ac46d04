/*
 * Shows each community house entry in an item_add_report_house row with only its display address,
 * and adds load-more support so a paged list can append further pages.
 */
package com.taltatix.baseui.comm.house.address

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.CommunityHouseResponse
import com.pelmeza.baseui.R

class AddReportHouseListAdapter(data: MutableList<CommunityHouseResponse>) :
    BaseQuickAdapter<CommunityHouseResponse, BaseViewHolder>(
        R.layout.item_add_report_house,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommunityHouseResponse) {
        // Only the address text view is filled; no other response fields are shown in the row.
        holder.getView<TextView>(R.id.mTvAddress).text = item.showAddress()
    }


}
