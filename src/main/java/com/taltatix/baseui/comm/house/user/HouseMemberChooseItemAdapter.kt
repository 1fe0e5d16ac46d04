/*
 * Binds each User row to the member-choice item layout: it shows the name and phone joined by a
 * space, with null parts blanked, and loads the avatar.
 */
package com.taltatix.baseui.comm.house.user

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import app.ui.helper.loadAvatar

class HouseMemberChooseItemAdapter(data:MutableList<User>,val editable:Boolean = false):
    BaseQuickAdapter<User, BaseViewHolder>(LayoutIds.itemHouseMemberChoose,data) {

    override fun convert(holder: BaseViewHolder, item: User) {
        holder.setText(ResourceIds.tvNamePhone,"${item.realName?:""} ${item.phone?:""}")
        // The last argument is true only when the gender value equals the string "2".
        loadAvatar(context, item.avatar,holder.getView<ImageView>(ResourceIds.ivAvatar),item.gender?.value == "2")
    }
}
