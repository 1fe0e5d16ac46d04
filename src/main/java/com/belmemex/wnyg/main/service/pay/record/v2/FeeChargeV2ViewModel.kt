/*
 * Keeps one LiveData of records per bill status. Whichever asks first, the observer or the loader,
 * creates it, so both always share the same instance. Each load sends the current filter body, or
 * an empty body if there is none, and a failed response only shows a toast.
 */
package com.belmemex.wnyg.main.service.pay.record.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.PropertyFeeCallRecordV2Body
import com.belmemex.wnyg.entity.response.PropertyFeePressToPayRecordV2Bean
import com.belmemex.wnyg.main.service.pay.PayApi
import com.pelmeza.basecore.network.RetrofitClient

/** The charge records of the bills the staff sent, per bill status, with the filter and search word in one body. */
class FeeChargeV2ViewModel : BaseViewModel() {

    private val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }

    private val body = MutableLiveData(PropertyFeeCallRecordV2Body())

    /**
     * Keyed by the status string; entries are never removed.
     */
    private val records = HashMap<String, MutableLiveData<List<PropertyFeePressToPayRecordV2Bean>>>()

    fun getRecordV2Body(): LiveData<PropertyFeeCallRecordV2Body> = body

    /** The search word, once typing has paused. */
    fun getQueryLiveData(): LiveData<String> = searchInputResultValue

    fun onQueryChanged(query: String) = searchChange(query)

    /**
     * Because of getOrPut, an observer attached before any load still receives the result when it
     * arrives.
     */
    fun records(status: String): LiveData<List<PropertyFeePressToPayRecordV2Bean>> = records.getOrPut(status) { MutableLiveData() }

    fun loadRecords(status: String) {
        launch {
            val response = api.listChargeRecordsV2(status, body.value ?: PropertyFeeCallRecordV2Body())
            // A failed request leaves the last loaded list in place.
            if (response.result) records.getOrPut(status) { MutableLiveData() }.value = response.data else showToastMessage(response.message)
        }
    }
}
