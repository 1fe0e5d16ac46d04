/*
 * Binds one task point per row, showing its name, its address and an inspection marker, for the
 * nested list inside each address group.
 */
package com.taltatix.quality.feature.line.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.TableInfoBinding2
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2

class QualityTaskPointAdapter(data: MutableList<QualityTaskPointBeanV2>)
    : BaseQuickAdapter<QualityTaskPointBeanV2, BaseDataBindingHolder<TableInfoBinding2>>(LayoutIds.qualityTaskPointItem, data) {

    override fun convert(holder: BaseDataBindingHolder<TableInfoBinding2>, item: QualityTaskPointBeanV2) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.firstLabel.text = item.pointName
            binding.secondLabel.text = item.pointAddress
            // GONE rather than INVISIBLE, so rows without an inspection do not keep empty space
            // for the marker.
            binding.mTvInspectionFlag.visibility = if(item.hasInspection()){
               View.VISIBLE
            }else{
               View.GONE
            }
        }
    }
}
