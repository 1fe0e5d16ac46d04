/*
 * Shows the chosen floor path as a breadcrumb, one item per level. Taps on the floorArrow view
 * reach the screen's child-click listener. The last item drops its arrow and takes the primary
 * colour to mark the current level.
 */
package com.taltatix.quality.feature.point.add.address.floor

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.ImageTextBindingBase
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean

class FloorArrowAdapter :
    BaseQuickAdapter<CommunityFloorTreeBean, BaseDataBindingHolder<ImageTextBindingBase>>(LayoutIds.itemFloorArrow) {

    init {
        addChildClickViewIds(QualityIds.floorArrow)
    }

    override fun convert(holder: BaseDataBindingHolder<ImageTextBindingBase>, item: CommunityFloorTreeBean) {
        holder.dataBinding?.apply {
            // The end is found by comparing against the last data index, so with three levels only
            // position 2 counts. When items are added or removed, the previous last row keeps its
            // old styling until it is rebound.
            val isEnd = holder.layoutPosition == data.size - 1
            mIvArrow.isVisible = isEnd.not()
            if (isEnd) {
                titleText.setTextColor(ContextCompat.getColor(context, QualityColors.colorPrimary))
            } else {
                titleText.setTextColor(ContextCompat.getColor(context, QualityColors.colorSecondary))
            }
            titleText.text = item.name
        }
    }
}
