package com.belmemex.wnyg.main.service.feecollection.task.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionLevelTaskBean

/** The tasks a level asks for: name, what to do, and whether it is done; a disabled task is dimmed. */
class TodoAdapter : BaseQuickAdapter<FeeCollectionLevelTaskBean, BaseViewHolder>(R.layout.item_fee_collection_todo) {

    override fun convert(holder: BaseViewHolder, item: FeeCollectionLevelTaskBean) {
        holder.setText(R.id.tv_item_name, item.itemName)
            .setText(R.id.tv_content, item.content)
            .setGone(R.id.tv_content, item.content.isNullOrEmpty())
            .setText(R.id.tv_state, if (item.isFinish) R.string.fees_task_done else R.string.fees_task_todo)
        holder.itemView.alpha = if (item.isEnable) 1f else 0.5f
    }
}
