/*
 * Lists the receivers chosen for a new bulletin, showing only each staff name as the row title.
 * The adapter keeps its own mutable copy of the list passed in, so later changes to that list are
 * not shown here.
 */
package com.belmemex.wnyg.main.service.bulletin.edit.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InformationBulletinUserBean

/** The receivers a new bulletin goes to (main or copy), by name. */
class UserListAdapter(val activity: Activity, list: List<InformationBulletinUserBean>) :
    BaseQuickAdapter<InformationBulletinUserBean, BaseViewHolder>(R.layout.item_bulletin_text, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: InformationBulletinUserBean) {
        holder.setText(R.id.tv_title, item.staffName)
    }
}
