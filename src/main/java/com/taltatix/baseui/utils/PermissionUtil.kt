/*
 * Helpers that check Android runtime permissions and, for location, camera, audio and storage, run
 * a caller's action once the needed permissions are held. Each request function first checks its
 * list with checkPermissionList and runs the action right away if all are granted. Otherwise it
 * explains the need in a tip dialog or confirm dialog, then asks through requestPermission or
 * PermissionX. Denial usually leads to an alert whose button calls gotoPermissionSetting, which
 * picks a settings screen by device brand and falls back to the standard app-details page. Tip
 * dialogs returned by showPermissionTipDialog are held by the caller and closed with
 * dismissPermissionTipDialog in both the grant and deny callbacks.
 */
package com.taltatix.baseui.utils

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.helper.showConfirmDialog
import app.ui.helper.showConfirmDialogFragment
import app.ui.helper.showToastMessage
import app.ui.helper.showTwoButtonDialog
import app.ui.helper.showWarning
import com.taltatix.baseui.widget.TitleContentDialog
import com.pelmeza.baseui.R
import com.permissionx.guolindev.PermissionX

/**
 * 检查权限
 */
fun checkPermission(context: Context, permission: String): Boolean {
    // PermissionChecker can also return a denied-by-app-op result; only PERMISSION_GRANTED counts
    // as held here.
    return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

fun checkPermissionList(context: Context, permissions: List<String>): Boolean {
    // Stops at the first missing permission; an empty list returns true, so a caller passing no
    // permissions has its action run at once.
    for (permission: String in permissions) {
        if (!checkPermission(context, permission)) {
            return false
        }
    }
    return true
}

fun hasLocationPermission(context: Context): Boolean {
    // Checks only fine location, so it can return true where the coarse-plus-fine list check used
    // by the other location helpers would still ask.
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

/**
 * 检查GPS是否打开
 */
fun checkGPSOpen(context: Context): Boolean {
    // The cast assumes the location service exists on the device.
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    //判断GPS模块是否开启
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * 打电话
 */
fun callTelNum(act: Context, tel: String) {
    // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
    // call permission is needed.
    val intent = Intent(Intent.ACTION_DIAL)
    // The number is put after the tel: scheme as given, with no cleaning or encoding.
    val data = Uri.parse("tel:$tel")
    intent.data = data
    // If no app handles the intent, the exception from startActivity reaches the caller.
    act.startActivity(intent)
}

fun sendMsn(context: Context, number: String) {
    val smsIntent = Intent(Intent.ACTION_SENDTO)
    // The smsto: scheme opens a messaging app addressed to the number, without sending anything.
    smsIntent.data = Uri.parse("smsto:$number")
    context.startActivity(smsIntent)
}

/**
 * 定位权限：先弹出说明框，再申请权限；被拒绝时引导用户去设置界面开启。
 */
fun requestLocationInActivity(context: FragmentActivity, action: () -> Unit) {
    // With fine location already held the action runs synchronously and no dialog is shown.
    if (hasLocationPermission(context)) {
        action()
        return
    }
    val fm = context.supportFragmentManager
    // The tip dialog is shown at the same time as the system request, so the explanation stays on
    // screen while the user decides.
    val dialog = showPermissionTipDialog("位置权限使用说明", "获取员工当前位置，用于记录信息", fm)
    // Coarse and fine are requested together; the action runs only if both end up granted.
    requestPermission(context, listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ), {
        dismissPermissionTipDialog(dialog)
        action()
    }, {
        //进入应用授权界面
        dismissPermissionTipDialog(dialog)
        // On denial the action does not run; a non-cancelable alert offers the settings page, and
        // its cancel button only closes the alert.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(R.string.permission_dialog_title)
            .setMessage("请允许定位权限")
            .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                gotoPermissionSetting(context)
            }
            .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
            .show()
    })
}

/**
 * 定位权限如果已经存在了，直接成功回调。不存在则告知用户原因，点击确认后授权。
 * */
fun requestLocationInActivity(
    context: FragmentActivity,
    tip: String = "${context.getString(R.string.app_name)}需要定位权限，是否允许？",
    action: () -> Unit
) {
    // A call with only an activity and a lambda resolves to the overload above, which needs no
    // default value, so this overload runs only when a tip is passed; its cancel path does
    // nothing.
    requestLocationInActivity(context, tip, action, {})
}

/**
 *定位权限
 * */
fun requestLocationInActivity(
    context: FragmentActivity,
    tip: String = "",
    action: () -> Unit,
    denyAction: () -> Unit = {}
) {
    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    // Both coarse and fine must be held to skip the dialogs.
    if (checkPermissionList(context, permissions)) {
        action()
        return
    }
    // The system request starts only after the user confirms; cancelling calls denyAction and
    // nothing is requested.
    showTwoButtonDialog(context, tip, confirmAction = {
        requestPermission(context, permissions, {
            action()
        }, {
            // Denial after confirming shows the settings alert with the same tip; denyAction is
            // not called on this path, only on cancel.
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(tip)
                .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                    gotoPermissionSetting(context)
                }
                .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
                .show()
        })
    }, cancelAction = {
        denyAction()
    })
}

