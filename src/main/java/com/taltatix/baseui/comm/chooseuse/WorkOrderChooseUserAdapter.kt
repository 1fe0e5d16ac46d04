/*
 * Binds one row of a work-order handler picker from a WorkOrderHandle, showing the name, the
 * phone, a chosen marker and a portrait. The setter switches the order-count text on or off for
 * every row bound after it. Rows are recycled, so each state that one row changes is set again for
 * the next row.
 */
package com.taltatix.baseui.comm.chooseuse

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.widget.KQUserPortraitWidget
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

/**
 * 公用的 用于工单 待选择的用户列表
 */
class WorkOrderChooseUserAdapter() : BaseQuickAdapter<WorkOrderHandle, BaseViewHolder>(LayoutIds.workOrderChooseUser) {

    // 是否显示工单的数量
    private var showWorkOrderCount = false

    /**
     * The flag is only read in convert, so rows already on screen keep their old text until they
     * are bound again.
     */
    fun setShowWorkOrderCount(flag: Boolean) {
        this.showWorkOrderCount = flag
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder,
        item: WorkOrderHandle
    ) {
        val itemLayout = holder.getView<View>(ResourceIds.chooseUserItemLayout) // 单个的布局

        val nameText = holder.getView<TextView>(ResourceIds.chooseUserNameText) // 用户名
        val phoneText = holder.getView<TextView>(ResourceIds.chooseUserPhoneText) // 手机号
        val chooseFlagView = holder.getView<View>(ResourceIds.chooseFlagView) // 是否选中的标识

        val portraitView = holder.getView<KQUserPortraitWidget>(ResourceIds.userPortraitView)

        val workOrderCountShow = if (showWorkOrderCount) {
            item.getWorkOrderCountShow()
        }else{
            ""
        }

        // When the count is hidden it becomes an empty string, so a name "Li" gives "Li  " plus
        // the status, with two spaces.
        nameText.text = "${item.staffName} ${workOrderCountShow} ${item.workStatusShow()}"  // 用户名
        phoneText.text = item.getStarffPhone()  // 手机号

        chooseFlagView.isVisible = item.chooseFlag

        portraitView.bindUser("", item.staffName, "")

        // A disabled row always shows its marker, dimmed, and this overrides the visibility set
        // above. The else branch puts enabled and full alpha back, so a recycled row does not stay
        // dimmed or unclickable.
        if (item.disableChooseFlag) {  // 是否可以再选择
            itemLayout.isEnabled = false
            chooseFlagView.isVisible = true
            chooseFlagView.alpha = 0.5f
        } else {
            itemLayout.isEnabled = true
            chooseFlagView.alpha = 1f
        }

    }

}
