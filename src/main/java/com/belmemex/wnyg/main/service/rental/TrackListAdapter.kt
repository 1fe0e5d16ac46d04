/*
 * Fills a follow-record row with its type, status, date, agent plus organisation, and content. The
 * mutable list passed to the constructor is used directly as the adapter's data.
 */
package com.belmemex.wnyg.main.service.rental

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.RentalFollowListResponse

/** A follow record: its type, state, time, agent and what was said. */
class TrackListAdapter(data: MutableList<RentalFollowListResponse>) :
    BaseQuickAdapter<RentalFollowListResponse, BaseViewHolder>(R.layout.item_rental_follow, data) {
    override fun convert(holder: BaseViewHolder, item: RentalFollowListResponse) {
        holder.setText(R.id.tvType, item.trackTypeStr)
            .setText(R.id.state, item.statusStr)
            .setText(R.id.tvDate, item.datetime)
            .setText(R.id.name, "${item.agent} ${item.agentOrg}")
            .setText(R.id.tvContent, item.content)
    }
}
