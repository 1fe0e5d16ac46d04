/*
 * Displays vehicle access records from the owner detail response through data binding. The adapter
 * starts empty, so entries appear only after data is set, and a row with no binding is left
 * unchanged.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.VehicleAccessRecordBinding
import com.belmemex.wnyg.entity.response.OwnerDetailResponse

class VehicleAccessRecordAdapter : BaseQuickAdapter<OwnerDetailResponse.Data.VehicleAccessRecord, BaseDataBindingHolder<VehicleAccessRecordBinding>>(R.layout.item_owner_detail_vehicle_access_record, mutableListOf()) {

    override fun convert(holder: BaseDataBindingHolder<VehicleAccessRecordBinding>, item: OwnerDetailResponse.Data.VehicleAccessRecord) {
        holder.dataBinding?.setVehicleAccessRecord(item)
    }
}
