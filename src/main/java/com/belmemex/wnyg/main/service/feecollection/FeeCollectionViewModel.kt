/*
 * Loads the fee item list and the task statistic over FeeCollectionApi and keeps them in LiveData,
 * along with the current statistic request and a search keyword, for the screens that observe
 * them.
 */
package com.belmemex.wnyg.main.service.feecollection

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionManageStatisticRequest
import com.belmemex.wnyg.entity.response.FeeCollectionFeeItemBean
import com.belmemex.wnyg.entity.response.FeeCollectionManageStaticBean

/** Fee items and the owing statistic of the fee collection task list. */
class FeeCollectionViewModel : BaseViewModel() {

    val feeItems = MutableLiveData<List<FeeCollectionFeeItemBean>?>()

    /**
     * Starts with a default request object, so the first read already returns a non-null value.
     */
    val statisticRequest = MutableLiveData(FeeCollectionManageStatisticRequest())

    val statistic = MutableLiveData<FeeCollectionManageStaticBean?>()

    val keyword = MutableLiveData<String?>()

    fun loadFeeItems(callback: (List<FeeCollectionFeeItemBean>?) -> Unit) {
        launch {
            val result = FeeCollectionApi.api.getFeeItems()
            // A failure only adds a toast: the LiveData and the callback still get the response's
            // data, so a failed load can replace an earlier list with null. The callback runs
            // after the LiveData is set.
            if (!result.result) showToastMessage(result.message)
            feeItems.value = result.data
            callback(result.data)
        }
    }

    fun fetchStatistic(request: FeeCollectionManageStatisticRequest) {
        launch {
            val result = FeeCollectionApi.api.getTaskStatistic(request)
            if (!result.result) showToastMessage(result.message)
            // This is also written on failure, replacing the earlier statistic with the failed
            // response's data.
            statistic.value = result.data
        }
    }
}
