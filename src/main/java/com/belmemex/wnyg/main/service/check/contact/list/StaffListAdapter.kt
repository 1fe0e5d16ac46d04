/*
 * Lists staff members in the shared portrait row layout, writing only the staff name and hiding
 * the row's second line of text.
 */
package com.belmemex.wnyg.main.service.check.contact.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.binding.UserPortraitBinding3
import com.belmemex.wnyg.R

class StaffListAdapter(list: MutableList<ContactListBean.StaffBean>) :
    BaseQuickAdapter<ContactListBean.StaffBean, BaseDataBindingHolder<UserPortraitBinding3>>(
        R.layout.item_task_contacts_person, list
    ) {
    override fun convert(holder: BaseDataBindingHolder<UserPortraitBinding3>, item: ContactListBean.StaffBean) {
         holder.dataBinding?.apply {
             this.firstText.text=item.staffName
             // Hidden on every bind, so a reused row never shows text left over from another item.
             this.secondText.visibility=View.GONE
         }
    }
}
