/*
 * Binds each CustomerListDataReponse into item_mycustomer_want2but_list through data binding,
 * while the host fragment owns the list and clears, refills or appends to it.
 */
package com.belmemex.wnyg.main.service.rental.customer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractCustomerListItemBinding
import com.belmemex.wnyg.entity.response.CustomerListDataReponse

class CustomerListAdapter(
     data: MutableList<CustomerListDataReponse>
) :
    BaseQuickAdapter<CustomerListDataReponse, BaseDataBindingHolder<AbstractCustomerListItemBinding>>(R.layout.item_mycustomer_want2but_list, data) {

    override fun convert(
         holder: BaseDataBindingHolder<AbstractCustomerListItemBinding>,
         item: CustomerListDataReponse
    ) {
        val dataBinding = holder.dataBinding
        // Skipped when the holder has no binding; executePendingBindings applies the item right
        // away so a recycled row shows no stale customer.
        dataBinding?.apply {
            setCustomerData(item)
            executePendingBindings()
        }
    }
}
