/*
 * Flags rooted or location-spoofing devices. assessDeviceSafety combines three root checks (a su
 * file probe, an attempt to run su, and a lookup of known root-manager packages) with the
 * mock-location setting. It returns false with a warning message on the first hit, or true with an
 * empty message. isLocationMocked is independent and inspects a single Location fix.
 */
package com.pelmeza.basecore.util

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.provider.Settings
import java.io.DataOutputStream
import java.io.File

/**
 * 虚拟定位、root 检测
 */
object RootDetector {
    /**
     * 使用遍历包名判断是否存在指定包名的应用
     *
     * @param packageName 包名
     * @param context 上下文
     * @return 是否安装
     */
    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that is the
        // only exception mapped to false.
        var installed: Boolean
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    /**
     * 方法1：检测su文件是否存在
     * @return
     */
    fun hasSuBinaryFile(): Boolean {
        // 可能存在 su 的路径
        val suPaths = listOf(
            "/system/app/Superuser.apk",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )

        // Stops at the first listed path that exists.
        for (path in suPaths) {
            // 存在 su 文件
            if (File(path).exists()) {
                return true
            }
        }

        return false
    }

    /**
     * 方法2：检测常见 ROOT 应用的包名
     * @param context 上下文
     * @return 是否存在超级用户应用
     */
    fun hasSuperUserApp(context: Context): Boolean {
        val superUserApps = listOf(
            "eu.chainfire.supersu", //SuperSU - 超级用户管理器
            "com.noshufou.android.su", //Superuser - 超级用户管理器
            "com.thirdparty.superuser", //各种厂商的Superuser应用
            "com.koushikdutta.superuser", //Koushik的超级用户应用
            "com.zachspong.temprootremovejb", //临时ROOT应用
            "com.ramdroid.appquarantine" //Ramdroid的应用隔离应用
        )

        // Returns true as soon as one listed package is found.
        for (app in superUserApps) {
            // 存在 su 包名
            if (isPackageInstalled(app, context)) {
                return true
            }
        }

        return false
    }


    /**
     * 方法3：通过执行命令，检测 su 命令是否可运行
     * @return 是否可以执行 su 命令
     */
    fun canExecuteSu(): Boolean {
        // 尝试执行 su 命令，判断是否报错
        var dos: DataOutputStream? = null
        var process: Process? = null
        var result = false
        try {
            // exec throws when su cannot be started, and the empty catch turns that into false.
            process = Runtime.getRuntime().exec("su")
            dos = DataOutputStream(process.outputStream)
            // 执行 exit
            dos.writeBytes("exit\n")
            // After exit is sent, waitFor blocks the calling thread until su ends. Exit code 0
            // means the su shell ran and exited normally.
            dos.flush()

            //执行成功会返回 0
            result = (process.waitFor() == 0)

        } catch (e: java.lang.Exception) {

        } finally {
            // Closes the stream and kills the process whether the check succeeded or not.
            try {
                dos?.close()
                process?.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     *  评估设备是否安全
     *  @return [Pair<Boolean, String>如果返回为true，则设备安全，消息为空字符串；否则返回为false，消息为风险描述]
     */
    fun assessDeviceSafety(context: Context): Pair<Boolean, String> {
        return when {
            // Conditions are evaluated left to right and stop at the first true one: file probe,
            // then su execution, then package lookup. Mock location is checked only when none of
            // these fire, so a rooted device always gets the root message.
            hasSuBinaryFile() || canExecuteSu() || hasSuperUserApp(context) -> {
                //这个设备被root了，有作弊风险
                Pair(false, "手机已经root，有作弊风险")
            }
            isMockLocationEnabled(context) -> {
                Pair(false, "手机开启了虚拟定位，有作弊风险")
            }
            else -> {
                Pair(true, "")
            }
        }
    }

    /**
     * 是否开启了模拟定位
     */
    fun isMockLocationEnabled(context: Context): Boolean = Settings.Secure.getInt(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0

    /**
     * 定位信息是否是模拟的
     */
    fun isLocationMocked(location: Location): Boolean {
        // android 12
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            // android 12 以下
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
    }

}
