package com.belmemex.wnyg.main.service.engineering.cachelist

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.db.engineerManageTaskDao
import com.belmemex.wnyg.db.repository.EngineerManageTaskRepo
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.entity.response.InspectionTaskResponse
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings

/** The engineering results kept on this device that are not submitted yet, of the screen's task type. */
class EngineerManageCacheTaskListViewModel : BaseViewModel() {

    private val repo = EngineerManageTaskRepo(engineerManageTaskDao)
    private var taskType = "1"
    val unsubmitTasks = MutableLiveData<List<InspectionTaskResponse>?>()

    /** Keeps the type and reads its cache again. */
    fun setTaskType(type: String) {
        taskType = type
        loadCache()
    }

    fun loadCache() {
        launch {
            unsubmitTasks.value = repo.getUnSubmitTaskList(Settings.Account.userId)
                .filter { it.planCategory == taskType }
                .mapNotNull { Gson().fromJson(it.taskJson, InspectionTaskRecordDetailBean::class.java)?.getTaskListBean() }
        }
    }
}
