package com.belmemex.wnyg.main.service.feecollection.reports.task.adapter

import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelBean.TaskLevelDetailData
import com.belmemex.wnyg.main.service.feecollection.reports.adapter.ReportRowAdapter

/** Owing tasks by row and task level: tasks, finished tasks and their rate. */
class FeeCollectionTaskLevelAdapter : ReportRowAdapter<TaskLevelDetailData>({ it.name }, {
    listOf(
        it.taskLevelName ?: "",
        "任务 ${it.taskCount ?: 0} 已完成 ${it.completeTaskCount ?: "0"} (${it.completeRate ?: "0"}%)"
    )
})
