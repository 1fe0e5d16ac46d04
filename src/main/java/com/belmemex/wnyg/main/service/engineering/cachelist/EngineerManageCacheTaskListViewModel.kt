package com.belmemex.wnyg.main.service.engineering.cachelist

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.db.engineerManageTaskDao
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean
import com.belmemex.wnyg.db.repository.EngineerManageTaskRepo
import com.belmemex.wnyg.entity.response.InspectionTaskResponse
import com.pelmeza.basecore.config.Settings

/** The engineering results kept on this device that are not submitted yet, of the screen's task type. */
class EngineerManageCacheTaskListViewModel : BaseViewModel() {

    private val repo = EngineerManageTaskRepo(engineerManageTaskDao)
    private var taskType = "1"
    val unsubmitTasks = MutableLiveData<List<InspectionTaskResponse>?>()
    val cacheTaskList = MutableLiveData<List<EngineerManageTaskBean>?>()

    /** Keeps the type and reads its cache again. */
    fun setTaskType(type: String) {
        taskType = type
        loadCache()
    }

    fun loadCache() {
        launch {
            unsubmitTasks.value = unsubmitted(taskType).mapNotNull { it.taskDetailBean?.getTaskListBean() }
        }
    }

    /** The rows of the type ("1" inspection, any other maintenance) holding a result not submitted yet. */
    fun loadCacheTaskList(type: String) {
        launch { cacheTaskList.value = unsubmitted(type) }
    }

    private suspend fun unsubmitted(type: String) = repo.getAllTaskList(Settings.Account.userId)
        .filter { it.hasUnSubmitEditData() && it.isInspectionTask == (type == "1") }
}
