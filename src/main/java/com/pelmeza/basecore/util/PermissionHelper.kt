/*
 * Checks runtime permissions and gates a caller's action behind them for the record, camera and
 * video flows. Each flow runs the action at once when every permission is already granted.
 * Otherwise a non-cancelable explanation dialog appears, and its confirm button leads to
 * requestPermissions, which asks through PermissionX and then calls the action or a denial
 * callback. On denial, the camera and video flows show a second dialog whose confirm opens
 * openPermissionSettings, which picks a settings screen by Build.BRAND.
 */
@file:JvmName("PermissionHelper")

package com.pelmeza.basecore.util

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import java.util.Locale

/***********************************************
 * 权限帮助类#
 ***********************************************/

fun hasPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(
    context, permission
) == PackageManager.PERMISSION_GRANTED

/**
 * Returns true for an empty list, so a flow with no permissions would run its action without
 * asking.
 */
fun hasAllPermissions(context: Context, permissions: List<String>): Boolean {
    return permissions.all { permission ->
        hasPermission(context, permission)
    }
}

/**
 * Opens the standard app-details screen for this package, which is the final fallback of every
 * brand path. NEW_TASK lets it start from a non-activity context.
 */
private fun appDetailsSettingsIntent(context: Context) = Intent().apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    data = Uri.fromParts(
        "package",
        context.packageName,
        null
    )
}

/**
 * If this component is not present, startActivity throws and the catch opens the app-details page
 * instead.
 */
private fun openHuaweiPermissionSettings(context: Context) {
    try {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.permissionmanager.ui.MainActivity"
        )
        context.startActivity(intent)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        context.startActivity(appDetailsSettingsIntent(context))
    }
}

/**
 * Uses an implicit action with the package name as an extra; when no activity handles it, the
 * catch falls back to app-details settings.
 */
private fun openMeizuPermissionSettings(context: Context) {
    try {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", context.packageName)
        context.startActivity(intent)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        context.startActivity(appDetailsSettingsIntent(context))
    }
}

/**
 * Tries PermissionsEditorActivity, then AppPermissionsEditorActivity, and only then the
 * app-details page.
 */
private fun openMiuiPermissionSettings(context: Context) {
    try {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", context.packageName)
        context.startActivity(intent)
    } catch (e: java.lang.Exception) {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.packageName)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            context.startActivity(appDetailsSettingsIntent(context))
        }
    }

}

/**
 * 打开权限设置页面
 */
fun openPermissionSettings(context: Context) {
    // The brand is lowercased with Locale.ROOT so matching does not depend on the device language.
    // For example, "Redmi" becomes "redmi" and takes the first branch, while any unlisted brand
    // gets the standard page.
    val brand = Build.BRAND
    if (TextUtils.equals(brand.lowercase(Locale.ROOT), "redmi") || TextUtils.equals(
            brand.lowercase(
                Locale.ROOT
            ), "xiaomi"
        )
    ) {
        openMiuiPermissionSettings(context)
    } else if (TextUtils.equals(brand.lowercase(Locale.ROOT), "meizu")) {
        openMeizuPermissionSettings(context)
    } else if (TextUtils.equals(brand.lowercase(Locale.ROOT), "huawei") || TextUtils.equals(
            brand.lowercase(
                Locale.ROOT
            ), "honor"
        )
    ) {
        openHuaweiPermissionSettings(context)
    } else {
        context.startActivity(appDetailsSettingsIntent(context))
    }
}

/**
 * 录音
 * 存在和不存在2中状态
 */
fun requestRecordAndStorage(context: FragmentActivity, action: () -> Unit) {
    // All three are required. If even one is missing, the dialog is shown and the whole list goes
    // to PermissionX.
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )
    if (hasAllPermissions(context, permissions)) {
        action.invoke()
        return
    }
    //存在 || 不存在dialog
    showPermissionDialog(
        context,
        message = "录音需要拍照、写入存储卡、录音权限，请允许？",
    ) {
        // On denial only a toast is shown. Unlike the camera and video flows, no settings dialog is
        // offered.
        requestPermissions(
            context,
            permissions,
            { action.invoke() }) { ToastUtils.showShort("请允许示例助手获取录音权限") }
    }
}

/**
 * 拍照+存储
 * 存在和不存在2中状态
 */
fun requestCameraAndStorage(context: FragmentActivity, action: () -> Unit) {
    // Only read storage and camera are needed here. A denial leads to a second dialog that offers
    // the settings screen.
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    if (hasAllPermissions(context, permissions)) {
        action()
        return
    }
    //存在 || 不存在dialog
    showPermissionDialog(
        context,
        message = "拍照、读取本地相册，需要拍照、存储卡权限，请允许？",
    ) {
        requestPermissions(
            context,
            permissions,
            { action() }) {
            // Shown after a denial and not cancelable. Continue opens openPermissionSettings, and
            // cancel dismisses it; in neither case does action run.
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示：")
                .setMessage("拍照、读取本地相册，请允许拍照、存储卡权限。")
                .setPositiveButton("继续") { dialog, which ->
                    //跳转设置页面
                    openPermissionSettings(context)
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}


/**
 * 请求权限 (存在和不存在两种情况判断)
 */
fun requestPermissions(
    context: FragmentActivity,
    permissions: List<String>,
    action: () -> Unit,
    denyAction: () -> Unit
) {
    // Same fast path as the flows above, so direct callers skip PermissionX and get action
    // synchronously when everything is granted.
    if (hasAllPermissions(context, permissions)) {
        action()
        return
    }
    // The first callback argument is true only if every listed permission was granted. A partial
    // grant, such as camera allowed but storage denied, goes to denyAction.
    PermissionX.init(context).permissions(permissions).request { z, granted, deny ->
        if (z) {
            action()
        } else {
            denyAction()
        }
    }
}

/**
 * （存在 || 不存在dialog）
 * 拍照、录制视频
 */
fun requestVideoAndStorage(context: FragmentActivity, action: () -> Unit) {
    // This is the union of the record and camera sets, and all four must be granted before action
    // runs.
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )
    if (hasAllPermissions(context, permissions)) {
        action.invoke()
        return
    }
    showPermissionDialog(
        context,
        message = "拍照、录制视频需要拍照、写入存储卡、录音权限，请允许？",
    ) {
        requestPermissions(
            context,
            permissions,
            { action.invoke() }) {
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示：")
                .setMessage("拍照、录制视频需要拍照、写入存储卡、录音权限")
                .setPositiveButton("继续") { dialog, which ->
                    //跳转设置页面
                    openPermissionSettings(context)
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}

/**
 * （存在 || 不存在dialog）
 * permissionDialog
 */
private fun showPermissionDialog(
    context: Context,
    message: String,
    action: () -> Unit
) {
    // Back presses and outside taps cannot close it. Only confirm runs action, and cancel
    // dismisses without notifying the caller.
    AlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle("提示：")
        .setMessage(message)
        .setPositiveButton("确定") { dialog, which ->
            action.invoke()
        }
        .setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }
        .show()
}