/**
 * 定位权限如果已经存在了，直接成功回调。不存在则告知用户原因，点击确认后授权。
 * */
fun requestLocationInFragment(
    fragment: Fragment,
    tip: String = "示例应用需要定位权限，是否允许?",
    action: () -> Unit
) {
    // The deny callback can arrive after the fragment is detached, and requireContext would throw
    // then, so the alert is shown only while the fragment is added.
    requestLocationInFragment(fragment, tip, action, {
        if (fragment.isAdded) {
            AlertDialog.Builder(fragment.requireContext())
                .setCancelable(false)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(tip)
                .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                    gotoPermissionSetting(fragment.requireContext())
                }
                .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
                .show()
        }
    })
}

fun requestLocationInFragment(
    fragment: Fragment,
    tip: String = "示例应用需要定位权限，是否允许?",
    action: () -> Unit,
    denyAction: () -> Unit
) {
    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    // A detached fragment returns silently; neither action nor denyAction runs.
    if (!fragment.isAdded) {
        return
    }
    val context = fragment.requireContext()
    if (checkPermissionList(context, permissions)) {
        action()
        return
    }
    // The confirm dialog lives in the child fragment manager, so it is tied to this fragment; no
    // cancel action is given.
    showConfirmDialogFragment(tip, fragment.childFragmentManager) {
        // PermissionX is started from the fragment directly because requestPermission accepts only
        // a FragmentActivity.
        PermissionX.init(fragment)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    action()
                } else {
                    // Any denied permission, even with the other one granted, goes to denyAction.
                    denyAction()
                }
            }
    }
}

/**
 * 弹出权限框前，先弹出我们自己dialog告知用户为什么要申请权限
 */
fun requestCameraPermission(context: FragmentActivity, action: () -> Unit) {
    val permissions = listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    val permissionsName = listOf("拍照权限", "读取存储卡权限")
    // The permission names are joined with newlines into a format resource, and the result serves
    // as both the confirm text and the settings alert text.
    val permissionStr = context.getString(R.string.permission_required_format, permissionsName.joinToString("\n"))
    if (checkPermissionList(context, permissions)) {
        action()
    } else {
        showConfirmDialog(context, permissionStr) {
            requestPermission(context, permissions, {
                action()
            }, {
                //进入应用授权界面
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage(permissionStr)
                    .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                        gotoPermissionSetting(context)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
                    .show()
            })
        }
    }
}


/**
 * ********************************相机、录音相关的特殊权限*************************************************
 */
fun requestVideoRecordPermission(context: FragmentActivity, action: () -> Unit) {
    // All four permissions must be granted before the action runs.
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )
    val permissionStr =
        "上传视频/图片，可使用相机拍照/视频，或从相册中选择，需要相机权限、录音权限、读取存储卡权限，请允许？"
    if (checkPermissionList(context, permissions)) {
        action()
    } else {
        showConfirmDialog(context, permissionStr) {
            requestPermission(context, permissions, {
                action()
            }, {
                //进入应用授权界面
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage(permissionStr)
                    .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                        gotoPermissionSetting(context)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
                    .show()
            })
        }
    }
}

