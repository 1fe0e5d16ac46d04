/*
 * Binds department rows with a check mark that is shown only in multi-choice mode. A refresh
 * carrying payload 1 redraws only the selected state, and other payloads change nothing here.
 * isAllChoose reports on the whole data list for a select-all control.
 */
package com.taltatix.baseui.comm.dept.adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.AbstractPortraitBinding

/**
 * 多选
 */
class AppChooseDeptAdapter(
    // 是否是单选模式
    private val singleChoose: Boolean = false
) : BaseQuickAdapter<ContactListBean, BaseDataBindingHolder<AbstractPortraitBinding>>(
    LayoutIds.chooseDept
) {

    /**
     * An empty list counts as not all chosen, so a select-all control cannot show as checked when
     * there is nothing to choose.
     */
    fun isAllChoose(): Boolean {
        if (data.isEmpty()) {
            return false
        }
        for (item in data) {
            if (!item.isChoose) {
                return false
            }
        }
        return true
    }

    override fun convert(
        holder: BaseDataBindingHolder<AbstractPortraitBinding>,
        item: ContactListBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payload 1 sets the check mark from isChoose without rebinding the rest of the row.
        for (payload in payloads) {
            when (payload) {
                1 -> {
                    holder.dataBinding?.mIvCheckFlag?.isSelected = item.isChoose
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<AbstractPortraitBinding>,
        item: ContactListBean
    
    ) {
        holder.dataBinding?.run {
            // In single-choice mode the check mark is hidden but its selected state is still set.
            mIvCheckFlag.isVisible = !singleChoose
            // The department name goes into phoneText, and the department-name view is always
            // hidden in this layout.
            phoneText.text = item.name
            mIvCheckFlag.isSelected = item.isChoose
            mTvDeptName.isVisible = false
        }
    }
}
