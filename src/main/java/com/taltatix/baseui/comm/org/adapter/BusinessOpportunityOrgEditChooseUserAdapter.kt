/*
 * Binds rows of the editable chosen-staff list, showing each staff name with the department full
 * name beneath it.
 */
package com.taltatix.baseui.comm.org.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.R
import com.pelmeza.baseui.binding.ImageTextsBinding

class BusinessOpportunityOrgEditChooseUserAdapter :
    BaseQuickAdapter<ContactListBean.StaffBean, BaseDataBindingHolder<ImageTextsBinding>>(
        R.layout.item_business_opportunity_select_user_edit
    ) {


    init {
        // Registers the delete icon for item-child clicks, which BusinessEditChooseUserDialog
        // handles by removing the row.
        addChildClickViewIds(R.id.mIvDelete)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ImageTextsBinding>,
        item: ContactListBean.StaffBean
    ) {
        holder.dataBinding?.let { binding ->

            binding.actionText.text = item.staffName
            // Forced visible on each bind, whatever state the layout or a reused view had.
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = item.deptFullName()
        }
    }
}
