/*
 * Binds Staff records to adapter_staff rows, showing the name, the phone in blue, the department
 * in brackets and an avatar, with the call icon hidden.
 */
package com.belmemex.wnyg.main.communication.choose

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.NiceImageView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.entity.Staff
import com.belmemex.wnyg.extension.loadPlaceholderImage

class StaffAdapter(data: MutableList<Staff>) : BaseQuickAdapter<Staff, BaseViewHolder>(R.layout.adapter_staff, data) {
    override fun convert(holder: BaseViewHolder, item: Staff) {
        holder.setText(R.id.tvName, item.staffName)
        holder.setText(R.id.tvMobile, item.staffTel)
        // The department is wrapped in brackets; for example, deptName Sales shows as "(Sales)".
        holder.setText(R.id.tvDept, "(${item.deptName})")
        holder.setTextColor(
            R.id.tvMobile,
            ContextCompat.getColor(context, R.color.qmui_config_color_blue)
        )
        val iv = holder.getView<NiceImageView>(R.id.ivAvatar)
        // The boolean passed is true only when the gender code equals "F".
        loadPlaceholderImage(context, item.staffAvatar, iv, item.gender.code == "F")
        // The call icon is hidden on every row.
        holder.setGone(R.id.ivCall, true)
    }
}
