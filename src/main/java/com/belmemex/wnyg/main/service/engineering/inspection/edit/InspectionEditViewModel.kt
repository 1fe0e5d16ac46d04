package com.belmemex.wnyg.main.service.engineering.inspection.edit

import androidx.lifecycle.MutableLiveData
import com.belmemex.wnyg.db.engineerManageTaskDao
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean
import com.blankj.utilcode.util.GsonUtils
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.CacheDirUtils
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.FileUploader
import com.belmemex.wnyg.entity.request.InspectionAddTaskRecordBody
import com.belmemex.wnyg.entity.request.InspectionTaskFileBody
import com.belmemex.wnyg.entity.request.InspectionTaskFloorItem
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.main.service.engineering.EngineeringApi
import java.io.File

class InspectionEditViewModel : BaseViewModel() {

    fun requestTaskDetail(taskId: String, equipmentId: String?) {
        launch {
            val result = EngineeringApi.service.getTaskDetail(taskId, equipmentId)
            if (result.result) taskDetail.value = result.data else showToastMessage(result.message)
        }
    }

    /** A task's record for one equipment (the task's detail for that equipment). */
    val recordDetail = MutableLiveData<InspectionTaskRecordDetailBean?>()
    val addTicketResult = MutableLiveData<String?>()
    private var recordTaskId = ""

    fun loadRecordDetail(taskId: String, recordId: String, equipmentId: String, equipmentName: String?, showLoading: Boolean) {
        recordTaskId = taskId
        launch {
            val result = EngineeringApi.service.getTaskDetail(taskId, equipmentId)
            if (result.result) recordDetail.value = result.data else showToastMessage(result.message)
        }
    }

    val submitResult = MutableLiveData<String?>()

    /**
     * Sends an equipment's record. The maintenance pictures (type "3" before, "4" after) are the record's kept ones
     * plus the body's local lists, whose device files are uploaded first.
     */
    fun submitTaskRecord(body: InspectionAddTaskRecordBody, onDone: ((String?) -> Unit)? = null) {
        launch {
            val kept = recordDetail.value?.maintenanceFiles.orEmpty()
            val files = mutableListOf<InspectionTaskFileBody>()
            for ((type, paths) in listOf("3" to body.beforeMaintenanceLocalFiles, "4" to body.afterMaintenanceLocalFiles)) {
                val urls = kept.filter { it.type == type }.mapNotNull { it.url }.toMutableList()
                val local = paths.orEmpty().filter { it !in urls }
                urls.addAll(local.filter { it.startsWith("http") })
                urls.addAll(FileUploader.uploadFiles(local.filterNot { it.startsWith("http") }.map(::File), "ENGINEER"))
                urls.forEachIndexed { i, url -> files.add(InspectionTaskFileBody.newFileBody(url, i, type)) }
            }
            body.maintenanceFiles = files
            val result = EngineeringApi.service.addTaskRecord(body)
            if (result.result) {
                showToastMessage("提交成功")
                submitResult.value = result.data
                onDone?.invoke(result.data)
            } else {
                showToastMessage(result.message)
                submitFinishedLiveData.value = false
            }
        }
    }

    fun createTicket(equipmentId: String, item: InspectionTaskItem) {
        launch {
            val result = EngineeringApi.service.createTicket(recordTaskId, mapOf("equipmentId" to equipmentId, "taskItemId" to item.taskItemId))
            if (result.result) {
                item.isTicket = true
                item.ticketOrderId = result.data
                addTicketResult.value = result.data
            } else showToastMessage(result.message)
        }
    }

    // part engplan: the inspection edit screen's members
    /** The task's detail for the chosen equipment (the record detail under the inspection screen's name). */
    val taskDetail: MutableLiveData<InspectionTaskRecordDetailBean?> get() = recordDetail
    /** A work order raised from an item (the ticket result under the inspection screen's name). */
    val ticketOrderId: MutableLiveData<String?> get() = addTicketResult
    /** Set once an item flagged to submit the task with it is uploaded: the screen then submits the record. */
    val needSubmit = MutableLiveData<Boolean?>()
    /** Floors whose items the server judged (items calculated on the net), merged by the screen before it submits again. */
    val netCheckResult = MutableLiveData<List<InspectionTaskFloorItem>?>()

