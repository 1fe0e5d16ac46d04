/*
 * Lists floor-tree nodes by full name only, reusing a portrait-info item layout.
 */
package com.taltatix.quality.feature.point.add.address.floor

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.UserPortraitInfoBinding
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean

class FloorFullNameAdapter :
    BaseQuickAdapter<CommunityFloorTreeBean, BaseDataBindingHolder<UserPortraitInfoBinding>>(LayoutIds.itemFloorFullName) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<UserPortraitInfoBinding>, item: CommunityFloorTreeBean) {
        holder.dataBinding?.apply {
            // The check flag and department label are hidden on every bind, so descText with the
            // node's fullName is all that shows.
            mIvCheckFlag.isVisible = false
            descText.text = item.fullName
            mTvDeptName.isVisible = false
        }
    }
}
