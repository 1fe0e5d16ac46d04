/*
 * Binds each house-source row: the item is set on the data binding, its cover image is loaded with
 * the same placeholder for loading and error, and the price suffix, status visibility and floor
 * text are filled in. Rows in one list can differ in price suffix, but all share the adapter-wide
 * type.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.HouseSourceDetailBinding
import com.belmemex.wnyg.entity.response.HouseSourceListDataResponse
import com.belmemex.wnyg.extension.loadAnyImage

class HouseSourceListAdapter(private val type: String, data: MutableList<HouseSourceListDataResponse>) :
    BaseQuickAdapter<HouseSourceListDataResponse, BaseDataBindingHolder<HouseSourceDetailBinding>>(R.layout.item_myhousesource_list,
        data) {
    override fun convert(holder: BaseDataBindingHolder<HouseSourceDetailBinding>, item: HouseSourceListDataResponse) {
        holder.dataBinding?.let { binding ->
            binding.setHouseSource(item)
            loadAnyImage(context, item.cover, binding.coverImage, R.mipmap.img, R.mipmap.img)
            // The suffix follows each item's own category, so "出售" items read "万" and every other
            // category reads "元/月".
            binding.footerText.text = if (item.category == "出售") "万" else "元/月"
            // Status visibility depends on the adapter's type, not the item's, so a whole list
            // shows or hides it together.
            binding.statusText.visibility = if (type == "出售") View.VISIBLE else View.GONE
            binding.floorText.text = item.saleOpenAssigners(type)
        }
    }
}
