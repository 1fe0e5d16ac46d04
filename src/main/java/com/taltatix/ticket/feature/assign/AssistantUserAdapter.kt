package com.taltatix.ticket.feature.assign

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.taltatix.ticket.R

/**
 * 协助处理人列表：每行一个协助人，可重新选择或删除
 */
class AssistantUserAdapter : BaseQuickAdapter<WorkOrderHandle, BaseViewHolder>(R.layout.ticket_item_assistant_user) {
    init {
        addChildClickViewIds(R.id.mTvDealPerson, R.id.mIvDelete)
    }

    override fun convert(holder: BaseViewHolder, item: WorkOrderHandle) {
        holder.setText(R.id.mTvDealPerson, item.staffName)
    }
}
