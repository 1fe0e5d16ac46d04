/*
 * Binds a task's progress records into item_fee_collection_called_history rows: item name, time,
 * staff and note.
 */
package com.belmemex.wnyg.main.service.feecollection.task.detail.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionTaskProgressBean

/** A call history record: what was done, when, by whom, and its note. */
class CalledHistoryAdapter(val context0: Context) :
    BaseQuickAdapter<FeeCollectionTaskProgressBean, BaseViewHolder>(R.layout.item_fee_collection_called_history) {

    /**
     * Called for each bound row. Every field is set each time, so a recycled row never keeps the
     * previous record's text.
     */
    override fun convert(holder: BaseViewHolder, item: FeeCollectionTaskProgressBean) {
        // The note view is hidden when content is null or empty.
        holder.setText(R.id.tv_item_name, item.itemName)
            .setText(R.id.tv_created_at, item.createdAt)
            .setText(R.id.tv_staff, item.collectionStaffName)
            .setText(R.id.tv_content, item.content)
            .setGone(R.id.tv_content, item.content.isNullOrEmpty())
    }
}
