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

    private val records = HashMap<String, MutableLiveData<List<PropertyFeePressToPayRecordBean>>>()

    /** Each type's records apart, so pages of several types on one screen each show their own. */
    fun records(type: String): LiveData<List<PropertyFeePressToPayRecordBean>> = records.getOrPut(type) { MutableLiveData() }

    fun requestBody(): LiveData<PropertyFeeCallRecordBody> = body

    /** The search word, once typing has paused. */
    fun keyword(): LiveData<String> = searchInputResultValue

    fun updateKeyword(query: String) = searchChange(query)

    /** type: "advance" for the calls' payments, "provisional" for provisional charges. */
    fun loadRecords(type: String) {
        launch {
            val response = api.listPayRecords(type, body.value ?: PropertyFeeCallRecordBody())
            if (response.result) records.getOrPut(type) { MutableLiveData() }.value = response.data else showToastMessage(response.message)
        }
    }
}
