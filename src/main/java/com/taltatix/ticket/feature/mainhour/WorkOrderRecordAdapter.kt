/*
 * Binds each WorkOrderRecordBean to a data-binding row that shows its man-hours, weight, remark,
 * confirmation state and order-type label. The selectable flag switches every row between two
 * modes. In selectable mode the side margins are dropped and the confirm-operator group is hidden.
 * Otherwise rows get 15dp side margins, and confirmed rows show the remark group instead of the
 * operator group. A payload bind only updates the selection icon, so a selection toggle does not
 * redo the full layout.
 */
package com.taltatix.ticket.feature.mainhour

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.WorkOrderRecordBinding
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.pelmeza.basecore.ext.setIcon
import com.pelmeza.basecore.ext.setTextColorRes

class WorkOrderRecordAdapter :
    BaseQuickAdapter<WorkOrderRecordBean, BaseDataBindingHolder<WorkOrderRecordBinding>>(
        R.layout.ticket_item_work_order_mainhour_confirm
    ) {

    /**
     * convert reads this flag, so changing it only affects rows bound afterwards. Visible rows
     * must be rebound to pick up the new mode.
     */
    var selectable: Boolean = false

    init {
        // Registers mTvConfirm for the adapter's child-click listener, so a tap on it is reported
        // with the row position.
        addChildClickViewIds(R.id.mTvConfirm)
    }

    override fun convert(
        holder: BaseDataBindingHolder<WorkOrderRecordBinding>,
        item: WorkOrderRecordBean
    ) {
        // If the holder has no binding, the row is left untouched.
        val dataBinding = holder.dataBinding ?: return
        dataBinding.record = item
        dataBinding.selectable = selectable
        dataBinding.statusIcon.isSelected = item.isSelect
        dataBinding.timeText.text = item.manHourShow()
        dataBinding.typeText.text = item.manHourWeightShow()
        dataBinding.confirmRemarkText.text = item.confirmRemark
        // The cast requires rootContainer's parent to be a LinearLayout. The params are set again
        // at the end so that the new margins take effect on recycled views.
        val rootParams = dataBinding.rootContainer.layoutParams as LinearLayout.LayoutParams
        if (selectable) {
            rootParams.setMargins(0, 0, 0, 0)
        } else {
            rootParams.setMargins(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
        }
        dataBinding.rootContainer.layoutParams = rootParams

        // A new rounded drawable with a 12.5dp radius is built on each bind. Its colour follows
        // hasConfirm, the same test that picks the footer text below.
        dataBinding.footerText.background = GradientDrawable().apply {
            if (item.hasConfirm()) {
                setColor(ContextCompat.getColor(context, R.color.ticket_confirmed_bg))
            } else {
                setColor(ContextCompat.getColor(context, R.color.ticket_unconfirmed_bg))
            }
            cornerRadius = SizeUtils.dp2px(12.5f).toFloat()
        }
        dataBinding.footerText.text = if (item.hasConfirm()) {
            context.getString(R.string.ticket_work_order_has_confirm)
        } else {
            context.getString(R.string.ticket_work_order_for_confirm)
        }
        if (item.hasConfirm()) {
            dataBinding.mGroupRemark.visibility = View.VISIBLE
            dataBinding.mGroupConfirmOperator.visibility = View.GONE
        } else {
            dataBinding.mGroupRemark.visibility = View.GONE
            dataBinding.mGroupConfirmOperator.visibility = View.VISIBLE
        }
        // This runs after the confirm branch, so selectable mode hides the operator group even for
        // unconfirmed rows. Swapping the order would undo that.
        if (selectable) {
            dataBinding.mGroupConfirmOperator.visibility = View.GONE
        }

        // The remark background is also rebuilt per bind, with a fixed colour and a 6dp radius.
        dataBinding.remarkText.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.ticket_remark_bg))
            cornerRadius = SizeUtils.dp2px(6f).toFloat()
        }

        // Only "1", "2" and "3" set and show the label. An empty or other value hides it.
        dataBinding.mTvOrderType.visibility = View.GONE
        // "1" uses the complain text, colour and icon, while "2" and "3" share the repair
        // resources. The GONE reset above keeps a recycled row from showing a previous item's
        // label.
        if (!TextUtils.isEmpty(item.orderTypeValue)) {
            when (item.orderTypeValue) {
                "1" -> {
                    dataBinding.mTvOrderType.visibility = View.VISIBLE
                    dataBinding.mTvOrderType.setText(R.string.ticket_work_order_type_complain)
                    dataBinding.mTvOrderType.setTextColorRes(R.color.ticket_order_type_first_text)
                    dataBinding.mTvOrderType.setIcon(R.mipmap.ticket_ic_order_type_first)
                }
                "2", "3" -> {
                    dataBinding.mTvOrderType.visibility = View.VISIBLE
                    dataBinding.mTvOrderType.setText(R.string.ticket_work_order_type_repair)
                    dataBinding.mTvOrderType.setTextColorRes(R.color.ticket_order_type_other_text)
                    dataBinding.mTvOrderType.setIcon(R.mipmap.ticket_ic_order_type_other)
                }
            }
        }
    }

    /**
     * Any non-empty payload list, whatever it contains, only re-syncs statusIcon from isSelect.
     * Every other view keeps what the last full bind set.
     */
    override fun convert(
        holder: BaseDataBindingHolder<WorkOrderRecordBinding>,
        item: WorkOrderRecordBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            // As in the full bind, a missing binding skips the update.
            val dataBinding = holder.dataBinding ?: return
            dataBinding.statusIcon.isSelected = item.isSelect
        }
    }

}
