/*
 * Renders one legend row per task level: a round swatch filled with the level's colour, then the
 * level name followed by its formatted percentage.
 */
package com.belmemex.wnyg.main.service.feecollection.company.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskLevelStatisticBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The task levels under the chart: each level's colour, name and share of the amount to return. */
class TaskLevelTipAdapter : BaseQuickAdapter<FeeCollectionCompanyTaskLevelStatisticBean, BaseViewHolder>(R.layout.item_fee_collection_task_level_tip) {
    override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyTaskLevelStatisticBean) {
        // A missing name leaves only the percentage, formatted by MoneyFormatter and followed by a
        // percent sign.
        holder.setText(R.id.tvLevelName, "${item.levelName ?: ""} ${MoneyFormatter.formatPercent(item.percent)}%")
        // A fresh oval drawable is made on each bind, so a recycled row never keeps another
        // level's colour.
        holder.getView<View>(R.id.vLevelColor).background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // A null or empty colour falls back to white.
            setColor(if (TextUtils.isEmpty(item.levelColor)) Color.WHITE else Color.parseColor(item.levelColor))
        }
    }
}
