/*
 * Hands storage and location requests and phone calls to the shared permission helpers without
 * changing any argument. The prompts, any trip to settings, and when action runs are all decided
 * by those helpers.
 */
package com.belmemex.wnyg.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.taltatix.baseui.utils.callTelNum
import com.taltatix.baseui.utils.requestLocationInActivity
import com.taltatix.baseui.utils.requestStorage

/**
 * The app's permission requests, on the shared permission helpers.
 */
object PermissionUtils {

    fun requestStoragePermission(act: FragmentActivity, tip: String, goSetting: Boolean, action: () -> Unit) =
        requestStorage(act, tip, goSetting, action)

    fun requestLocationPermission(act: FragmentActivity, action: () -> Unit) = requestLocationInActivity(act, action)

    fun callPhone(context: Context, phone: String) = callTelNum(context, phone)
}
