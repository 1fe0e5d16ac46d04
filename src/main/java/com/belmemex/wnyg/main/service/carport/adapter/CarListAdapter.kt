/*
 * Shows each car of a parking slot as one text row holding its licence plate; CarPortListAdapter
 * uses it as the horizontal inner list of each slot card.
 */
package com.belmemex.wnyg.main.service.carport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TitleTextBinding
import com.belmemex.wnyg.entity.car.response.CarPortCarInfoBean

class CarListAdapter : BaseQuickAdapter<CarPortCarInfoBean, BaseDataBindingHolder<TitleTextBinding>>(R.layout.item_car_port_car_info) {
    override fun convert(holder: BaseDataBindingHolder<TitleTextBinding>, item: CarPortCarInfoBean) {
        // If the binding is null, the row is left without text.
        holder.dataBinding?.textView?.text = item.licencePlate
    }
}
