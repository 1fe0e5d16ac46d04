/*
 * Holds the shared task filter and the latest statistics result. loadTaskStatistic sends the
 * current filter with a page number and a page size of 20, then replaces the result.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyTaskStatisticRequest
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskStatisticDetailBean

/** The company's tasks: the filter, and the statistics with one page of tasks that it gives. */
class TaskViewModel : BaseViewModel() {
    /**
     * The filter dialog changes this request in place, so the next load uses the chosen filter.
     */
    val taskStatisticRequest = MutableLiveData(FeeCollectionCompanyTaskStatisticRequest())
    val taskStatisticDetail = MutableLiveData<FeeCollectionCompanyTaskStatisticDetailBean?>()

    fun loadTaskStatistic(page: Int) {
        launch {
            taskStatisticDetail.value = FeeCollectionCompanyApi.api
                .getTaskStatistic(page, 20, taskStatisticRequest.value ?: FeeCollectionCompanyTaskStatisticRequest()).data
        }
    }
}
