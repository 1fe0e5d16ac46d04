/*
 * Holds the report filter and fetches its results. One call gets the indicator statistics for a
 * type and a parameter, the other gets the task list for given ids. Both run inside launch through
 * the shared api holder, and any failure shows the server message as a toast.
 */
package com.taltatix.quality.feature.report

import androidx.lifecycle.MutableLiveData
import com.taltatix.quality.api.QualityApiHolder
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticParam
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticResponse
import com.taltatix.quality.entity.response.QualityTaskListBean
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel

class QualityTaskDoneInfoViewModel : BaseViewModel() {

    //条件参数
    val statisticParam = MutableLiveData<QualityTaskFinishedStatisticParam>()

    //指标统计结果
    val statisticResult = MutableLiveData<QualityTaskFinishedStatisticResponse>()

    //任务列表
    val taskList = MutableLiveData<List<QualityTaskListBean>>()


    fun getQualityTaskFinishedStatisticData(type: String, param: QualityTaskFinishedStatisticParam) {
        launch {
            var apiResponse = QualityApiHolder.api.statisticTaskFinished(type, param)
            // If the call fails, statisticResult keeps its previous value and its observers are
            // not notified.
            if (apiResponse.result) {
                statisticResult.value = apiResponse.data
            } else {
                showToastMessage(apiResponse.message)
            }
        }
    }

    fun getQualityTaskFinishedStatisticList(taskIds: List<String>) {
        launch {
            var apiResponse = QualityApiHolder.api.listStatisticTasks(taskIds)
            if (apiResponse.result) {
                taskList.value = apiResponse.data
            } else {
                showToastMessage(apiResponse.message)
                // Unlike the statistics call, a failure here still posts an empty list, so
                // observers can clear the tasks they showed before.
                taskList.value = ArrayList()
            }
        }
    }

}
