/*
 * Binds each DistrictBean to an item_two_list row, showing its name plus a checked marker that is
 * visible only while the bean's check flag is true.
 */
package com.belmemex.wnyg.main.service.rental.customer.select

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.DistrictBean

class DistrictAdapter(data: MutableList<DistrictBean>) : BaseQuickAdapter<DistrictBean,BaseViewHolder>(R.layout.item_two_list,data){

    override fun convert(holder: BaseViewHolder, item: DistrictBean) {
        holder.setText(R.id.name,item.name)
        // setVisible hides with INVISIBLE rather than GONE, so a row keeps its height whether or
        // not it is ticked.
        holder.setVisible(com.mobile.auth.R.id.checked,item.check)
    }

}
