package com.belmemex.wnyg.main.service.feecollection.company.report

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyWeekReportParam
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReturnedTaskTitleBean
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyApi

/** The week reports of a company task: the headings to insert, and sending a report (the report detail shows one handed to it). */
class FeeCollectionCompanyTaskWeekReportViewModel : BaseViewModel() {
    val reportParam = MutableLiveData(FeeCollectionCompanyWeekReportParam())
    val titleList = MutableLiveData<List<FeeCollectionCompanyReturnedTaskTitleBean>?>()
    val submitResult = MutableLiveData<Boolean?>()

    fun loadTitleList() = launch { titleList.value = FeeCollectionCompanyApi.api.getReportTitles().data }

    fun submitReport(param: FeeCollectionCompanyWeekReportParam) = launch {
        submitResult.value = FeeCollectionCompanyApi.api.addReport(param).result
    }
}
