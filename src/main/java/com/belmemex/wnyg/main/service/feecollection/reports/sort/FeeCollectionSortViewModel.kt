/*
 * Loads the completion rate ranking for a report request into sortResult. sortResult receives the
 * response data as it comes, null included, and it replaces any earlier list.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.sort

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean
import com.belmemex.wnyg.main.service.feecollection.reports.FeeCollectionReportApi

/** The completion rate ranking of the report's groups. */
class FeeCollectionSortViewModel : BaseViewModel() {
    val sortResult = MutableLiveData<List<FeeCollectionTaskReportCompleteRateSortBean>?>()

    fun loadReport(request: FeeCollectionReportRequest) = launch {
        sortResult.value = FeeCollectionReportApi.api.getCompleteRateSort(request).data
    }
}
