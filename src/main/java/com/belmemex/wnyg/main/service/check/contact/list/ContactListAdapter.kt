/*
 * Shows each contact in an item_contacts_list row by handing the whole ContactListBean to the
 * row's data binding, so the layout decides which fields appear.
 */
package com.belmemex.wnyg.main.service.check.contact.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ContactBinding

class ContactListAdapter(list: MutableList<ContactListBean> ) : BaseQuickAdapter<ContactListBean, BaseDataBindingHolder<ContactBinding>>(
    R.layout.item_contacts_list,list
){
    override fun convert(holder: BaseDataBindingHolder<ContactBinding>, item: ContactListBean) {
        // Rows without a data binding are left unbound.
        holder.dataBinding?.run {
            setContact(item)
        }
    }
}
