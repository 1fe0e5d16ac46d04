/*
 * Lists a maintenance standard's items, each row showing the item's title and its content.
 */
package com.belmemex.wnyg.main.service.engineering.maintenance

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.MaintenanceTaskStandardItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A maintenance standard's items: each item's name and what it asks for. */
class TaskStandardAdapter : BaseQuickAdapter<MaintenanceTaskStandardItemBean, BaseViewHolder>(R.layout.item_maintenance_task_standard) {
    override fun convert(holder: BaseViewHolder, item: MaintenanceTaskStandardItemBean) {
        // Both texts come straight from the bean on each bind, so a reused row never keeps an
        // earlier item's text.
        holder.setText(R.id.mTvItemName, item.title).setText(R.id.mTvItemDesc, item.content)
    }
}
