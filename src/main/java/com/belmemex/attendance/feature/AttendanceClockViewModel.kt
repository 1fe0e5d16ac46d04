/*
 * Drives an attendance clock-in screen: it loads the staff member's info, queries exception
 * punches, uploads photos for face enrolment and face recognition, and posts a punch. Results
 * reach the UI through the MutableLiveData fields, and server failures are shown as toasts
 * carrying the server's message. submit either punches straight away or first uploads the local
 * photo and copies the returned path into photoImgUrl. A face-check result is also posted on a
 * LiveEventBus channel with the original file path, and handled files are passed to
 * CacheDirUtils.recordFile.
 */
package com.belmemex.attendance.feature

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.util.CacheDirUtils
import com.belmemex.attendance.api.AttendanceApiProvider
import com.belmemex.attendance.entity.request.AttendancePunchParam
import com.belmemex.attendance.entity.request.AttendanceStaffExceptionRequest
import com.belmemex.attendance.entity.response.AttendanceFaceCheckResponse
import com.belmemex.attendance.entity.response.AttendanceStaffExceptionBean
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import com.belmemex.attendance.feature.route.AttendanceImageUtils
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import framework.base.app.util.toPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File

class AttendanceClockViewModel : BaseViewModel() {

    /**
     * The value is set at construction, so reading it before any update gives this default
     * instance rather than null.
     */
    val punchParam = MutableLiveData<AttendancePunchParam>().apply { value = AttendancePunchParam() }

    //考勤个人信息
    val staffInfo = MutableLiveData<AttendanceStaffInfoBean?>()

    //打卡记录
    val record = MutableLiveData<AttendanceStaffInfoBean.RecordBean?>()

    //异常打卡记录
    val staffException =
        MutableLiveData<AttendanceStaffExceptionBean?>()


    //人脸添加结果
    val checkSuccess = MutableLiveData<Boolean?>()

    /**
     * Set only from a successful face check that returned data.
     */
    val distance = MutableLiveData<String?>()

    /**
     * Called only from submit; on failure record keeps its previous value.
     */
    private suspend fun attendancePunchCard(param: AttendancePunchParam) {
        val result = AttendanceApiProvider.api.punchCard(param)
        if (result.result) {
            record.value = result.data
        }else {
            showToastMessage(result.message)
        }


    }

    //	上传文件到人脸库
    fun attendanceAppFaceAdd(file: File) {
        // The check runs before launching, so a missing file never reaches the upload and only a
        // toast is shown.
        if (!file.exists()) {
            showToastMessage("文件不存在，请重新拍照")
            return
        }
        launch {
            // If toPart returns null, the coroutine ends with no toast, and checkSuccess is left
            // unchanged.
            val part = file.toPart() ?: return@launch
            val result = AttendanceApiProvider.api.addFaceApp(part)
            if (result.result) {
                CacheDirUtils.recordFile(file.absolutePath)
                // Only ever set to true here; a failed enrolment shows a toast instead.
                checkSuccess.value = true
            } else {
                showToastMessage(result.message ?: "提交失败，请重试")
            }
        }
    }

    //	上传文件进行识别
    fun attendanceAppFaceCheck(file: File, srcFile: File?) {
        if (!file.exists()) {
            showToastMessage("文件不存在，请重新拍照")
            return
        }
        launch {
            val part = file.toPart() ?: return@launch
            val result = AttendanceApiProvider.api.checkFace(part)
            if (result.result) {
                CacheDirUtils.recordFile(file.absolutePath)
                // If the call succeeds but data is null, only the source path is recorded, because
                // the uploaded file was recorded just above.
                result?.data?.let {
                    //将原始路径传给App端
                    it.localOriginalFile = srcFile?.absolutePath
                    // The event is posted before distance changes, so bus subscribers get the
                    // response with localOriginalFile already filled in.
                    LiveEventBus.get("channel_attendance_face_check_ori_file", AttendanceFaceCheckResponse::class.java).post(it)
                    distance.value=it.distance
                }?:run {
                    //清除原始图片
                    CacheDirUtils.recordFile(srcFile?.absolutePath ?: "")
                }
            } else {
                showToastMessage(result.message)
                // On failure, both the uploaded file and the source file are recorded; a null
                // srcFile becomes an empty path.
                CacheDirUtils.recordFile(file.absolutePath)
                CacheDirUtils.recordFile(srcFile?.absolutePath ?: "")
            }
        }
    }

    //  上传原始文件
    fun attendanceUploadAppFaceOriginal(file: File) {
        // Runs outside viewModelScope, so the upload keeps going after this ViewModel is cleared.
        // A failed call shows the handler's message; a refused one leaves the file unrecorded.
        GlobalScope.launch(handler) {
            val part = file.toPart() ?: return@launch
            val result = AttendanceApiProvider.api.uploadFaceOriginal(part)
            if (result.result) {
                CacheDirUtils.recordFile(file.absolutePath)
            }
        }
    }

    //获取个人信息
    fun getAttendanceStaffInfo() {
        launch {
            val result = AttendanceApiProvider.api.getStaffInfo()
            if (result.result) {
                staffInfo.value = result.data
            } else {
                // Setting null notifies observers, so a failed fetch can be told apart from one
                // that has not yet returned.
                staffInfo.value = null
                showToastMessage(result.message)
            }
        }
    }

    //获取异常打卡信息
    fun getAttendanceStaffInfoException(body: AttendanceStaffExceptionRequest,onGetAction:(data:AttendanceStaffExceptionBean)->Unit) {
        launch {
            val result = AttendanceApiProvider.api.submitStaffException(body)
            if (result.result) {
                staffException.value = result.data
                // The callback runs only on success, after staffException has been updated.
                onGetAction(result.data)
            } else {
                staffException.value = null
                showToastMessage(result.message)
            }
        }
    }


    fun submit(param: AttendancePunchParam) {

        launch {
            // isEmpty is true for both null and "", so either case skips the photo upload.
            if (TextUtils.isEmpty(param.localPicUrl)) {
                attendancePunchCard(param)
            } else {
                val deferred = viewModelScope.async(Dispatchers.IO + handler) {
                    val localList = arrayListOf(File(param.localPicUrl ?: ""))
                    AttendanceImageUtils.uploadAttendanceImages(localList, "ATTENDANCE_PHOTO")
                }
                // Awaiting the same Deferred again returns the stored result, so the second await
                // below does not upload a second time.
                if (deferred.await().isNullOrEmpty()){
                    showToastMessage("图片上传失败，请重试")
                }else {
                    // Only the first returned path is used, matching the single-file list built
                    // above.
                    param.photoImgUrl = deferred.await()?.firstOrNull()?.path
                    attendancePunchCard(param)
                }
            }
        }
    }
}
