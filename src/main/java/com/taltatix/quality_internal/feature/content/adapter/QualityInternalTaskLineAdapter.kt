/*
 * Binds each QualityInternalTaskLineFormBean in a group's nested list: formName becomes the title,
 * and the inspection flag shows only when hasInspection() is true; otherwise it is set to GONE and
 * takes no space. Item clicks are wired by the group adapter that creates this adapter.
 */
package com.taltatix.quality_internal.feature.content.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.TwoTextBaseBinding
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean

class QualityInternalTaskLineAdapter:
    BaseQuickAdapter<QualityInternalTaskLineFormBean, BaseDataBindingHolder<TwoTextBaseBinding>>
        (QualityInternalLayoutRes.item_task_form_line){
    override fun convert(
        holder: BaseDataBindingHolder<TwoTextBaseBinding>,
        item: QualityInternalTaskLineFormBean
    ) {
        val binding = holder.dataBinding ?: return
        binding.titleView.text = item.formName
        binding.mTvInspectionFlag.visibility = if (item.hasInspection()) View.VISIBLE else View.GONE
    }


}
