/*
 * Fetches the charge standards for the given parameters and publishes them in standardList. A
 * failed request shows a toast and leaves the previous list in place.
 */
package com.belmemex.wnyg.main.service.pay.standard

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.GetTempFeeStandardParam
import com.belmemex.wnyg.entity.response.TempFeeStandardBean
import com.belmemex.wnyg.main.service.pay.PayApi
import com.pelmeza.basecore.network.RetrofitClient

/** The charge standards of a house's charge subject. */
class TempFeeStandardViewModel : BaseViewModel() {

    private val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }

    val standardList = MutableLiveData<List<TempFeeStandardBean>?>()

    fun getTempFeeStandard(param: GetTempFeeStandardParam) = launch {
        val response = api.listTempFeeStandards(param)
        // The data may be null and is published as it is.
        if (response.result) standardList.value = response.data else showToastMessage(response.message)
    }
}
