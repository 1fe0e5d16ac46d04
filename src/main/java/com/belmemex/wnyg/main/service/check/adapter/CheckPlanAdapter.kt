package com.belmemex.wnyg.main.service.check.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CheckPlanBinding3
import com.belmemex.wnyg.entity.response.CheckPlanResponse

class CheckPlanAdapter(list: MutableList<CheckPlanResponse>): BaseQuickAdapter<CheckPlanResponse, BaseDataBindingHolder<CheckPlanBinding3>>(
    R.layout.item_check_plan, list
) {
    /**
     * The layout reads every field from the plan, so new columns only need changes to item_check_plan.
     */
    override fun convert(holder: BaseDataBindingHolder<CheckPlanBinding3>, item: CheckPlanResponse) {
        holder.dataBinding?.apply {
            setCheckPlan(item)
        }
    }
}
