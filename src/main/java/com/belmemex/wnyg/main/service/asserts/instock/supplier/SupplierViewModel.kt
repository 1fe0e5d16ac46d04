/*
 * Holds the supplier keywords and loads suppliers. updateSearchKey sets only searchKey, while
 * loadSuppliers sends queryKeyword. A typed key therefore reaches the request only once it has
 * been copied into queryKeyword.
 */
package com.belmemex.wnyg.main.service.asserts.instock.supplier

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.InStockSupplierBean

/**
 * 供应商：输入的关键字与查询用的关键字
 */
class SupplierViewModel : BaseViewModel() {

    val searchKey = MutableLiveData<String?>()
    val queryKeyword = MutableLiveData<String?>()

    fun updateSearchKey(key: String) {
        searchKey.value = key
    }

    fun loadSuppliers(onLoad: (List<InStockSupplierBean>) -> Unit) {
        launch {
            val response = ApiHolder.api.listInStockSuppliers(queryKeyword.value)
            // onLoad runs only on success, and null data counts as no suppliers.
            if (response.result) onLoad(response.data ?: listOf()) else showToastMessage(response.message)
        }
    }
}
