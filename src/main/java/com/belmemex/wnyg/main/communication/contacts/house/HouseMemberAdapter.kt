/*
 * Binds each User to a list row that shows the name and phone. It loads the avatar with a flag set
 * when the gender value is "2".
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.loadAvatar

class HouseMemberAdapter(data: MutableList<User>, private val editable: Boolean) :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.app_item_rv_has_head_img_text, data) {

    override fun convert(holder: BaseViewHolder, item: User) {
        // A null name or phone becomes empty, leaving a single space, e.g. " 123" when only a
        // phone exists.
        holder.setText(R.id.mTvNameOfItem, "${item.realName ?: ""} ${item.phone ?: ""}")
        val mImageView = holder.getView<ImageView>(R.id.mImageView)
        loadAvatar(context, item.avatar, mImageView, item.gender?.value == "2")
    }
}
