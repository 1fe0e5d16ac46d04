/*
 * Shows each address group as a row with an arrow and a collapsible nested list of its points, and
 * builds a fresh QualityTaskPointAdapter on every full bind. A tap on a point is reported together
 * with its group through PointClickListener. Expanding and collapsing are driven from outside: the
 * caller flips isOpen and notifies with payload 1. The payload overload answers that by updating
 * only the list visibility and the arrow rotation, instead of rebuilding the nested list.
 */
package com.taltatix.quality.feature.line.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.ImageListBinding
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2

/**
 * useOriginalPoints picks whether the nested list shows taskPoints or localFilterTaskPoints. A
 * null listener makes point taps do nothing.
 */
class AddressGroupAdapter(private val listener: PointClickListener? = null, val useOriginalPoints: Boolean = true)
    : BaseQuickAdapter<QualityTaskItemAddressGroupBean, BaseDataBindingHolder<ImageListBinding>>(LayoutIds.qualityTaskAddressGroupItem){

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ImageListBinding>, item: QualityTaskItemAddressGroupBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.emptyText.text = item.address

            binding.mRvPoint.visibility = if(item.isOpen) View.VISIBLE else View.GONE
            // The arrow points up (180 degrees) when the group is open and down (0) when it is
            // closed. The payload path below must keep the same mapping.
            if(item.isOpen){
                binding.iconView.rotation = 180f
            }else{
                binding.iconView.rotation = 0f
            }

            binding.mRvPoint.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                // Points are copied into a new list, so the nested adapter never shares the bean's
                // list. A null source gives an empty nested list.
                val points = ArrayList<QualityTaskPointBeanV2>()
                if(useOriginalPoints){
                    points.addAll(item.taskPoints?.toMutableList() ?: ArrayList())
                }else{
                    points.addAll(item.localFilterTaskPoints?.toMutableList() ?: ArrayList())
                }
                val tempAdapter = QualityTaskPointAdapter(points)
                tempAdapter.setOnItemClickListener { adapter, view, position ->
                    listener?.onPointClick(item, tempAdapter.data[position])
                }
                adapter = tempAdapter
            }


        }
    }


    interface PointClickListener{
        fun onPointClick(addressGroupBean: QualityTaskItemAddressGroupBean, pointItem: QualityTaskPointBeanV2)
    }

    override fun convert(holder: BaseDataBindingHolder<ImageListBinding>, item: QualityTaskItemAddressGroupBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()){
            payloads.forEach {
                if (it == 1){
                    holder.dataBinding?.apply {
                        mRvPoint.visibility = if(item.isOpen) View.VISIBLE else View.GONE
                        if(item.isOpen){
                            iconView.rotation = 180f
                        }else{
                            iconView.rotation = 0f
                        }
                    }
                }
            }
        }else{
            convert(holder, item)
        }
    }
}
