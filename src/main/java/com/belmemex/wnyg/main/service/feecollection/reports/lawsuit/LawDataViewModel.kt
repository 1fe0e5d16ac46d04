/*
 * Loads four lawsuit statistics from the report API, each into its own LiveData, using the request
 * the screen passes in. Three of them are private and reach screens through read-only getters;
 * authorizeLawStatistic is public and mutable. The loads are independent, so a screen may call any
 * of them alone. Each response's data, null included, replaces the value held before.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskAuthorizeLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskMySelfLawStatisticBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskOweFeeLawStatisticBean
import com.belmemex.wnyg.main.service.feecollection.reports.FeeCollectionReportApi

/** The lawsuit statistics: owing fees sued or not, by own or third-party lawsuit, and their stages. */
class LawDataViewModel : BaseViewModel() {
    /**
     * Holds the overall owing fees, sued or not. Screens read it through getLawStatisticData.
     */
    private val lawStatisticData = MutableLiveData<FeeCollectionTaskLawStatisticBean?>()
    private val oweFeeLawStatistic = MutableLiveData<FeeCollectionTaskOweFeeLawStatisticBean?>()
    private val mySelfLawStatistic = MutableLiveData<FeeCollectionTaskMySelfLawStatisticBean?>()
    /**
     * Public and mutable, unlike the other three, so it needs no getter.
     */
    val authorizeLawStatistic = MutableLiveData<FeeCollectionTaskAuthorizeLawStatisticBean?>()

    fun getLawStatisticData(): LiveData<FeeCollectionTaskLawStatisticBean?> = lawStatisticData
    fun getOweFeeLawStatisticLiveData(): LiveData<FeeCollectionTaskOweFeeLawStatisticBean?> = oweFeeLawStatistic
    fun getMySelfLawStatisticLiveData(): LiveData<FeeCollectionTaskMySelfLawStatisticBean?> = mySelfLawStatistic

    /**
     * A later call overwrites an earlier result, so when calls overlap, the request that finishes
     * last wins.
     */
    fun loadLawStatistic(request: FeeCollectionReportRequest) =
        launch { lawStatisticData.value = FeeCollectionReportApi.api.getLawStatistic(request).data }

    fun requestOweFeeLawStatistic(request: FeeCollectionReportRequest) =
        launch { oweFeeLawStatistic.value = FeeCollectionReportApi.api.getOweFeeLawStatistic(request).data }

    fun requestMySelfLawStatistic(request: FeeCollectionReportRequest) =
        launch { mySelfLawStatistic.value = FeeCollectionReportApi.api.getMySelfLawStatistic(request).data }

    fun loadAuthorizeLawStatistic(request: FeeCollectionReportRequest) =
        launch { authorizeLawStatistic.value = FeeCollectionReportApi.api.getAuthorizeLawStatistic(request).data }
}
