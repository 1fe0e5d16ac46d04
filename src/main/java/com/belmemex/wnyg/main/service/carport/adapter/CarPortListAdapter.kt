/*
 * Renders one card per parking slot: text rows for the slot's area, owner and validity, plus a
 * horizontal inner list of its cars. The owner passes a callback in, and taps on an inner car row
 * are routed back through it with that car's bean.
 */
package com.belmemex.wnyg.main.service.carport.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.LeftRightTextBinding2
import com.belmemex.wnyg.entity.car.response.CarPortCarInfoBean
import com.belmemex.wnyg.entity.car.response.CarPortListBean

/**
 * onCarItemClick receives the tapped car, not the slot that contains it.
 */
class CarPortListAdapter(private val onCarItemClick: (CarPortCarInfoBean) -> Unit) : BaseQuickAdapter<CarPortListBean, BaseDataBindingHolder<LeftRightTextBinding2>>(R.layout.item_car_port_info_list) {

    init {
        // Registers the car image for child-click events, so a listener set with
        // setOnItemChildClickListener on this adapter gets taps on it.
        addChildClickViewIds(R.id.iv_car)
    }

    override fun convert(holder: BaseDataBindingHolder<LeftRightTextBinding2>, item: CarPortListBean) {
        holder.dataBinding?.apply {
            titleText?.text = item.slotNo
            rowSix?.setRightText(item.validDateStr())
            rowOne?.setRightText(item.areaName)
            rowFive?.setRightText(item.slotProperty)
            rowSeven?.setRightText(item.label)
            rowThree?.setRightText(item.ownerName)
            rowFour?.setRightText(item.ownerPhone)
            rowTwo?.setRightText(item.ownerAddress)
            // If the layout has no inner list, binding stops here, after the text rows are filled.
            val recyclerList = recyclerList ?: return@apply
            recyclerList.layoutManager = LinearLayoutManager(recyclerList.context, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter and layout manager are built on every bind, so a recycled card never
            // keeps the previous slot's cars.
            val mCarListAdapter = CarListAdapter()
            recyclerList.adapter = mCarListAdapter
            mCarListAdapter.setList(item.carVos)
            // position indexes the inner adapter's data, so the callback gets the car that was
            // tapped.
            mCarListAdapter.setOnItemClickListener { _, _, position ->
                onCarItemClick(mCarListAdapter.data[position])
            }
        }
    }
}
