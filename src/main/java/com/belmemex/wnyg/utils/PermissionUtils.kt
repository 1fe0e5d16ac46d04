package com.belmemex.wnyg.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.taltatix.baseui.utils.callTelNum
import com.taltatix.baseui.utils.checkGPSOpen
import com.taltatix.baseui.utils.requestLocationInActivity
import com.taltatix.baseui.utils.requestStorage

/**
 * The app's permission requests, on the shared permission helpers.
 */
object PermissionUtils {

    fun requestPermission(act: FragmentActivity, tip: String, goSetting: Boolean, action: () -> Unit) =
        requestStorage(act, tip, goSetting, action)

    fun requestStoragePermission(act: FragmentActivity, tip: String, goSetting: Boolean, action: () -> Unit) =
        requestStorage(act, tip, goSetting, action)

    fun requestPermission(act: FragmentActivity, action: () -> Unit) = requestLocationInActivity(act, action)

    fun requestLocation(act: FragmentActivity, action: () -> Unit) = requestLocationInActivity(act, action)

    fun requestLocationPermission(act: FragmentActivity, action: () -> Unit) = requestLocationInActivity(act, action)

    fun requestCameraPermission(act: FragmentActivity, action: () -> Unit) =
        com.taltatix.baseui.utils.requestCameraPermission(act, action)

    fun isGpsEnabled(context: Context) = checkGPSOpen(context)

    fun callPhone(context: Context, phone: String) = callTelNum(context, phone)
}
