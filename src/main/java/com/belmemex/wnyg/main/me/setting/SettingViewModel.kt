/*
 * Backs the settings screen: each public method starts a coroutine that calls the server, the
 * local task caches or the image cache, then reports back through the LiveData fields, a toast or
 * a callback. Feedback sets feedbackResult, avatar upload sets avatarUploaded and broadcasts the
 * new URL, and the version check fills versionLiveData only when an update is needed. Clearing the
 * image cache re-measures it into cacheSize. The instance registers itself for staff events when
 * it is created.
 */
package com.belmemex.wnyg.main.me.setting

import com.belmemex.wnyg.api.getVersionInfo2
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.taltatix.quality_internal.feature.detail.cache.TaskCacheUseCase
import com.taltatix.quality_internal.repo.QualityInternalTaskFormRepo
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.event.EventBus
import com.pelmeza.basecore.util.CacheDirUtils
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.db.qualityInternalTaskFormDao
import com.belmemex.wnyg.entity.request.FeedbackRequest
import com.belmemex.wnyg.entity.request.UploadAvatarV2
import com.belmemex.wnyg.entity.response.VersionBean
import com.belmemex.wnyg.event.StaffEvent
import com.belmemex.wnyg.extension.showToastMessage
import app.ui.helper.showLongToastMessage
import com.belmemex.wnyg.ext.ToastUtils.showToast
import app.ui.mvvm.BaseViewModel
import app.ui.upload.UploadHelper
import app.ui.upload.UploadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SettingViewModel(qualityTaskCacheUserCase: QualityTaskCacheUseCase) : BaseViewModel() {

    private val taskCacheUseCase = qualityTaskCacheUserCase
    /**
     * Unlike taskCacheUseCase, this one is not passed in; it is built here on the internal task
     * form DAO.
     */
    private var taskFormUseCase =
        TaskCacheUseCase(QualityInternalTaskFormRepo(qualityInternalTaskFormDao))

    val feedbackResult = MutableLiveData<Boolean>()
    val avatarUploaded = MutableLiveData<Boolean>()
    val versionLiveData = MutableLiveData<VersionBean>()
    /**
     * Holds only the size of Glide's photo cache directory, because getAppImageCacheSize measures
     * that folder alone.
     */
    val cacheSize = MutableLiveData<Long>()

    init {
        // Subscribes this view model to StaffEvent on the "event_staff" channel.
        EventBus.register("event_staff", StaffEvent::class.java, this)
    }


    fun clearDbData() {
        // Both stores are cleared in order in one coroutine, so if clearTaskCache throws, the form
        // cache is not cleared.
        launch {
            taskCacheUseCase.clearTaskCache()
            taskFormUseCase.clear()
        }
    }

    fun clearImageCache(context: Context) {
        launch {
            val photoCacheDir = Glide.getPhotoCacheDir(context)
            // Glide's photo directory is deleted with the flag true and the app cache directory
            // with it false. The size is then measured again so cacheSize shows the emptied
            // folder.
            CacheDirUtils.deleteFolderFile(photoCacheDir?.absolutePath, true)
            CacheDirUtils.deleteFolderFile(CacheDirUtils.getAppCacheDir(context).absolutePath, false)
            getAppImageCacheSize(context)
        }
    }

    fun clearHomeCache() {
        // Sets three stored home values to empty strings; this runs at once, with no coroutine.
        Settings.Account.lastGetCompanyStaffDate = ""
        Settings.Account.homeBannerList = ""
        Settings.Account.homeMenuList = ""
    }

    /**
     * 获取app 缓存大小
     */
    fun getAppImageCacheSize(context: Context) {
        launch {
            Glide.getPhotoCacheDir(context).let {
                val size = CacheDirUtils.getFolderSize(it)
                cacheSize.value = size
            }
        }
    }

    fun feedback(content: String, pics: ArrayList<File>) {
        launch {
            if (pics.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    val builderList = UploadHelper.buildImageParts(pics)
                    // If no parts can be built, the block ends without a toast, so feedbackResult
                    // keeps its old value.
                    builderList ?: return@withContext
                    val pathResponse =
                        ApiHolder.api
                            .uploadTaskImagesToUrl("feedback/upload/v2", builderList)

                    // A failed upload also ends silently, and the feedback text is not sent.
                    if (pathResponse.result) {
                        val mobile = Settings.Account.phoneValue()
                        // A null URL becomes "", so each uploaded item keeps a slot. If data is
                        // null, the list is null and the request goes out without pictures.
                        val list = pathResponse.data?.map {
                            it.url ?: ""
                        } as ArrayList<String>?
                        val request = FeedbackRequest(list, content, mobile)
                        val response = ApiHolder.api.submitFeedback(request)

                        withContext(Dispatchers.Main) {
                            if (response.result) {
                                // An empty server message falls back to the default success text,
                                // for example "" gives "提交成功".
                                val msg = if (TextUtils.isEmpty(response.message)) {
                                    "提交成功"
                                } else {
                                    response.message
                                }
                                showToastMessage(msg)
                                feedbackResult.postValue(true)
                            } else {
                                showToast(response.message)
                                feedbackResult.postValue(false)
                            }
                        }

                    }
                }
            } else {
                // Without pictures there is no upload step, and the request carries a null picture
                // list.
                val mobile = Settings.Account.phoneValue()
                val request = FeedbackRequest(null, content, mobile)
                val response = ApiHolder.api.submitFeedback(request)

                withContext(Dispatchers.Main) {
                    if (response.result) {
                        val msg = if (TextUtils.isEmpty(response.message)) {
                            "提交成功"
                        } else {
                            response.message
                        }
                        showToastMessage(msg)
                        feedbackResult.postValue(true)
                    } else {
                        showToast(response.message)
                        feedbackResult.postValue(false)
                    }
                }
            }


        }
    }


    fun getVersion(showToast: Boolean = true) {
        // This uses viewModelScope with handler, not the base class launch.
        viewModelScope.launch(handler) {
            val response =
                ApiHolder.api.getVersionInfo2()

            if (response.result) {
                val data = response.data
                // versionLiveData changes only when an update is needed; passing showToast false
                // keeps a background check silent in both other cases.
                if (data.needUpdate()) {
                    versionLiveData.value = data
                } else {
                    if (showToast)
                        showLongToastMessage("当前已是最新版本")
                }
            } else {
                if (showToast)
                    showLongToastMessage(response.message)
            }
        }
    }

    /**
     * 手机解绑
     */
    fun unBindUserDevice(onUnBindResult: () -> Unit) {
        launch {
            val response = ApiHolder.api.unbindUserDevice()
            // The callback runs whether unbinding succeeds or not; it is skipped only if the call
            // throws.
            if (response.result) {
                onUnBindResult.invoke()
            } else {
                onUnBindResult.invoke()
            }
        }
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(file: File) {
        // This runs on the IO dispatcher, which is why avatarUploaded is set with postValue.
        viewModelScope.launch(Dispatchers.IO + handler) {
            val list = UploadHelper.uploadFiles(arrayListOf(file), UploadType.BASE_AVATAR.toString())

            // An empty list means no URL came back from the upload, so the avatar request is not
            // sent.
            if (list.isEmpty()) {
                return@launch
            }
            val imageUrl = list[0]
            val response = ApiHolder.api.updateAvatar(UploadAvatarV2(imageUrl))

            if (response.result) {
                avatarUploaded.postValue(true)
                //更新头像
                Settings.Account.avatar = imageUrl
                // The URL is saved in Settings first and then posted on "channel_avatar_change"
                // for other screens.
                LiveEventBus.get("channel_avatar_change", String::class.java).post(imageUrl)
            }
        }
    }
}