fun requestTakePicPermission(context: FragmentActivity, action: () -> Unit) {
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    val permissionReason = "用户拍照、上传图片等"
    if (checkPermissionList(context, permissions)) {
        action()
        return
    }
    val fm = context.supportFragmentManager
    // Unlike the video helper, there is no confirm step: the tip dialog and the system request
    // appear together.
    var dialog = showPermissionTipDialog("相机、存储卡（文件和媒体）权限使用说明", permissionReason, fm)

    requestPermission(context, permissions, {
        dismissPermissionTipDialog(dialog)
        action()
    }, {
        //进入应用授权界面
        dismissPermissionTipDialog(dialog)
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(R.string.permission_dialog_title)
            .setMessage("拍照需要相机、写入存储卡（文件和媒体）权限")
            .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                gotoPermissionSetting(context)
            }
            .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
            .show()
    })
}


/**
 * tip fills the tip dialog only; the settings alert uses the formatted permission text built
 * below.
 */
fun requestOnlyCameraPermission(context: FragmentActivity, tip: String, action: () -> Unit) {

    val permissions = listOf(Manifest.permission.CAMERA)
    val permissionsName = listOf("相机权限")
    val permissionStr = context.getString(R.string.permission_required_format, permissionsName.joinToString("\n"))

    if (checkPermissionList(context, permissions)) {
        action()
    } else {

        val fm = context.supportFragmentManager
        val dialog = showPermissionTipDialog("相机权限使用说明", tip, fm)
        requestPermission(context, permissions, {
            dismissPermissionTipDialog(dialog)
            action()
        }, {
            dismissPermissionTipDialog(dialog)
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(permissionStr)
                .setPositiveButton(R.string.go_to_setting) { dialog, _ ->
                    gotoPermissionSetting(context)
                }
                .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
                .show()
        })
    }

}


fun requestAudioRecordPermission(context: FragmentActivity, action: () -> Unit) {
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )
    if (checkPermissionList(context, permissions)) {
        action()
    } else {
        val reason = "录音需要录音权限、存储卡权限，请允许"
        showConfirmDialog(context, reason) {
            requestPermission(context, permissions, {
                action()
            }, {
                // Denial here only shows a warning; this helper offers no settings path.
                showWarning(context.getString(R.string.audio_permission_denied))
            })
        }
    }
}

fun requestChooseLocalPicAndCameraPermission(context: FragmentActivity, action: () -> Unit) {
    val permissions =
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    if (checkPermissionList(context, permissions)) {
        action()
    } else {
        val fm = context.supportFragmentManager
        // The tip dialog appears before the confirm dialog and is dismissed only in the permission
        // callbacks; if the confirm dialog is declined, neither runs, so the cancelable tip dialog
        // is left for the user to close.
        val dialog = showPermissionTipDialog("相机、存储卡（文件和媒体）权限使用说明", "用户上传图片、视频等", fm)
        val reason = "拍照、读取本地相册，需要拍照、存储卡权限，是否允许？"
        showConfirmDialog(context, reason) {
            requestPermission(context, permissions, {
                dismissPermissionTipDialog(dialog)
                action()
            }, {
                //进入应用授权界面
                dismissPermissionTipDialog(dialog)
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage("拍照、读取本地相册，请允许拍照、存储卡权限。")
                    .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                        gotoPermissionSetting(context)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
                    .show()
            })
        }
    }
}

fun requestChooseLocalPicPermission(context: FragmentActivity, action: () -> Unit) {
    // Only read access is asked for, so a later write would need its own request.
    val permissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    if (checkPermissionList(context, permissions)) {
        action()
    } else {
        val reason = "读取本地相册，需要存储卡权限，请允许？"
        showConfirmDialog(context, reason) {
            requestPermission(context, permissions, {
                action()
            }, {
                //进入应用授权界面
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage("读取本地相册，请允许存储卡权限。")
                    .setPositiveButton(R.string.go_to_setting) { dialog, which ->
                        gotoPermissionSetting(context)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, loch -> dialog.dismiss() }
                    .show()
            })
        }
    }
}

/**
 * ******************************存储卡特殊权限*****************************************
 */
fun requestStorage(context: FragmentActivity, denyTip: String, goSetting: Boolean = true, action: () -> Unit) {
    // denyTip is both the first explanation and the text shown on denial; goSetting picks between
    // a second confirm that opens settings (true) and a toast (false).
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val activity = context
    if (checkPermissionList(activity, permissions)) {
        action()
    } else {
        showConfirmDialog(activity, denyTip) {
            requestPermission(activity, permissions, {
                action()
            }, {
                //进入应用授权界面
                if (goSetting) {
                    showConfirmDialog(activity, denyTip) {
                        gotoPermissionSetting(activity)
                    }
                } else {
                    showToastMessage(denyTip)
                }
            })
        }
    }
}

