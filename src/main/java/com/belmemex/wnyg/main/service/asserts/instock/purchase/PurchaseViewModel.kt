/*
 * Holds the purchase in-stock form and sends it. save posts "submit" or "save" with keyId and the
 * current param. It then raises submitSuccess or addSuccess, or shows the server message.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.AddInStockParam

/**
 * 采购入库单的表单：[keyId] 为空时新增
 */
class PurchaseViewModel : BaseViewModel() {

    var keyId: String? = null
    /**
     * materialType is preset before any field is filled. OtherInStockViewModel presets "0"
     * instead.
     */
    private val param = MutableLiveData(AddInStockParam().apply { materialType = "1" })
    private val addSuccess = MutableLiveData<Boolean>()
    private val submitSuccess = MutableLiveData<Boolean>()

    fun paramLiveData() = param
    fun addSuccessLiveData() = addSuccess
    fun submitSuccessLiveData() = submitSuccess

    /** Keeps the form temp-saved, or with [submit] sends it for approval. */
    fun save(submit: Boolean) {
        // Nothing is sent when the LiveData holds no value.
        val body = param.value ?: return
        launch {
            val response = ApiHolder.api.saveInStock(if (submit) "submit" else "save", keyId, body)
            if (response.result) (if (submit) submitSuccess else addSuccess).value = true else showToastMessage(response.message)
        }
    }
}
