/*
 * Starts a camera scan through HMS ScanUtil and extracts the decoded text from the result intent.
 * When checkPermissionList reports that the camera and storage permissions are not held, it first
 * asks for them through a confirm dialog.
 */
package com.taltatix.baseui.utils

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import app.ui.helper.showConfirmDialog

object KQScanUtils {

    const val REQUEST_CODE = 100

    /**
     * Returns null when the intent is null or carries no HmsScan under "SCAN_RESULT".
     */
    fun getScanResult(data: Intent?): String? {
        val obj: HmsScan? = data?.getParcelableExtra("SCAN_RESULT")
        return obj?.showResult
    }

    fun startScan(context: FragmentActivity, requestCode: Int = REQUEST_CODE){
        if(!checkPermissionList(context, listOf(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE))){
            showConfirmDialog(
                context, "扫一扫需要摄像头权限，且可从本地选择二维码，需要存储权限，请允许？", confirmAction = {
                    requestCameraPermission(context) {
                        ScanUtil.startScan(context, requestCode, null)
                    }
                })
        }else{
            ScanUtil.startScan(context, requestCode, null)
        }


    }
}
