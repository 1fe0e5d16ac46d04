/*
 * Shows each staff bean as one row of the platform's checked list item, with the text from
 * userInfo() and the check mark taken from chooseFlag, so a changed flag shows only once the row
 * is bound again.
 */
package com.belmemex.wnyg.main.service.engineering.user

import com.belmemex.wnyg.entity.response.InspectionTaskTurnUserBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Staff rows (name and phone), checked when chosen. */
class UserListAdapter : BaseQuickAdapter<InspectionTaskTurnUserBean, BaseViewHolder>(android.R.layout.simple_list_item_checked) {
    override fun convert(holder: BaseViewHolder, item: InspectionTaskTurnUserBean) {
        // The platform layout's root is the CheckedTextView with the id text1, so the text and the
        // check mark are set on the same view.
        holder.setText(android.R.id.text1, item.userInfo())
        (holder.itemView as android.widget.CheckedTextView).isChecked = item.chooseFlag
    }
}
