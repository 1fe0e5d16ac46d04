/*
 * Backs the patrol screen for one house in a task: its detail, the task's house list, submitting,
 * skipping and recording a share. Each call runs in a coroutine. On success it posts to its own
 * LiveData; on failure it shows the server message. Submitting first uploads the photos held as
 * local paths and then sends the patrol with the returned urls; a failed upload stops the submit.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.FileParts
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.IdleTaskSkipRequest
import com.belmemex.wnyg.entity.request.IdleTaskSubmitBody
import com.belmemex.wnyg.entity.response.IdleTaskDetailBean
import com.belmemex.wnyg.entity.response.IdleTaskHouseBean
import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.entity.response.QualityTaskPicBean
import java.io.File

/**
 * 空置房巡检：一个任务中一间房的巡检详情、房间列表、提交（先上传本地照片）、跳过、分享记录
 */
class IdlePatrolViewModel : BaseViewModel() {

    val taskDetail = MutableLiveData<IdleTaskDetailBean>()
    val houseList = MutableLiveData<List<IdleTaskHouseBean>>()
    val submitResult = MutableLiveData<Boolean>()
    val skipResult = MutableLiveData<Boolean>()
    val shareResult = MutableLiveData<Boolean>()

    fun requestTaskDetail(taskId: String, houseId: String) {
        launch {
            val response = ApiHolder.api.getIdleTaskDetail(taskId, houseId)
            if (response.result) taskDetail.value = response.data else showToastMessage(response.message)
        }
    }

    fun requestHouseList(taskId: String) {
        launch {
            val response = ApiHolder.api.listIdleTaskHouses(taskId)
            if (response.result) houseList.value = response.data ?: listOf() else showToastMessage(response.message)
        }
    }

    /** The result photos and each point's problem photos are uploaded first; their urls go with the patrol. */
    fun submitPatrol(taskId: String, body: IdleTaskSubmitBody) {
        launch {
            // A null from upload stops the whole submit. When there are no local photos, files
            // becomes an empty list.
            body.files = upload(body.localPicList?.map { it.url }) ?: return@launch
            // Points with no local photos keep their files unchanged. On a failed upload, the
            // return inside let leaves the coroutine, and points already processed keep their
            // replaced files.
            body.taskPointList?.forEach { point ->
                point.localPicList?.takeIf { it.isNotEmpty() }?.let { pics ->
                    point.files = upload(pics.map { it.url }) ?: return@launch
                }
            }
            val response = ApiHolder.api.submitIdleTask(taskId, body)
            if (response.result) submitResult.value = true else showToastMessage(response.message)
        }
    }

    /**
     * Returns an empty list for null or empty paths without calling the server. On failure it
     * shows the message and returns null. A null data field also gives null, but without a
     * message. Otherwise it builds one QualityTaskPicBean per url with "1" and the url's index;
     * for example, two urls get indexes 0 and 1.
     */
    private suspend fun upload(paths: List<String>?): MutableList<QualityTaskPicBean>? {
        if (paths.isNullOrEmpty()) return mutableListOf()
        // All the files go in one multipart request, together with the "idle/picture" path and the
        // account's company code. If toPartList returns null, an empty part list is sent.
        val response = ApiHolder.api.uploadFilesToUrl("idle/picture", Settings.Account.companyCode,
            FileParts.toPartList(paths.map { File(it) }) ?: listOf())
        if (!response.result) {
            showToastMessage(response.message)
            return null
        }
        return response.data?.mapIndexed { i, url -> QualityTaskPicBean("1", url, i) }?.toMutableList()
    }

    fun skipPatrol(taskId: String, houseId: String) {
        launch {
            val response = ApiHolder.api.skipIdleTask(IdleTaskSkipRequest().also { it.taskId = taskId; it.houseId = houseId })
            if (response.result) skipResult.value = true else showToastMessage(response.message)
        }
    }

    fun recordShare(taskId: String, houseId: String) {
        launch {
            // Uses the skip request type to carry the task id and house id.
            val response = ApiHolder.api.recordIdleTaskShare(IdleTaskSkipRequest().also { it.taskId = taskId; it.houseId = houseId })
            if (response.result) shareResult.value = true else showToastMessage(response.message)
        }
    }
}
