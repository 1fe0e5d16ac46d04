/*
 * Lists check plan tasks in rows of item_check_plan_task. convert hands each task to the row's
 * data binding, so the layout's binding expressions fill the views. A row whose binding is null is
 * left unbound.
 */
package com.belmemex.wnyg.main.service.check.checkplandetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CheckPlanTaskItemBinding
import com.belmemex.wnyg.entity.response.CheckPlanTaskItemsResponse

class CheckPlanTaskItemAdapter(list: MutableList<CheckPlanTaskItemsResponse>) : BaseQuickAdapter<CheckPlanTaskItemsResponse, BaseDataBindingHolder<CheckPlanTaskItemBinding>>(R.layout.item_check_plan_task,list) {

    override fun convert(holder: BaseDataBindingHolder<CheckPlanTaskItemBinding>, item: CheckPlanTaskItemsResponse) {
        holder.dataBinding?.setItem(item)
    }
}
