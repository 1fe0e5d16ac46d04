package com.belmemex.wnyg.main.service.feecollection

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.FeeCollectionFeeItemBean
import com.belmemex.wnyg.main.service.feecollection.reports.FeeCollectionReportApi

/** The fee items a report can be narrowed to. */
class FeeCollectionViewModel : BaseViewModel() {
    val feeItems = MutableLiveData<List<FeeCollectionFeeItemBean>?>()

    /** Loads the fee items once; later calls hand back the loaded list. */
    fun loadFeeItems(callback: (List<FeeCollectionFeeItemBean>?) -> Unit) {
        feeItems.value?.let { return callback(it) }
        launch {
            val response = FeeCollectionReportApi.api.getFeeItems()
            feeItems.value = response.data
            callback(response.data)
        }
    }
}
