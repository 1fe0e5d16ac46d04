/*
 * Binds each RectificationTaskResponse row to the item_rectification_task layout through data
 * binding. BaseQuickAdapter holds the list and handles the paging.
 */
package com.belmemex.wnyg.main.service.check.rectification.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RectificationTaskBinding
import com.belmemex.wnyg.entity.response.RectificationTaskResponse

class RectificationTaskAdapter(list: MutableList<RectificationTaskResponse>) :
    BaseQuickAdapter<RectificationTaskResponse, BaseDataBindingHolder<RectificationTaskBinding>>(R.layout.item_rectification_task, list) {

    override fun convert(holder: BaseDataBindingHolder<RectificationTaskBinding>, item: RectificationTaskResponse) {
        // The holder's binding can be null, and in that case the row is left unbound.
        holder.dataBinding?.setTask(item)
    }
}