    /** Uploads the device files of each item, keeping their URLs on the item, then sends the record. */
    fun addTaskRecord(body: InspectionAddTaskRecordBody, callback: ((String?) -> Unit)?) {
        launch {
            body.taskFloorList?.forEach { floor -> floor.taskItemList?.forEach { uploadItemFiles(it) } }
            val result = EngineeringApi.service.addTaskRecord(body)
            if (result.result) {
                showToastMessage("提交成功")
                callback?.invoke(result.data)
                submitResult.value = result.data
            } else showToastMessage(result.message)
        }
    }

    /** Uploads one item's device files (its URLs join the item's files); an item flagged to submit with it then asks for the submit. */
    fun uploadTaskItem(equipmentId: String?, item: InspectionTaskItem) {
        launch {
            uploadItemFiles(item)
            if (item.submitTicketAndPostTaskFlag) needSubmit.value = true
        }
    }

    private suspend fun uploadItemFiles(item: InspectionTaskItem) {
        val local = item.locaFile.orEmpty().filterNot { it.startsWith("http") }
        if (local.isEmpty()) return
        val files = item.itemFiles ?: mutableListOf()
        FileUploader.uploadFiles(local.map(::File), "ENGINEER").forEach { files.add(InspectionTaskFileBody.newFileBody(it, files.size, "1")) }
        item.itemFiles = files
        item.locaFile = item.locaFile?.filter { it !in local }?.toMutableList()
    }

    // offline cache
    /** Ends a submit of the offline cache list that the server refused. */
    val submitFinishedLiveData = MutableLiveData<Boolean>()
    val ticketLiveData get() = addTicketResult
    val checkResultFloorListLiveData get() = netCheckResult
    val resubmitLiveData get() = needSubmit
    val taskDetailLiveData get() = recordDetail
    /** Device files sent with the submitted results, removed once they are uploaded. */
    val localFileList = mutableListOf<String>()

    /** Sends a cached task's result; the callback gets the task with its record id. */
    fun submitTaskRecord(body: InspectionAddTaskRecordBody, bean: EngineerManageTaskBean, onSubmitted: (EngineerManageTaskBean?) -> Unit) {
        submitTaskRecord(body) { recordId ->
            localFileList.addAll((body.beforeMaintenanceLocalFiles.orEmpty() + body.afterMaintenanceLocalFiles.orEmpty()).filterNot { it.startsWith("http") })
            bean.recordId = recordId ?: bean.recordId
            onSubmitted(bean)
        }
    }

    fun initTaskRecord(taskId: String?, recordId: String, equipmentId: String?, equipmentName: String?, showLoading: Boolean) =
        loadRecordDetail(taskId.orEmpty(), recordId, equipmentId.orEmpty(), equipmentName, showLoading)

    /** Drops a task's cached result, with its device files when deleteFile. */
    fun deleteTaskCache(deleteFile: Boolean, taskId: String, equipmentId: String) {
        val task = engineerManageTaskDao.getTask(Settings.Account.userId, taskId, equipmentId)
        if (deleteFile) CacheDirUtils.deleteFiles(task?.taskDetailBean?.let(::localFiles))
        engineerManageTaskDao.deleteTask(Settings.Account.userId, taskId, equipmentId)
    }

    /** Keeps a task's result on this device; a completed one waits in the cache list for its submit. */
    fun saveTaskRecordCache(taskId: String, detail: InspectionTaskRecordDetailBean?, equipmentId: String, equipmentName: String,
                            taskStatus: String?, recordId: String, planCategory: String?, completed: Boolean) {
        engineerManageTaskDao.insert(EngineerManageTaskBean.newInstance(taskId, equipmentId, equipmentName, taskStatus,
            GsonUtils.toJson(detail), Settings.Account.userId, if (completed) 1 else 2, recordId, planCategory))
    }

    private fun localFiles(detail: InspectionTaskRecordDetailBean) = (detail.taskFloorList.orEmpty().flatMap { floor ->
        floor.localPicList.orEmpty() + floor.taskItemList.orEmpty().flatMap { it.locaFile.orEmpty() }
    } + detail.beforeMaintenanceLocalFiles.orEmpty() + detail.afterMaintenanceLocalFiles.orEmpty()).filterNot { it.startsWith("http") }
}
