/*
 * Opens the attendance camera screen through the router for a result, passing the location address
 * and type set to false. The captured file's path is then handed to success. A photo is first
 * copied to a timestamp-named file in the cache directory and the original is deleted, so the
 * callback receives the copy. A video path is passed through unchanged. Router errors are printed
 * and cancellation is ignored; on any failure success is not called.
 */
package com.belmemex.attendance.feature.route

import android.app.Activity
import com.belmemex.wnyg.ext.ToastUtils
import com.pelmeza.basecore.util.CacheDirUtils
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import java.io.File

object AttendanceCameraLauncher {

    fun openCameraForResult(
        act: Activity,
        locationAddress: String,
        success: (absolutePath: String) -> Unit
    ) {
        // Request code 100 here must match the check in onSuccess, or results are dropped.
        Router.with(act)
            .host("attendance")
            .path("AttendanceTakeCameraActivity")
            .requestCode(100)
            .putBoolean("type", false)
            .putString("locationAddress", locationAddress)
            .forwardForResult(object : BiCallback<ActivityResult> {
                override fun onSuccess(
                    result: RouterResult,
                    activityResult: ActivityResult
                ) {
                    // Both the OK result and the matching request code are required. Otherwise the
                    // result is ignored.
                    if (activityResult.resultCode == Activity.RESULT_OK
                        && activityResult.requestCode == 100
                    ) {
                        // A result with no data intent does nothing.
                        activityResult.data?.run {
                            val isVideo = getBooleanExtra("isVideo", false)
                            // The extra that is read depends on isVideo. If that extra is missing,
                            // the path is null.
                            var absolutePath = if (isVideo) {
                                getStringExtra("camera_video")
                            } else {
                                getStringExtra("camera_photo")
                            }
                            if (!isVideo) {
                                // 照片拷贝到缓存目录后删除原文件
                                val cacheDir = CacheDirUtils.getCacheDirPath(act)
                                // The name is "temp_" plus the current millis plus the original
                                // extension. For example, photo.jpg becomes temp_<millis>.jpg.
                                val newFile = File(
                                    cacheDir,
                                    "temp_${System.currentTimeMillis()}.${
                                        CacheDirUtils.getFileExtension(
                                            absolutePath
                                        )
                                    }"
                                )
                                // If the copy fails, a toast is shown and onSuccess returns. The
                                // original is kept and success is not called.
                                if (!CacheDirUtils.copyFile(
                                        absolutePath,
                                        newFile.absolutePath
                                    )
                                ) {
                                    ToastUtils.showToast("拍摄图片异常，请重试")
                                    return
                                }
                                // The original is deleted only after a successful copy. The result
                                // of the delete is not checked.
                                CacheDirUtils.deleteFile(absolutePath)
                                absolutePath = newFile.absolutePath
                            }
                            // A null path skips the callback.
                            absolutePath?.let { success(it) }
                        }
                    }
                }

                override fun onError(errorResult: RouterErrorResult) {
                    errorResult.error.printStackTrace()
                }

                override fun onCancel(originalRequest: RouterRequest?) {}
            })
    }
}
