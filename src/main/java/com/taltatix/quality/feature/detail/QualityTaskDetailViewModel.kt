/*
 * Backs an inspection point detail screen: it reads and saves point data through the cache use
 * case and reports results through LiveData fields or an event bus. Submitting correction tasks
 * runs in a chain. qualityCreateCorrectTask first posts arrival data when an arrival param is
 * given. uploadQualityCreateCorrectTask then uploads each item's local pictures, and
 * submitQualityCreateCorrectTask calls either the batch endpoint or the single-task endpoint. At
 * each step, failures are shown as toast messages, and some of them also set arriveFailedLiveData.
 */
package com.taltatix.quality.feature.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import app.ui.upload.ServiceType
import app.ui.upload.UploadHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality.api.QualityApiHolder
import com.taltatix.quality.entity.request.QualityCreateCorrectTaskBody
import com.taltatix.quality.entity.request.QualityTaskArriveParam
import com.taltatix.quality.entity.response.QualityTaskPicBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.taltatix.quality.entity.response.QualityTaskSingleSubmitResultBean
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.pelmeza.basecore.entity.KQFileBean
import com.pelmeza.basecore.util.CacheDirUtils
import java.io.File
import java.io.FileNotFoundException
import java.net.ProtocolException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class QualityTaskDetailViewModel(private val cacheUserCase: QualityTaskCacheUseCase) : BaseViewModel() {

    val pointBeanLiveData = MutableLiveData<QualityTaskPointBeanV2?>()
    /**
     * Set to true only when the arrival photo is missing or its upload throws
     * FileNotFoundException or ProtocolException. A rejection from the arrival API only shows a
     * toast.
     */
    val arriveFailedLiveData = MutableLiveData<Boolean?>()
    /**
     * Set to true only by the batch submit path. The one-key path reports through its callback
     * instead.
     */
    val submitSuccessLiveData = MutableLiveData<Boolean?>()
    val pointDetailLiveData = MutableLiveData<QualityTaskPointBeanV2?>()


    /**
     * 获取巡检点详情  从本地缓存中读取
     * @param taskId 任务ID
     * @param address 地址
     * @param taskPointId 巡检点ID
     */
    fun getPointDetail(taskId: String, address: String, taskPointId: String) {
        launch {
            withContext(Dispatchers.IO) {
                // The cache read runs on the IO dispatcher, so the result is delivered with
                // postValue rather than a direct value assignment.
                pointDetailLiveData.postValue(cacheUserCase.getPointFromCache(taskId, address, taskPointId))
            }
        }
    }

    /**
     * 保存到场数据到缓存
     * @param taskId 任务ID
     * @param address 地址
     * @param pointBean 巡检点信息
      */
    fun saveArriveCache(taskId: String, address: String, pointBean: QualityTaskPointBeanV2) {
        launch {
            withContext(Dispatchers.IO) {
                cacheUserCase.savePointCache(taskId, address, pointBean)
                // The same bean is posted only after the cache write returns, so observers never
                // see data that has not been saved.
                pointBeanLiveData.postValue(pointBean)
            }
        }
    }

    /**
     * 保存巡检点数据到缓存
     * @param taskId 任务ID
     * @param address 地址
     * @param pointBean 巡检点信息
      */
    fun savePointDataCache(taskId: String, address: String, pointBean: QualityTaskPointBeanV2) {
        launch(showLoadingAndError = false) {
            withContext(Dispatchers.IO) {
                cacheUserCase.savePointCache(taskId, address, pointBean)
                // Listeners react to this channel name, and the string payload carries no data.
                // The launch passes showLoadingAndError = false for this background save.
                LiveEventBus.get("channel_quality_arrive_cache_success", String::class.java).post("")
            }
        }
    }

    /**
     * 创建待整改任务
     */
    fun qualityCreateCorrectTask(taskId: String, list: MutableList<QualityCreateCorrectTaskBody>, param: QualityTaskArriveParam? = null, isOneKey: Boolean = false, onSubmitSingleSuccess: (bean: QualityTaskSingleSubmitResultBean) -> Unit = {}) {
        launch {
            // With no arrival param, the arrival step is skipped and the items are uploaded
            // straight away.
            if (param == null) {
                uploadQualityCreateCorrectTask(list, isOneKey, onSubmitSingleSuccess)
                return@launch
            }

            if (!CacheDirUtils.isLocalFileExist(param.localFile)) {
                showToastMessage("到场图片异常，请重试")
                arriveFailedLiveData.value = true
                return@launch
            }

            // Correction tasks are submitted only when the arrival photo upload and the arrival
            // API call both succeed.
            if (arriveAsync(param, taskId)) {
                uploadQualityCreateCorrectTask(list, isOneKey, onSubmitSingleSuccess)
            } else {
                showToastMessage("提交到场数据失败，请重试")
            }
        }
    }


    private suspend fun arriveAsync(param: QualityTaskArriveParam, id: String): Boolean {
        return try {
            // localFile can hold several comma-joined paths, which are split below. For example,
            // "a.jpg,b.jpg" becomes two files in one upload.
            val localFile = param.localFile ?: ""
            if (!CacheDirUtils.isLocalFileExist(localFile)) {
                showToastMessage("本地到场图片异常，请重试")
                arriveFailedLiveData.value = true
                return false
            } else {
                val uploadImagePath = viewModelScope.async(Dispatchers.IO + handler) {
                    UploadHelper.uploadFiles(localFile.split(",").map {
                        File(it)
                    }, ServiceType.SERVICE_QUALITY.toString())
                }

                // An empty list of returned paths counts as an upload failure. Awaiting the same
                // Deferred again below returns the stored result without uploading twice.
                if (uploadImagePath.await().isEmpty()) {
                    showToastMessage("上传图片失败，请重试")
                    return false
                }

                // Each uploaded path is numbered by its position, so the first path gets index 0.
                param.files = uploadImagePath.await().mapIndexed { index, s ->
                    KQFileBean(index, s)
                }

                viewModelScope.async(Dispatchers.IO + handler) {
                    QualityApiHolder.api.arriveTask(param, id)
                }.await().let {
                    // This return leaves arriveAsync itself, not only the let block.
                    return if (it.result) true else {
                        showToastMessage(it.message)
                        false
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Other exception types return false with no toast here, so the caller shows its
            // generic arrival failure message.
            if (e is FileNotFoundException || e is ProtocolException) {
                showToastMessage("上传到场图片失败，请重试")
                arriveFailedLiveData.value = true
            }
            false
        }
    }


    /**
     * 上传待整改任务数据
     */
    private suspend fun uploadQualityCreateCorrectTask(list: MutableList<QualityCreateCorrectTaskBody>, isOneKey: Boolean, onSubmitSingleSuccess: (bean: QualityTaskSingleSubmitResultBean) -> Unit) {
        // Items whose localPicList is null or empty keep their current files and are still
        // submitted.
        list.forEach {
            it.localPicList?.apply {
                if (isEmpty()) {
                    return@apply
                }

                val uploadTaskItemImagePath = viewModelScope.async(Dispatchers.IO + handler) {
                    val uploadFiles: MutableList<File> = mutableListOf()
                    forEach {
                        uploadFiles.add(File(it.url))
                    }
                    UploadHelper.uploadImages(uploadFiles, ServiceType.SERVICE_QUALITY.toString())
                }

                // 图片上传失败时不再提交
                if (uploadTaskItemImagePath.await().isEmpty()) {
                    // This returns from the whole function. If any item's upload comes back empty,
                    // no item is submitted, although items processed earlier keep their newly set
                    // files.
                    return
                }

                // The mediaType is "2" for an http URL and "1" otherwise, and sort follows the
                // upload order. For example, [local, http] gives types "1" and "2" with sorts 0
                // and 1.
                it.files = uploadTaskItemImagePath.await().toMutableList().mapIndexed { index, picUrlBeam ->
                    val type = if (CacheDirUtils.isHttpUrl(picUrlBeam.url)) {
                        "2"
                    } else {
                        "1"
                    }
                    return@mapIndexed QualityTaskPicBean(mediaType = type, url = picUrlBeam.url, sort = index)
                }
            }
        }

        submitQualityCreateCorrectTask(list, isOneKey, onSubmitSingleSuccess)
    }

    /**
     * 上传待整改任务数据成功   创建待整改任务
     *
     */
    private suspend fun submitQualityCreateCorrectTask(list: MutableList<QualityCreateCorrectTaskBody>, isOneKey: Boolean, onSubmitSingleSuccess: (bean: QualityTaskSingleSubmitResultBean) -> Unit) {
        if (!isOneKey) {
            QualityApiHolder.api.createCorrectTasks(list).let {
                if (it.result) {
                    submitSuccessLiveData.value = true
                } else {
                    showToastMessage(it.message)
                }
            }
        } else {
            // One-key mode sends only the first element, so the list must not be empty. Any
            // further items are ignored.
            QualityApiHolder.api.createCorrectTaskImmediately(list[0]).let {
                if (it.result) {
                    onSubmitSingleSuccess.invoke(it.data)
                } else {
                    showToastMessage(it.message)
                }
            }
        }
    }

}
