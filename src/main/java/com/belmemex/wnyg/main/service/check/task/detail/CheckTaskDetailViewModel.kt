/*
 * Holds one inspection task's detail and a submission body for the screen to observe. Loading a
 * task fills taskDetail. Submitting first uploads any picture files, appends the returned URLs to
 * the body's picture list, and then posts the body. A positive result sets submitSuccess, and a
 * failed response is shown as a toast instead of changing state.
 */
package com.belmemex.wnyg.main.service.check.task.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.toMultipartParts
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.uploadTaskPic
import com.belmemex.wnyg.entity.request.CheckItemsSubmitBody
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse
import com.belmemex.wnyg.entity.scope.TaskPic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CheckTaskDetailViewModel : BaseViewModel() {

    val taskDetail = MutableLiveData<CheckTaskCheckItemsResponse>()

    /**
     * Starts with an empty body, so submit() has something to send even if no other value is
     * assigned.
     */
    val submitBody = MutableLiveData<CheckItemsSubmitBody>().apply { value = CheckItemsSubmitBody() }

    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * Reached only through submitCheckResult, so any uploaded pictures are attached before the
     * body is posted.
     */
    private fun submit() {
        submitBody.value?.let {
            launch {
                val response = ApiHolder.api.submitCheckItems(it)
                if (response.result) {
                    submitSuccess.value = true
                } else {
                    showToastMessage(response.message)
                }
            }

        }
    }

    /**
     * 获取任务详情
     */
    fun loadTaskItemDetail(taskItemId: String) {
        launch {
            val response = ApiHolder.api.getCheckTaskItem(taskItemId)
            if (response.result) {
                // A successful response with null data leaves taskDetail unchanged.
                response.data?.let {
                    taskDetail.value = it
                }
            } else {
                showToastMessage(response.message)
            }
        }
    }

    /**
     * 提交巡检结果
     */
    fun submitCheckResult(pics: List<File> = mutableListOf()) {
        if (pics.isNotEmpty()) {
            launch {
                withContext(Dispatchers.IO) {
                    // If no parts are produced, nothing is uploaded or submitted, and no message
                    // is shown.
                    toMultipartParts(pics)?.let {
                        val response = ApiHolder.api.uploadTaskPic(it)
                        if (response.result) {
                            // upload success
                            submitBody.value?.checkPictures?.addAll(response.data.map { TaskPic(it.url) })
                            submit()
                        } else {
                            showToastMessage(response.message)
                        }
                    }
                }
            }
        } else {
            // 没有图片的情况下直接可以直接提交了
            submit()
        }
    }
}
