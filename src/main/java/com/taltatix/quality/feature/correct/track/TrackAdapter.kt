/*
 * Binds each history entry as a timeline row showing the operator name, time and remark. Connector
 * lines are hidden at both ends of the list, and an order link is shown when it applies. Clicks on
 * the link are forwarded to the fragment's onItemChildClick.
 */
package com.taltatix.quality.feature.correct.track

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.SummaryPanelBinding
import com.taltatix.quality.entity.response.QualityTaskCorrectTrackListBean

class TrackAdapter(list : MutableList<QualityTaskCorrectTrackListBean>) :
    BaseQuickAdapter<QualityTaskCorrectTrackListBean,BaseDataBindingHolder<SummaryPanelBinding>>(
        LayoutIds.correctTrackItem,list){
    init {
        // Registering this id makes BaseQuickAdapter pass clicks on the order link to the
        // item-child click listener.
        addChildClickViewIds(
            QualityIds.oldOrderText
        )
    }
    override fun convert(
        holder: BaseDataBindingHolder<SummaryPanelBinding>,
        item: QualityTaskCorrectTrackListBean
    ) {
        holder.dataBinding?.run {
            labelText.text = item.operatedName
            valueText.text= item.createdAt
            // The row's position decides how it looks. With three items, row 0 hides its top line
            // and is marked selected, row 2 hides its bottom line, and a single item hides both
            // lines.
            val itemPosition = holder.layoutPosition
            if (itemPosition == 0){
                //第一个
                mLineTop.visibility = View.GONE
                dividerExtra.isSelected = true
            }else{
                mLineTop.visibility = View.VISIBLE
                dividerExtra.isSelected = false
            }
            if (itemPosition == data.size-1){
                //最后一个
                mLineBottom.visibility = View.GONE
            }else{
                mLineBottom.visibility = View.VISIBLE
            }
            // The position is passed in, so the remark text can depend on where the entry sits in
            // the list.
            unitText.text = item.remarkShow(itemPosition)

            //判断是否有查看工单
            if (!TextUtils.isEmpty(item.orderId)){
                if (itemPosition == 0){
                    mTvOldOrder.visibility = View.VISIBLE
                    mTvOldOrder.text = "查看当前工单"
                }else{
                    if (TextUtils.equals("3",item.operateAction)){
                        mTvOldOrder.visibility = View.VISIBLE
                        mTvOldOrder.text = "查看历史工单"
                    }else{
                        mTvOldOrder.visibility = View.GONE
                    }
                }
            }else{
                mTvOldOrder.visibility = View.GONE
            }
        }
    }
}
