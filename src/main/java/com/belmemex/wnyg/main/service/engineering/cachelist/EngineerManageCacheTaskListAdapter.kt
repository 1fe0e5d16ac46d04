/*
 * Lists cached task rows, each with its equipment name, the plan name from its task detail and a
 * checkbox that follows checkState. The full convert sets the texts and then calls the payload
 * convert, which only sets the checkbox. A payload notify therefore refreshes just the check.
 */
package com.belmemex.wnyg.main.service.engineering.cachelist

import android.widget.CheckBox
import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A cached result waiting for its submit: its check, equipment, task and the detail arrow. */
class EngineerManageCacheTaskListAdapter :
    BaseQuickAdapter<EngineerManageTaskBean, BaseViewHolder>(R.layout.item_engineer_manage_cache_task) {

    init {
        // Taps on the detail arrow go to the adapter's child-click listener rather than the row
        // click.
        addChildClickViewIds(R.id.iv_detail)
    }

    override fun convert(holder: BaseViewHolder, item: EngineerManageTaskBean) {
        // A null name or a missing task detail shows as empty text.
        holder.setText(R.id.tv_equipment_name, item.equipmentName.orEmpty())
            .setText(R.id.tv_task_name, item.taskDetailBean?.planName.orEmpty())
        // The payload content is never read; this call only applies the checkbox state.
        convert(holder, item, listOf(1))
    }

    override fun convert(holder: BaseViewHolder, item: EngineerManageTaskBean, payloads: List<Any>) {
        holder.getView<CheckBox>(R.id.cb_check).isChecked = item.checkState
    }
}
