/*
 * Backs a quality task detail screen by keeping a local draft of a task form through
 * TaskCacheUseCase and by submitting correction tasks to the remote API. The cache repository is
 * built in init only when InitInterfaceHolder returns an interface. Without it, every cache call
 * does nothing and a cache read yields null. Submission uploads any local pictures first, turns
 * the upload results into ordered file bodies, then hands the body to realSubmit.
 */
package com.taltatix.quality_internal.feature.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.ServiceType
import app.ui.upload.uploadFiles
import com.pelmeza.basecore.util.isVideoUrl
import com.taltatix.quality_internal.api.QualityInternalApiProvider
import com.taltatix.quality_internal.config.InitInterfaceHolder
import com.taltatix.quality_internal.entity.request.QualityInternalFileBody
import com.taltatix.quality_internal.entity.request.QualityInternalGenerateCorrectParam
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.taltatix.quality_internal.feature.detail.cache.TaskCacheUseCase
import com.taltatix.quality_internal.repo.QualityInternalTaskFormRepo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class QualityInternalTaskDetailViewModel : BaseViewModel() {
    val taskDetail = MutableLiveData<QualityInternalTaskLineFormBean>()
    var taskFormId: String? = null
    val submitResult = MutableLiveData<Boolean>()

    /**
     * Stays null when no init interface is available, so the safe calls below skip all cache work.
     */
    private var repository: TaskCacheUseCase? = null

    init {
        InitInterfaceHolder.getInitInterface()?.let {
            repository = TaskCacheUseCase(QualityInternalTaskFormRepo(it.getDelegate()))
        }
    }

    fun getTaskDetailCache(taskFormId: String, onGetCacheDataAction: (QualityInternalTaskLineFormBean?) -> Unit) {
        launch(showLoadingAndError = false) {
            withContext(Dispatchers.IO) {
                var taskBean: QualityInternalTaskLineFormBean? = null
                // A failed cache read is printed and swallowed, so the callback still runs, just
                // with null.
                try {
                    taskBean = repository?.getTaskForm(taskFormId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The callback is switched back to the main thread because getTaskDetailCache runs
                // it from the IO context.
                withContext(Dispatchers.Main) {
                    onGetCacheDataAction(taskBean)
                }
            }
        }
    }

    fun delTaskCache(taskFormId: String?) {
        launch(showLoadingAndError = false) {
            taskFormId?.let { repository?.removeTaskForm(it) }
        }
    }

    fun saveTaskCache(taskBean: QualityInternalTaskLineFormBean, onSaveSuccessAction: () -> Unit) {
        launch(showLoadingAndError = false) {
            repository?.saveTaskForm(taskBean)
            // Runs once saveTaskForm returns, or straight away when repository is null.
            onSaveSuccessAction()
        }
    }

    fun postCorrectTaskList(body: QualityInternalGenerateCorrectParam) {
        launch {
            val picList: List<String>? = body.localPicList
            // With no local pictures, files is cleared to null and the body is submitted without
            // uploading.
            if (picList.isNullOrEmpty()) {
                body.files = null
                realSubmit(body)
                return@launch
            }
            // The upload runs on IO with the shared handler, and the launch suspends on await
            // until it finishes.
            val pictureCompressAsync = viewModelScope.async(Dispatchers.IO + handler) {
                val files = picList.map { File(it) }
                uploadFiles(files, ServiceType.SERVICE_QUALITY.toString())
            }
            // An empty upload result stops here and the API is never called; the second await
            // reuses the completed result.
            if (pictureCompressAsync.await().isEmpty()) {
                return@launch
            }
            val picListBean: List<QualityInternalFileBody> =
                pictureCompressAsync.await().toList().mapIndexed { index, response ->
                    QualityInternalFileBody().apply {
                        // URLs recognised by isVideoUrl get mediaType "2" and all others "1". The
                        // sort is the upload index, so the third result gets sort 2.
                        mediaType = if (isVideoUrl(response.url)) {
                            "2"
                        } else {
                            "1"
                        }
                        this.url = response.url
                        this.sort = index
                    }
                }
            body.files = picListBean
            realSubmit(body)
        }
    }

    private suspend fun realSubmit(param: QualityInternalGenerateCorrectParam) {
        val taskApiResponse = QualityInternalApiProvider.getApi().generateCorrectTask(param)
        // On failure submitResult is left unchanged and only the server message is shown.
        if (taskApiResponse.result) {
            submitResult.value = true
        } else {
            showToastMessage(taskApiResponse.message)
        }
    }
}
