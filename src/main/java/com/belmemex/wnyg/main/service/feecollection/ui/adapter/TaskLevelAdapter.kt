/*
 * Binds one row per task level of the owing statistic.
 */
package com.belmemex.wnyg.main.service.feecollection.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionManageStaticTaskLevelBean

/** The task levels of the owing statistic: colour, name, task count and amount owed. */
class TaskLevelAdapter : BaseQuickAdapter<FeeCollectionManageStaticTaskLevelBean, BaseViewHolder>(R.layout.item_fee_collection_task_level) {

    override fun convert(holder: BaseViewHolder, item: FeeCollectionManageStaticTaskLevelBean) {
        // Missing counts and amounts show as "0" and "0.00", and the count is followed by the unit
        // 户.
        holder.setText(R.id.tv_level_name, item.taskLevelName)
            .setText(R.id.tv_level_count, "${item.taskCount ?: "0"}户")
            .setText(R.id.tv_level_amount, item.totalOweAmount ?: "0.00")
        // A null or unparsable colour falls back to white, so the swatch still renders.
        val color = try { Color.parseColor(item.taskLevelColor) } catch (e: Exception) { Color.WHITE }
        holder.setBackgroundColor(R.id.v_level_color, color)
    }
}
