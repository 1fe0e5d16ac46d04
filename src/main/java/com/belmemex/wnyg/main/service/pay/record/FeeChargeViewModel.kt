package com.belmemex.wnyg.main.service.pay.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.PropertyFeeCallRecordBody

/** The charge records' search: the body the search word goes into, and the word once typing has paused. */
class FeeChargeViewModel : BaseViewModel() {
    private val body = MutableLiveData(PropertyFeeCallRecordBody())

    fun getRecordBody(): LiveData<PropertyFeeCallRecordBody> = body

    fun getQueryLiveData(): LiveData<String> = searchInputResultValue

    fun onQueryChanged(query: String) = searchChange(query)
}
