/*
 * Backs a rectification task screen. Each method launches a coroutine that calls one endpoint on
 * ApiHolder.api. On success it stores the result, or a true flag, in its own LiveData; on failure
 * it shows the server message as a toast. Callers fill submitBody first, then call
 * submitRectificationTask, which uploads any photos, appends their URLs to submitBody and calls
 * submit. Within this class the Boolean flags are only ever set to true.
 */
package com.belmemex.wnyg.main.service.check.rectification

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.toMultipartParts
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.uploadTaskPic
import com.belmemex.wnyg.entity.request.RectificationTaskContentRequest
import com.belmemex.wnyg.entity.request.RectificationTaskSubmitBody
import com.belmemex.wnyg.entity.request.ReturnTaskSubmitBody
import com.belmemex.wnyg.entity.response.CheckTaskTypeListBean
import com.belmemex.wnyg.entity.response.RectificationTaskDetailResponse
import com.belmemex.wnyg.entity.scope.TaskPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

class RectificationViewModel() : BaseViewModel() {


    //获取需要填写的信息data
    val contentRequestData: MutableLiveData<RectificationTaskContentRequest> =
        MutableLiveData(RectificationTaskContentRequest())

    //问题分类数据
    val checkTaskTypes = MutableLiveData<CheckTaskTypeListBean>()
    /**
     * Fills checkTaskTypes with the category list; a failed call leaves the previous value in
     * place.
     */
    fun getFilterData() {
        launch {
            val data = ApiHolder.api.getCheckTaskTypes()
            if (data.result) {
                checkTaskTypes.value = data.data
            } else {
                showToastMessage(data.message)
            }
        }
    }

    //获取问题信息
    val taskDetail = MutableLiveData<RectificationTaskDetailResponse>()
    fun getRectificationTaskDetail(taskItemId: String) {
        launch {
            val data = ApiHolder.api.getRectificationTaskDetail(taskItemId)
            if (data.result) {
                taskDetail.value = data.data
            } else {
                showToastMessage(data.message)
            }
        }
    }

    //转发任务
    val orderTurned = MutableLiveData<Boolean?>()
    /**
     * turnOrder, turnTask and returnTask take the same body type but call different endpoints and
     * set different flags, so observers can tell which action finished.
     */
    fun turnOrder(body: ReturnTaskSubmitBody) {
        launch {
            val data = ApiHolder.api.turnRectificationTaskToOrder(body)
            if (data.result) {
                orderTurned.value = true
            } else {
                showToastMessage(data.message)
            }
        }
    }

    //转发问题
    val taskTurned = MutableLiveData<Boolean?>()
    fun turnTask(body: ReturnTaskSubmitBody) {
        launch {
            val data = ApiHolder.api.turnRectificationTask(body)
            if (data.result) {
                taskTurned.value = true
            } else {
                showToastMessage(data.message)
            }
        }
    }

    //退回任务
    val returned = MutableLiveData<Boolean?>()
    fun returnTask(body: ReturnTaskSubmitBody) {
        launch {
            val data = ApiHolder.api.returnRectificationTask(body)
            if (data.result) {
                returned.value = true
            } else {
                showToastMessage(data.message)
            }
        }
    }

    //提交
    val submitBody = MutableLiveData<RectificationTaskSubmitBody?>(RectificationTaskSubmitBody())
    val submitted = MutableLiveData<Boolean?>()
    fun submit() {
        launch {
            // If submitBody holds null, the coroutine ends with no request, no toast and no change
            // to submitted.
            val data = ApiHolder.api.submitRectificationTask(submitBody.value ?: return@launch)
            if (data.result) {
                submitted.value = true
            } else {
                showToastMessage(data.message)
            }
        }
    }

    /**
     * With an empty list, which is the default, it submits at once. Otherwise submit runs only
     * after the upload succeeds, so a failed upload leaves submitted unchanged.
     */
    fun submitRectificationTask(pics: List<File> = arrayListOf()) {
        if (pics.isEmpty()) {
            submit()
        } else {
            launch {
                withContext(Dispatchers.IO) {
                    // A null result from the conversion ends the block silently: nothing is
                    // uploaded or submitted.
                    val files: List<MultipartBody.Part>? = pics.toMultipartParts()
                    if (files == null) {
                        return@withContext
                    }
                    val response = ApiHolder.api.uploadTaskPic(files)
                    // Null entries in response.data are dropped and each remaining url becomes a
                    // TaskPic. If submitBody or correctedPictures is null, the uploaded pictures
                    // are not recorded but submit still runs.
                    if (response.result) {
                        //图片上传成功后，将这些图片填入申请单的图片列表
                        submitBody.value?.correctedPictures?.addAll(
                            response.data.filterNotNull().map { TaskPic(it.url) })
                        // This runs after addAll, so the body that submit sends already holds the
                        // new pictures.
                        submit()
                    } else {
                        showToastMessage(response.message)
                    }
                }
            }
        }
    }
}
