/*
 * Adapter for a list of communities that supports load-more paging and fills one
 * item_select_community row per RentalCommunityResponse.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.RentalCommunityResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 小区 Adapter
 */
class RentalCommunityAdapter(data: MutableList<RentalCommunityResponse>) :
        BaseQuickAdapter<RentalCommunityResponse, BaseViewHolder>(R.layout.item_select_community, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RentalCommunityResponse) {
        holder.setText(2131296540, item.title)
        // A doorCount of 12 renders as "约12套房源".
        holder.setText(R.id.tag_tv, "约${item.doorCount}套房源")
        // Joins the city name, district name and address with single spaces.
        holder.setText(R.id.address_tv, item.city.name + " " + item.district.name + " " + item.address)
    }
}
