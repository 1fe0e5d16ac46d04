/*
 * Shows a list that mixes ranking, detail, tip and empty rows. Ranking and detail rows share one
 * layout and are bound the same way, except that only detail rows show the count. The tip and
 * empty types use their own layouts and are not bound here.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.sort.adapter

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean.Companion.TYPE_DATA_DETAIL
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean.Companion.TYPE_DATA_EMPTY
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean.Companion.TYPE_DATA_SORT
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean.Companion.TYPE_DATA_TIP
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal

/** The ranking (top rows by position), the divider, every group's detail, and a placeholder for an empty part. */
class SortDataAdapter(data: MutableList<FeeCollectionTaskReportCompleteRateSortBean>) :
    BaseMultiItemQuickAdapter<FeeCollectionTaskReportCompleteRateSortBean, BaseViewHolder>(data) {

    init {
        addItemType(TYPE_DATA_SORT, R.layout.item_fee_collection_sort)
        addItemType(TYPE_DATA_DETAIL, R.layout.item_fee_collection_sort)
        addItemType(TYPE_DATA_TIP, R.layout.item_fee_collection_sort_tip)
        addItemType(TYPE_DATA_EMPTY, R.layout.empty_loading_layout)
    }

    override fun convert(holder: BaseViewHolder, item: FeeCollectionTaskReportCompleteRateSortBean) {
        // Tip and empty rows return here, so their layouts show exactly as inflated.
        if (item.type != TYPE_DATA_SORT && item.type != TYPE_DATA_DETAIL) return
        // completeRate must be a decimal string or null, and null counts as 0. For example, a rate
        // of 0.856 moves two places to 85.6 before it goes to formatMoney.
        val rate = MoneyFormatter.formatMoney(BigDecimal(item.completeRate ?: "0").movePointRight(2).toPlainString())
        // sortPosition starts at zero, so position 0 shows as 1. The count is hidden on ranking
        // rows and shown on detail rows.
        holder.setText(R.id.tv_position, "${item.sortPosition + 1}")
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_rate, "$rate%")
            .setText(R.id.tv_count, "${item.completeTaskCount ?: 0}/${item.taskCount ?: 0}")
            .setGone(R.id.tv_count, item.type == TYPE_DATA_SORT)
    }
}
