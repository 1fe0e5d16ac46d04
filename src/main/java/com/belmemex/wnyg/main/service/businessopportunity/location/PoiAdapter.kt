/*
 * Binds each place a search found to a row with its name and a one-line address.
 */
package com.belmemex.wnyg.main.service.businessopportunity.location

import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.BusinessLocationPoiBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The places a search found (written from its caller): name and address. */
class PoiAdapter : BaseQuickAdapter<BusinessLocationPoiBean, BaseViewHolder>(R.layout.item_choose_location_poi) {
    override fun convert(holder: BaseViewHolder, item: BusinessLocationPoiBean) {
        // The address line is the trimmed province/city/area text followed by the street info, or
        // by nothing when that is null.
        holder.setText(R.id.mTvAddressName, item.addressName)
            .setText(R.id.mTvAddressLatlng, item.provinceCityArea().trim() + (item.streetInfo ?: ""))
    }
}
