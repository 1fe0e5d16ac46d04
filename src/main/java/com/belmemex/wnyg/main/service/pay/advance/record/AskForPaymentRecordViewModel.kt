package com.belmemex.wnyg.main.service.pay.advance.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.PropertyFeeCallRecordBody
import com.belmemex.wnyg.entity.response.PropertyFeePressToPayRecordBean
import com.belmemex.wnyg.main.service.pay.PayApi
import com.pelmeza.basecore.network.RetrofitClient

/** The payments made after calls for payment, filtered by the search word and the date range. */
class AskForPaymentRecordViewModel : BaseViewModel() {

    private val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }

    private val body = MutableLiveData(PropertyFeeCallRecordBody())

    val records = MutableLiveData<List<PropertyFeePressToPayRecordBean>>()

    fun requestBody(): LiveData<PropertyFeeCallRecordBody> = body

    /** The search word, once typing has paused. */
    fun keyword(): LiveData<String> = searchInputResultValue

    fun updateKeyword(query: String) = searchChange(query)

    /** type: "advance" for the calls' payments, "provisional" for provisional charges. */
    fun loadRecords(type: String) {
        launch {
            val response = api.listPayRecords(type, body.value ?: PropertyFeeCallRecordBody())
            if (response.result) records.value = response.data else showToastMessage(response.message)
        }
    }
}
