/*
 * Purchase-order picker. Rows show the order code, filter through filterPurchase, and are ticked
 * when pickedIdList holds the order id.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.purchase

import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.OrderChooseFragment

/** 供应商的采购单，已选的采购单（id）为勾选 */
class PurchaseOrderFragment : OrderChooseFragment("purchase") {
    override fun name(item: InStockSupplierDeliveryOrderBean) = item.orderCode
    /**
     * An order with no orderId is never ticked.
     */
    override fun isPicked(item: InStockSupplierDeliveryOrderBean) = mViewModel.pickedIdList.contains(item.orderId)
    override fun matches(item: InStockSupplierDeliveryOrderBean, key: String?) = item.filterPurchase(key)

    fun search(key: String) = filter(key)

    fun getSelectedList() = selected()
}
