/*
 * Shared state for the order pickers: supplier, earlier picks and keyword, plus loading of a
 * supplier's orders. The setters must run before the fragments' initData. loadOrders reads
 * supplierId, and the fragments read the picks when ticking.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery

import androidx.lifecycle.LiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean

/**
 * 供应商的采购单/送货单：已选的条目与搜索关键字
 */
class DeliveryOrderViewModel : BaseViewModel() {

    var supplierId: String? = null
        private set
    var pickedIdList: List<String> = listOf()
        private set
    /**
     * Elements may be order beans or id strings, and DeliveryOrderListFragment accepts both.
     */
    var selectedList: List<Any> = listOf()
        private set
    var chooseBeanList: ArrayList<InStockSupplierDeliveryOrderBean>? = null

    val searchKey: LiveData<String> get() = searchInputResultValue

    fun keywordLiveData() = searchInputResultValue

    fun setSupplierId(id: String?) {
        supplierId = id
    }

    fun setPickedIdList(list: List<String>) {
        pickedIdList = list
    }

    /**
     * The public var chooseBeanList already has a JVM setter named setChooseBeanList with this
     * signature. This function is therefore renamed on the JVM to avoid the clash.
     */
    @JvmName("putChooseBeanList")
    fun setChooseBeanList(list: ArrayList<InStockSupplierDeliveryOrderBean>?) {
        chooseBeanList = list
    }

    /** The delivery orders chosen before (beans, or their ids). */
    fun setSelectedList(list: List<Any>) {
        selectedList = list
    }

    /** type "purchase" or "delivery": the supplier's orders of that kind. */
    fun loadOrders(type: String, onLoad: (List<InStockSupplierDeliveryOrderBean>) -> Unit) {
        launch {
            // Without a supplier, an empty id is sent.
            val response = ApiHolder.api.listSupplierOrders(supplierId ?: "", type)
            if (response.result) onLoad(response.data ?: listOf()) else showToastMessage(response.message)
        }
    }
}
