/*
 * Binds each NameAndValueBean to a row of item_choose_line on top of BaseQuickAdapter with
 * LoadMoreModule. A row shows the display name, a check mark when its value equals chooseId, and
 * three tag views whose visibility follows the item's projectExtraValue.
 */
package com.taltatix.baseui.comm.chooseitem

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.R

class WorOrderChooseLineListAdapter(
    data: MutableList<NameAndValueBean>,
    val chooseId: String? = null
) :
    BaseQuickAdapter<NameAndValueBean, BaseViewHolder>(
        layoutResId = R.layout.item_choose_line,
        data = data
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NameAndValueBean) {
        val tvName: TextView = holder.getView<TextView>(R.id.mTvName)
        val imgChecked = holder.getView<View>(R.id.mIvChecked)
        tvName.text = item.showName()
        // The checked state is recomputed from chooseId on every bind and written back into the
        // item, overwriting any earlier checkState. TextUtils.equals treats two nulls as equal, so
        // with chooseId null, items whose value is null show as checked.
        item.checkState = TextUtils.equals(item.value, chooseId)
        imgChecked.isVisible = item.checkState

        // 项目扩展标记，无扩展信息时全部隐藏
        val virtualImg = holder.getView<View>(R.id.mDisabledTag)
        // The variable names do not match the view ids: virtualImg holds mDisabledTag,
        // enterpriseImg holds mVirtualTag and rentImg holds mWithdrawalTag. The visibility rules
        // below follow the ids.
        val enterpriseImg = holder.getView<View>(R.id.mVirtualTag)
        val rentImg = holder.getView<View>(R.id.mWithdrawalTag)
        val projectExtraValueItem: NameAndValueBean.ProjectExtraValueBean? = item.projectExtraValue
        // Each tag is set explicitly in both branches because row holders are recycled. Otherwise
        // tags from a previous item could remain visible.
        if (projectExtraValueItem == null) {
            virtualImg.isVisible = false
            enterpriseImg.isVisible = false
            rentImg.isVisible = false
        } else {
            // The disabled tag shows when enabledValue is exactly false (null does not count) or
            // when isForbidden() is true. The other two tags need exactly true, so a null value
            // hides them.
            virtualImg.isVisible = projectExtraValueItem.enabledValue == false || item.isForbidden()
            enterpriseImg.isVisible = projectExtraValueItem.virtualValue == true
            rentImg.isVisible = projectExtraValueItem.withdrawalValue == true

        }
    }
}
