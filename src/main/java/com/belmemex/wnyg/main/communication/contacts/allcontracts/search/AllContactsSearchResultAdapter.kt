/*
 * Binds each house search result to a card showing its full name, with the owner name appended in
 * parentheses when present; e.g. "3-101" with owner "Owner" shows "3-101(Owner)", and a missing
 * full name becomes empty text.
 */
package com.belmemex.wnyg.main.communication.contacts.allcontracts.search

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AvatarCardBinding
import com.belmemex.wnyg.entity.response.HouseBeanV2

class AllContactsSearchResultAdapter :
    BaseQuickAdapter<HouseBeanV2, BaseDataBindingHolder<AvatarCardBinding>>(R.layout.item_all_contacts_search_result_list) {
    override fun convert(holder: BaseDataBindingHolder<AvatarCardBinding>, item: HouseBeanV2) {
        val binding = holder.dataBinding
        if (binding != null) {
            var name = item.fullName.orEmpty()
            if (!TextUtils.isEmpty(item.ownerName)) {
                name += "(${item.ownerName})"
            }
            binding.nameText.text = name
        }
    }
}