fun requestPermission(
    context: FragmentActivity,
    permissions: List<String>,
    action: () -> Unit,
    denyAction: () -> Unit
) {
    // With all permissions held, the action runs synchronously and PermissionX is never started,
    // so callers get the same callback either way.
    if (checkPermissionList(context, permissions)) {
        action()
    } else {
        // PermissionX's allGranted is false if any permission in the list is denied; the granted
        // and denied lists are ignored, so partial grants count as denial.
        PermissionX.init(context)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    action()
                } else {
                    denyAction()
                }
            }
    }
}

/**
 * 打开应用详情
 */
private fun getAppDetailSettingIntent(context: Context): Intent {
    val localIntent = Intent()
    // FLAG_ACTIVITY_NEW_TASK lets this intent start from a non-activity context such as an
    // application context.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The action string is the one behind Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
    // package URI picks this app's page.
    localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    localIntent.data = Uri.fromParts("package", context.packageName, null)
    return localIntent
}

/**
 * wifi设置界面
 */
fun getWifiManageSettingIntent(): Intent? {
    // Only builds the intent; the caller must start it.
    return Intent(Settings.ACTION_WIFI_SETTINGS)
}

fun gotoPermissionSetting(context: Context) {
    // The brand is lowercased and compared exactly, so "Redmi" becomes "redmi" and takes the first
    // branch, while any unlisted brand opens the standard app-details page.
    val brand = Build.BRAND
    when {
        TextUtils.equals(brand.lowercase(), "redmi") || TextUtils.equals(brand.lowercase(), "xiaomi") -> gotoMiuiPermission(
            context
        )

        TextUtils.equals(brand.lowercase(), "meizu") -> gotoMeizuPermission(context)
        TextUtils.equals(brand.lowercase(), "huawei") || TextUtils.equals(brand.lowercase(), "honor") -> gotoHuaweiPermission(
            context
        )

        else -> context.startActivity(getAppDetailSettingIntent(context))
    }
}

private fun gotoMiuiPermission(context: Context) {
    // Two brand-specific editor activities are tried in turn; if starting either throws, the next
    // option is used, ending with app details, whose own failure is not caught.
    try {
        val i = Intent("miui.intent.action.APP_PERM_EDITOR")
        i.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        i.putExtra("extra_pkgname", context.packageName)
        context.startActivity(i)
    } catch (e: Exception) {
        try {
            val i = Intent("miui.intent.action.APP_PERM_EDITOR")
            i.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            i.putExtra("extra_pkgname", context.packageName)
            context.startActivity(i)
        } catch (e1: Exception) {
            context.startActivity(getAppDetailSettingIntent(context))
        }
    }
}

private fun gotoMeizuPermission(context: Context) {
    try {
        // The brand-specific action carries the package name as an extra; if no activity matches,
        // startActivity throws and the app-details page is opened instead.
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", context.packageName)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        context.startActivity(getAppDetailSettingIntent(context))
    }

}

private fun gotoHuaweiPermission(context: Context) {
    try {
        val intent = Intent()
        // Assigning flags replaces any earlier flags; NEW_TASK allows starting from a non-activity
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val comp = ComponentName(
            "com.huawei.systemmanager",
            "com.huawei.permissionmanager.ui.MainActivity"
        )//华为权限管理
        // An explicit component targets one activity of the brand's system manager; a missing
        // activity throws and falls back to app details.
        intent.component = comp
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        context.startActivity(getAppDetailSettingIntent(context))
    }

}

/**
 * ******************************自定义弹框*****************************************
 */
fun showPermissionTipDialog(title: String, content: String, fragmentManager: FragmentManager): TitleContentDialog {
    val dialog = TitleContentDialog(title, content)
    // Being cancelable, the user can close the tip dialog, so it may already be gone when a
    // callback later tries to dismiss it.
    dialog.isCancelable = true
    dialog.show(fragmentManager)
    // The dialog is returned so the caller can close it when the permission result arrives.
    return dialog
}

fun dismissPermissionTipDialog(dialog: TitleContentDialog) {
    // Closing is skipped when the dialog is no longer visible, for example after the user closed
    // it.
    if (dialog.isVisible) {
        try {
            // Any exception while dismissing is printed and swallowed, so the permission callback
            // still goes on to run its action or show the settings alert.
            dialog.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
