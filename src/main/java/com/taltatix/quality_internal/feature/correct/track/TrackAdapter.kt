/*
 * Binds each correction record into one row of a vertical timeline. The row's position decides
 * which connector lines show, whether the divider is selected and whether an order link appears.
 * Only the summary value text is registered for child clicks, and the dialog's onItemChildClick
 * handles those.
 */
package com.taltatix.quality_internal.feature.correct.track

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.ItemSummaryBinding
import com.taltatix.quality_internal.entity.response.QualityInternalTaskCorrectTrackListBean

class TrackAdapter(data: MutableList<QualityInternalTaskCorrectTrackListBean>) :
    BaseQuickAdapter<QualityInternalTaskCorrectTrackListBean, BaseDataBindingHolder<ItemSummaryBinding>>(
        QualityInternalLayoutRes.itemCorrectTrack,
        data
    ) {

    init {
        addChildClickViewIds(ViewResIds.summaryValueText)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSummaryBinding>,
        item: QualityInternalTaskCorrectTrackListBean
    ) {
        // If the holder has no data binding, the row is left unbound.
        holder.dataBinding?.apply {
            titleText.text = item.operatedName
            hintText.text = item.createdAt

            //分割线处理
            val position = holder.layoutPosition
            // 第一项隐藏顶部连线并设为选中状态
            if (position == 0) {
                mLineTop.visibility = View.GONE
                footerDivider.isSelected = true
            } else {
                mLineTop.visibility = View.VISIBLE
                footerDivider.isSelected = false
            }

            // 最后一项隐藏底部连线
            if (position == data.size - 1) {
                mLineBottom.visibility = View.GONE
            } else {
                mLineBottom.visibility = View.VISIBLE
            }
            unitText.text = item.remarkShow(position)

            //有工单编号时显示查看工单入口
            if (!TextUtils.isEmpty(item.orderId)) {
                // When the record has an orderId, row 0 is labelled as the current order, and
                // other rows get a link only when operateAction is "3"; any other row hides the
                // link.
                if (position == 0) {
                    mTvOldOrder.visibility = View.VISIBLE
                    mTvOldOrder.text = "查看当前工单"
                } else if (TextUtils.equals(item.operateAction, "3")) {
                    mTvOldOrder.visibility = View.VISIBLE
                    mTvOldOrder.text = "查看历史工单"
                } else {
                    mTvOldOrder.visibility = View.GONE
                }
            } else {
                mTvOldOrder.visibility = View.GONE
            }
        }
    }
}
