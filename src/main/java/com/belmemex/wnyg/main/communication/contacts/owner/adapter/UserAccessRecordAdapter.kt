/*
 * Displays one person's access records from the owner detail response. The adapter starts with an
 * empty mutable list that callers fill later, and each row hands its record to the data binding.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.UserAccessRecordBinding
import com.belmemex.wnyg.entity.response.OwnerDetailResponse

class UserAccessRecordAdapter : BaseQuickAdapter<OwnerDetailResponse.Data.UserAccessRecord, BaseDataBindingHolder<UserAccessRecordBinding>>(R.layout.item_owner_detail_people_in_out_list, mutableListOf()) {

    override fun convert(holder: BaseDataBindingHolder<UserAccessRecordBinding>, item: OwnerDetailResponse.Data.UserAccessRecord) {
        // When the holder has no binding, the row is skipped and shows nothing for this record.
        holder.dataBinding?.setRecord(item)
    }
}
