/*
 * Binds each NameAndValueBean to an item_name_value row and shows only its value in labelText; the
 * name is not displayed and the rows have no click handling.
 */
package com.taltatix.quality_internal.feature.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.LabelBindingBase
import com.pelmeza.basecore.entity.NameAndValueBean

class NameValueAdapter : BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<LabelBindingBase>>(QualityInternalLayoutRes.item_name_value){
    override fun convert(holder: BaseDataBindingHolder<LabelBindingBase>, item: NameAndValueBean) {
        // When dataBinding is null, the row is left unbound.
        holder.dataBinding?.apply {
            this.labelText.text = item.value
        }
    }
}
