/*
 * Binds each auditing staff member into Android's two-line list row, name above phone.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.record.start.detail.adapter

import com.belmemex.wnyg.entity.response.AppStaffBaseInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The staff who audit an application: name and phone. */
class AuditStaffAdapter : BaseQuickAdapter<AppStaffBaseInfoBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
    override fun convert(holder: BaseViewHolder, item: AppStaffBaseInfoBean) {
        // A missing name or phone is shown as an empty line rather than "null".
        holder.setText(android.R.id.text1, item.staffName ?: "")
        holder.setText(android.R.id.text2, item.staffPhone ?: "")
    }
}
