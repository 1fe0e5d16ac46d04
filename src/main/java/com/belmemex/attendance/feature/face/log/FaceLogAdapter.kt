/*
 * Binds face log entries as timeline rows, each with a dot, top and bottom connecting lines, the
 * creation time and the operation remark.
 */
package com.belmemex.attendance.feature.face.log

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.ItemDetailBinding
import com.belmemex.attendance.entity.response.AttendanceFaceLogBean
import com.chad.library.adapter.base.BaseQuickAdapter

class FaceLogAdapter :
    BaseQuickAdapter<AttendanceFaceLogBean, BaseDataBindingHolder<ItemDetailBinding>>(AttendanceLayouts.itemFaceLog) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemDetailBinding>, item: AttendanceFaceLogBean) {
        holder.dataBinding?.let {
            val pos = holder.layoutPosition
            // Only the first row's dot is in the selected state.
            it.dotView.isSelected = pos == 0
            // The top line is hidden on the first row and the bottom line on the last, so lines
            // only join neighbouring rows. For example, with three rows, row 0 shows only its
            // bottom line and row 2 only its top line.
            it.mTopLine.visibility = if (pos != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.mBottomLine.visibility = if (pos != data.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (data.size == 1) {
                it.mTopLine.visibility = View.GONE
                it.mBottomLine.visibility = View.GONE
            }
            it.titleText.text = item.createdAt
            it.subtitleText.text = item.operateRemark
        }

    }
}
