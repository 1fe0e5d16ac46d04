/*
 * Binds each CheckTaskCheckItemsResponse to the item_check_task_check_items layout through data
 * binding; clicks are handled by the fragment that owns the list.
 */
package com.belmemex.wnyg.main.service.check.task

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CheckTaskItemsBinding
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse

class CheckTaskCheckItemAdapter(list: MutableList<CheckTaskCheckItemsResponse>) :
    BaseQuickAdapter<CheckTaskCheckItemsResponse, BaseDataBindingHolder<CheckTaskItemsBinding>>(R.layout.item_check_task_check_items, list) {
    /**
     * A null binding leaves the row unbound.
     */
    override fun convert(holder: BaseDataBindingHolder<CheckTaskItemsBinding>, item: CheckTaskCheckItemsResponse) {
        val dataBinding = holder.dataBinding
        dataBinding?.setItem(item)
    }
}
