/*
 * Holds the other in-stock form and sends it. save posts the action "submit" or "save" with id and
 * the current param. It then sets the matching flag to true, or shows the server message.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.AddInStockParam

/**
 * 其他入库单的表单：[id] 为空时新增
 */
class OtherInStockViewModel : BaseViewModel() {

    var id: String? = null
    /**
     * materialType is preset before any field is filled. PurchaseViewModel presets "1" instead.
     */
    val mAddInStockLiveData = MutableLiveData(AddInStockParam().apply { materialType = "0" })
    /** Temp-saved. */
    val mAddOtherInStockLiveData = MutableLiveData<Boolean>()
    /** Sent for approval. */
    val mNewAddOtherInStockLiveData = MutableLiveData<Boolean>()

    fun save(submit: Boolean) {
        val body = mAddInStockLiveData.value ?: return
        launch {
            val response = ApiHolder.api.saveInStock(if (submit) "submit" else "save", id, body)
            if (response.result) (if (submit) mNewAddOtherInStockLiveData else mAddOtherInStockLiveData).value = true
            else showToastMessage(response.message)
        }
    }
}
