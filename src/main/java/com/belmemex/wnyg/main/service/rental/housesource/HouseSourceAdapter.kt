/*
 * Binds each HouseSourceListDataResponse to an item_house_source_list row: cover image, community
 * name, a one-line summary, the formatted followedAt time and two prices. publish_house and
 * rent_small are registered as child-click targets, so taps on them reach the hosting fragment's
 * child-click listener.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.NiceImageView
import com.pelmeza.basecore.util.DateUtils2
import com.mobile.auth.R
import com.belmemex.wnyg.entity.response.HouseSourceListDataResponse
import com.belmemex.wnyg.extension.loadAnyImage

class HouseSourceAdapter(data: MutableList<HouseSourceListDataResponse>) :
    BaseQuickAdapter<HouseSourceListDataResponse, BaseViewHolder>(R.layout.item_house_source_list, data) {

    init {
        addChildClickViewIds(R.id.publish_house, R.id.rent_small)
    }

    override fun convert(holder: BaseViewHolder, item: HouseSourceListDataResponse) {
        holder.getView<NiceImageView>(R.id.image).let {
            loadAnyImage(
                context,
                item.cover,
                it
            )
        }
        holder.setText(R.id.textView35, item.communityName)
        // Example: roomType A, archSquare 89, floorName 5, totalFloor 18 and districtName D give
        // "A | 89㎡ | 5/18层 | D".
        holder.setText(
            R.id.tv_place,
            "${item.roomType} | ${item.archSquare}㎡ | ${item.floorName}/${item.totalFloor}层 | ${item.districtName}"
        )

        // followedAt is parsed with DATE_PATTERN and rewritten in DATE_TIME_FORMAT.
        holder.setText(
            R.id.time,
            DateUtils2.convertFormat(item.followedAt, DateUtils2.DATE_PATTERN, DateUtils2.DATE_TIME_FORMAT)
        )

        // A null price sets empty text, so a recycled row keeps no earlier value.
        holder.setText(R.id.textView43, item.highPrice ?: "")
        holder.setText(R.id.textView40, item.leasePrice ?: "")

    }
}
