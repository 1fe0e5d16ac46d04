/*
 * Binds leaf choice rows that show a name and a choose flag. A click on the select area flips
 * isChoose on the bean, refreshes only that row with payload 1 and reports to the listener, so the
 * parent adapter's proxy can update its own flag. Partial updates with payload 1 or -2 only redraw
 * the flag, while an empty payload list runs a full bind.
 */
package com.taltatix.baseui.comm.project.level.adapter

import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.comm.project.level.listener.CompanyLevelChooseChangeListener
import com.pelmeza.basecore.entity.response.CompanyLevelChooseBean
import com.pelmeza.basecore.util.ChooseFlagHelper
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.DividerContentBinding

class CompanyLevelChooseProjectAdapter(val listener:CompanyLevelChooseChangeListener):BaseQuickAdapter<CompanyLevelChooseBean,BaseDataBindingHolder<DividerContentBinding>>(
    LayoutIds.item_company_level_choose_project) {
    override fun convert(
        holder: BaseDataBindingHolder<DividerContentBinding>,
        item: CompanyLevelChooseBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding ?: return
        if (payloads.isNotEmpty()){
            // both payloads only refresh the choose flag
            payloads.forEach {
                if (it == 1 ||it == -2){
                    ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)
                }
            }
        }else{
            convert(holder, item)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<DividerContentBinding>, item: CompanyLevelChooseBean) {
        // Set on every bind, so RecyclerView does not recycle these holders while the flag is off.
        holder.isRecyclable =  false
        val dataBinding = holder.dataBinding ?: return
        dataBinding.textView.text = item.name
        ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)
        dataBinding.mLLSelect.setSafeClickListener {
            item.isChoose = !item.isChoose
            // layoutPosition is read when the click happens, so the refresh targets the row's
            // current place in the list.
            notifyItemChanged(holder.layoutPosition,1)
            listener.onItemCheckChange()
        }
    }
}
