/*
 * Binds each assigner from a rental house detail into a data-binding row and loads the avatar into
 * it. The row's fourth text shows only when the assigner has a non-empty date type.
 */
package com.belmemex.wnyg.main.service.rental.housesource.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AssignerInfoBinding
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse
import com.belmemex.wnyg.extension.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter

class HouseSourceAssignerAdapter(data: MutableList<RentalHouseDetailResponse.Assigner>) :
    BaseQuickAdapter<RentalHouseDetailResponse.Assigner, BaseDataBindingHolder<AssignerInfoBinding>>(
        R.layout.item_house_manager, data
    ) {
    init {
        // Taps on the phone view go to the adapter's item-child-click callback, not to the row
        // click.
        addChildClickViewIds(R.id.phone)
    }

    override fun convert(holder: BaseDataBindingHolder<AssignerInfoBinding>, item: RentalHouseDetailResponse.Assigner) {
        holder.dataBinding?.apply{
            setAssigner(item)
            loadImage(context, item.avatar, this.avatarView)
            this.fourthTextView.visibility=if(item.dateType.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
