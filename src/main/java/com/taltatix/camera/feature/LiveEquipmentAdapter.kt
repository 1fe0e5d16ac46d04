/*
 * Binds each LiveEquipmentListBean into the item_live_equipment layout through data binding, with
 * the constructor's type string choosing the variant. Type "1" shows the cover: it is loaded from
 * picUrl when isOnline() is true, and otherwise the default mipmap is loaded and the offline tip
 * is shown. Type "2" hides the cover. Device and community names are set for every type.
 */
package com.taltatix.camera.feature

import android.text.TextUtils
import androidx.core.view.isVisible
import app.ui.helper.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.camera.R
import com.taltatix.camera.databinding.ItemLiveEquipmentBinding
import com.taltatix.camera.entity.response.LiveEquipmentListBean

class LiveEquipmentAdapter(val type: String) : BaseQuickAdapter<LiveEquipmentListBean, BaseDataBindingHolder<ItemLiveEquipmentBinding>>(R.layout.item_live_equipment) {

    override fun convert(holder: BaseDataBindingHolder<ItemLiveEquipmentBinding>, item: LiveEquipmentListBean) {
        holder.dataBinding?.let {
            // Any type other than "1" or "2" changes neither the cover nor the offline tip, so a
            // recycled row keeps whatever visibility it had before.
            if (TextUtils.equals(type, "1")) {
                it.mIvCover.isVisible = true
                if (item.isOnline()) {
                    loadImage(context, item.picUrl, it.mIvCover, R.mipmap.ic_camera_cover_default, R.mipmap.ic_camera_cover_default)

                    // The tip is hidden again here because holders are reused and may still show
                    // it from an offline item.
                    it.mTvOfflineTip.isVisible = false
                } else {
                    loadImage(context, null, it.mIvCover, R.mipmap.ic_camera_cover_default, R.mipmap.ic_camera_cover_default)
                    it.mTvOfflineTip.isVisible = true
                }
            } else if (TextUtils.equals(type, "2")) {
                it.mIvCover.isVisible = false
            }
            it.mTvDeviceName.text = item.deviceName
            it.mTvCommunityName.text = item.communityName
        }
    }

}
