/*
 * Loads two reason statistics from the report API into separate LiveData. reasonStatistic is
 * public and mutable, while levelStatistic is private and read through getStatisticLiveData. The
 * two loads are independent and take the request the screen builds.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.reason

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonLevelStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonStatisticBean
import com.belmemex.wnyg.main.service.feecollection.reports.FeeCollectionReportApi

/** The owing fees by owing reason, and the tasks of one owing reason by task level. */
class FeeCollectionReasonViewModel : BaseViewModel() {
    val reasonStatistic = MutableLiveData<FeeCollectionTaskReasonStatisticBean?>()

    /**
     * Each call's data, null included, replaces the earlier value; loadLevelStatistic behaves the
     * same way.
     */
    fun loadReasonStatistic(request: FeeCollectionReportRequest) = launch {
        reasonStatistic.value = FeeCollectionReportApi.api.getReasonStatistic(request).data
    }

    private val levelStatistic = MutableLiveData<FeeCollectionTaskReasonLevelStatisticBean?>()

    fun getStatisticLiveData(): LiveData<FeeCollectionTaskReasonLevelStatisticBean?> = levelStatistic

    fun loadLevelStatistic(request: FeeCollectionReportRequest) = launch {
        levelStatistic.value = FeeCollectionReportApi.api.getReasonLevelStatistic(request).data
    }
}
