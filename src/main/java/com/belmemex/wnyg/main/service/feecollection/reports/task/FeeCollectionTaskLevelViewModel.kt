/*
 * Loads the task-level report and its two pie drill-downs through FeeCollectionReportApi, passing
 * a scope string of "staff" or "task_level", and posts each response's data into one of three
 * LiveData fields. The public loaders are thin wrappers that fix the scope, and the two private
 * helpers take it as a parameter. Calls do not depend on each other: each launch overwrites its
 * field with whatever data arrives, including null, so a later reply replaces an earlier one.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.task

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean
import com.belmemex.wnyg.main.service.feecollection.reports.FeeCollectionReportApi

/** The owing tasks by task level; the owing fees of a task level by reason category, and within one category by reason. */
class FeeCollectionTaskLevelViewModel : BaseViewModel() {
    /**
     * Both report loaders write here, so whichever answers last decides what is shown.
     */
    val reportData = MutableLiveData<FeeCollectionTaskReportTaskLevelBean?>()
    val pieTaskLevelReasonCategoryData = MutableLiveData<FeeCollectionTaskReportTaskLevelReasonCategoryBean?>()
    /**
     * Fed by the reason drill-down for one task level and one category.
     */
    val pieTaskLevelReasonData = MutableLiveData<FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean?>()

    fun loadLevelReport(request: FeeCollectionReportRequest) = launch {
        // Sends the scope "staff", while loadTaskReport sends "task_level".
        reportData.value = FeeCollectionReportApi.api.getTaskLevelReport("staff", request).data
    }

    fun loadTaskReport(request: FeeCollectionReportRequest) = launch {
        reportData.value = FeeCollectionReportApi.api.getTaskLevelReport("task_level", request).data
    }

    /**
     * The scope is passed straight through as the first argument of the category statistic.
     */
    private fun loadReasonCategoryData(scope: String, taskLevelId: String, request: FeeCollectionReportRequest) = launch {
        pieTaskLevelReasonCategoryData.value = FeeCollectionReportApi.api.getReasonCategoryStatistic(scope, taskLevelId, request).data
    }

    private fun loadReasonData(scope: String, taskLevelId: String, categoryId: String, request: FeeCollectionReportRequest) = launch {
        pieTaskLevelReasonData.value = FeeCollectionReportApi.api.getReasonStatistic(scope, taskLevelId, categoryId, request).data
    }

    fun loadStaffReasonCategoryData(taskLevelId: String, request: FeeCollectionReportRequest) =
        loadReasonCategoryData("staff", taskLevelId, request)

    fun loadTaskLevelReasonCategoryData(taskLevelId: String, request: FeeCollectionReportRequest) =
        loadReasonCategoryData("task_level", taskLevelId, request)

    fun loadStaffReasonData(taskLevelId: String, categoryId: String, request: FeeCollectionReportRequest) =
        loadReasonData("staff", taskLevelId, categoryId, request)

    fun loadTaskLevelReasonData(taskLevelId: String, categoryId: String, request: FeeCollectionReportRequest) =
        loadReasonData("task_level", taskLevelId, categoryId, request)
}
