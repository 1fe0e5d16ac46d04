/*
 * Delivery-order picker. Rows show the delivery code, filter through filterDelivery, and are
 * ticked when selectedList holds them.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery

import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.OrderChooseFragment

/** 供应商的送货单，已选的送货单为勾选 */
class DeliveryOrderListFragment : OrderChooseFragment("delivery") {
    override fun name(item: InStockSupplierDeliveryOrderBean) = item.deliveryCode
    /**
     * The elvis operator binds tighter than ==. A bean element compares its deliveryId, and any
     * other element is compared as itself, so the id string "D1" matches an order whose deliveryId
     * is "D1".
     */
    override fun isPicked(item: InStockSupplierDeliveryOrderBean) =
        mViewModel.selectedList.any { (it as? InStockSupplierDeliveryOrderBean)?.deliveryId ?: it == item.deliveryId }
    override fun matches(item: InStockSupplierDeliveryOrderBean, key: String?) = item.filterDelivery(key)

    fun filterByKeyword(key: String) = filter(key)

    fun getSelectedItems() = selected()
}
