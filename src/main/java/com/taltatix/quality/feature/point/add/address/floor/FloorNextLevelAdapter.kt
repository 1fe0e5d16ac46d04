/*
 * Lists one floor-tree level by name. A next-level trigger is registered for child clicks, so the
 * screen can step into a node's children.
 */
package com.taltatix.quality.feature.point.add.address.floor

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.IconTextBinding
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean

class FloorNextLevelAdapter :
    BaseQuickAdapter<CommunityFloorTreeBean, BaseDataBindingHolder<IconTextBinding>>(LayoutIds.itemFloorNextLevel) {

    init {
        addChildClickViewIds(QualityIds.floorNextLevelTrigger)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<IconTextBinding>, item: CommunityFloorTreeBean) {
        holder.dataBinding?.apply {
            primaryText.text = item.name
            // The next-level label shows only when children is non-null and has at least one
            // entry, so a null list counts as a leaf.
            mTvNextLevel.isVisible = item.children?.isNotEmpty() ?: false
        }
    }
}
