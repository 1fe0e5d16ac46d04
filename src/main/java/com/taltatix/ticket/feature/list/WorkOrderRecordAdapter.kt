/*
 * Binds WorkOrderRecordBean rows into a data-binding layout. It registers four operator views for
 * child clicks. Each bind first hides the optional views, because rows are recycled and a row
 * could otherwise keep views shown for an earlier item. It then shows the custom-ticket flag, the
 * state and the order type only when the item has them.
 */
package com.taltatix.ticket.feature.list

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.ColorIds
import com.taltatix.ticket.IconRes
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.databinding.WorkOrderRecordBinding2
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.pelmeza.basecore.ext.setLeftIcon
import com.pelmeza.basecore.ext.setRoundBackground
import com.pelmeza.basecore.ext.setTextColorRes
import com.chad.library.adapter.base.BaseQuickAdapter

open class WorkOrderRecordAdapter :
    BaseQuickAdapter<WorkOrderRecordBean, BaseDataBindingHolder<WorkOrderRecordBinding2>>(
        LayoutIds.item_work_order_record
    ) {
    init {
        // These ids are passed to the adapter so taps on the operator views reach its child click
        // listener, separate from the row click the fragment sets.
        addChildClickViewIds(
            TicketResourceIds.mTvOperator1,
            TicketResourceIds.mTvOperator2,
            TicketResourceIds.mTvOperator3,
            TicketResourceIds.mTvOperator4
        )
    }
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<WorkOrderRecordBinding2>,
        item: WorkOrderRecordBean
    ) {
        // With no binding on the holder, nothing is bound for that row.
        holder.dataBinding?.apply {
            setBean(item)
            mTvCustomTicketFlag.visibility =
                if (item.isCustomTicket()) View.VISIBLE else View.GONE
            // The overtime tip and all four operators start hidden; convert itself never shows
            // them again.
            mTvOverTimeTip.visibility = View.GONE
            mTvOperator1.visibility = View.GONE
            mTvOperator2.visibility = View.GONE
            mTvOperator3.visibility = View.GONE
            mTvOperator4.visibility = View.GONE
            mTvAddress.text = item.address

            state.text = item.getOrderStateTextShow()
            // An empty state text hides the badge, but the background below is still applied.
            if (TextUtils.isEmpty(item.getOrderStateTextShow())) {
                state.visibility = View.GONE
            } else {
                state.visibility = View.VISIBLE
            }

            // The color is resolved from item.orderStateTextColor and used for the fill, with a
            // 12.5 corner radius.
            state.setRoundBackground(
                ContextCompat.getColor(context, item.orderStateTextColor),
                12.5f
            )


            // Type "1" gets its own text, color, icon and label; "2" and "3" share the other
            // style. Any other value, or an empty one, hides these views.
            mTvOrderType.visibility = View.GONE
            mTvOrderTypeLabel.visibility = View.GONE
            // Both views were hidden above, so leaving the when with no match keeps them hidden.
            if (!TextUtils.isEmpty(item.orderTypeValue)) {
                when (item.orderTypeValue) {
                    "1" -> {
                        mTvOrderType.visibility = View.VISIBLE
                        mTvOrderTypeLabel.visibility = View.VISIBLE
                        mTvOrderType.setText(TicketStrings.order_type_one)
                        mTvOrderType.setTextColorRes(ColorIds.order_type_one_color)
                        mTvOrderType.setLeftIcon(IconRes.ic_order_type_one)
                        mTvOrderTypeLabel.setText(TicketStrings.order_type_one_label)
                    }

                    "2", "3" -> {
                        mTvOrderType.visibility = View.VISIBLE
                        mTvOrderTypeLabel.visibility = View.VISIBLE
                        mTvOrderType.setText(TicketStrings.order_type_other)
                        mTvOrderType.setTextColorRes(ColorIds.order_type_other_color)
                        mTvOrderTypeLabel.setText(TicketStrings.order_type_other_label)
                        mTvOrderType.setLeftIcon(IconRes.ic_order_type_other)
                    }
                }

            }
        }
    }

}
