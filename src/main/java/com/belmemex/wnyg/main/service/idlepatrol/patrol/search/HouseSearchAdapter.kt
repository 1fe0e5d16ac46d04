package com.belmemex.wnyg.main.service.idlepatrol.patrol.search

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A vacant house row: its full name and its state (the house's state, or its patrol state in a task). */
class HouseSearchAdapter : BaseQuickAdapter<HouseBeanV2, BaseViewHolder>(R.layout.item_idle_house) {
    override fun convert(holder: BaseViewHolder, item: HouseBeanV2) {
        holder.setText(R.id.tvHouseName, item.houseFullName())
            .setText(R.id.tvHouseState, if (item.taskId == null) item.houseStatusShow() else if (item.patrolStateValue()) "已巡检" else "待巡检")
    }
}
