/*
 * Loads a house's bill charge items from the API and publishes them through bills for the fragment
 * to display.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.PayCallBillChargeItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HouseBillViewModel : BaseViewModel() {
    val bills = MutableLiveData<List<PayCallBillChargeItemBean>>()

    fun loadHouseBills(houseCode: String,projectId: String) {
        // Running on the main dispatcher lets the result be assigned with value directly.
        viewModelScope.launch(Dispatchers.Main + handler) {
            val r = ApiHolder.api.listHousePayItems(houseCode,projectId)
            if (r.result) {
                bills.value = r.data
            } else {
                showToastMessage(r.message)
            }
        }
    }
}
