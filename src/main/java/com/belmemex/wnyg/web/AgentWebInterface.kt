/*
 * Exposes native actions to page JavaScript through a bridge object bound to one activity and its
 * AgentWeb instance. Each call from the page goes through callAndroid, which moves to the main
 * thread and dispatches on the action name, reading any arguments from a JSON string in msg.
 * Results go back either as javascript: URLs loaded into the same AgentWeb (user info, location)
 * or as LiveEventBus posts to other screens (face entry and comparison results, list refresh).
 * Downloads and location first go through PermissionUtils and only proceed inside its grant
 * callback.
 */
package com.belmemex.wnyg.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.pelmeza.basecore.config.Configs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.DownloadUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.utils.PermissionUtils
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.utils.location.KQLocationClient
import org.json.JSONObject
import java.io.File

class AgentWebInterface(val context: FragmentActivity, val agentWeb: AgentWeb) {

    /**
     * Bridge methods are invoked off the main thread, so every action is posted here before it
     * touches views or the activity.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private var mLocationClient: KQLocationClient? = null

    /**
     * One-argument variant for pages that send no payload; it forwards an empty msg.
     */
    @JavascriptInterface
    fun callAndroid(name: String) {
        callAndroid(name, "")
    }

    @JavascriptInterface
    fun callAndroid(name: String, msg: String = "") {
        handler.post {
            when (name) {
                "goBack" -> {
                    context.onBackPressed()
                }
                "appScan" -> {
                    ScanHelper.scan(context)
                }
                "appLocation" -> {
                    getLocation()
                }
                "getAppUserInfo" -> {
                    // Only a page on the app's backend host (Configs.BASE_URL) gets the token.
                    val account = Settings.Account
                    val token = account.token
                    // Only the host of the currently loaded page is compared with the host of
                    // Configs.BASE_URL, so scheme, port and path do not matter; with an empty
                    // token nothing is sent.
                    if (!TextUtils.isEmpty(token) && TextUtils.equals(Uri.parse(agentWeb.webCreator.webView.url ?: "").host, Uri.parse(Configs.BASE_URL).host)) {
                        agentWeb.urlLoader.loadUrl(
                            "javascript:setUserInfo('${
                                GsonUtils.toJson(
                                    mapOf(
                                        "token" to token,
                                        "staffName" to account.staffName,
                                        "staffNumber" to account.staffNum,
                                        "staffId" to account.staffId
                                    )
                                )
                            }')"
                        )
                    }
                }
                "entryResult" -> {
                    try {
                        val json = JSONObject(msg)
                        // getBoolean throws when result is absent or not a boolean, which lands in
                        // the catch and posts false.
                        val result = json.getBoolean("result")
                        if (json.has("message")) {
                            val message = json.getString("message")
                            // The message is toasted only on failure and only when non-empty.
                            if (!result) {
                                if (!TextUtils.isEmpty(message))
                                    ToastUtils.show(message)
                            }
                        }
                        LiveEventBus.get("channel_attendance_face_entry_result", Boolean::class.java).post(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LiveEventBus.get("channel_attendance_face_entry_result", Boolean::class.java).post(false)
                    }
                }
                "contrastResult" -> {
                    try {
                        val json = JSONObject(msg)
                        val result = json.getBoolean("result")
                        if (json.has("message")) {
                            var message = json.getString("message")
                            // Unlike entryResult, an empty message is replaced by a fixed fallback
                            // text before the failure toast.
                            if (TextUtils.isEmpty(message)) {
                                message = "人脸识别失败，请重试"
                            }
                            if (!result) {
                                ToastUtils.show(message)
                            }
                        }
                        LiveEventBus.get("channel_attendance_face_contrast_result", Boolean::class.java).post(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LiveEventBus.get("channel_attendance_face_contrast_result", Boolean::class.java).post(false)
                    }
                }
                "downloadFile" -> {
                    try {
                        val json = JSONObject(msg)
                        // getString throws if either key is missing, which ends in the generic
                        // failure toast rather than the empty-URL one.
                        val url = json.getString("url")
                        var fileName = json.getString("fileName")
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.show("下载地址为空，参数错误")
                        } else {
                            if (TextUtils.isEmpty(fileName)) {
                                // An empty name is derived from the URL through
                                // MediaUtils.getFileName.
                                fileName = MediaUtils.getFileName(url)
                            }
                            downloadFile(url, fileName)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show("系统异常，下载失败")
                    }
                }
                "returnTodoList" -> {
                    LiveEventBus.get("channel_to_xh_erp_list", String::class.java).post("")
                    // 跳转到代办
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("key_target", 0)
                    }

                    context.startActivity(intent)
                    // Finishing the hosting activity after starting MainActivity removes this web
                    // screen from the back stack.
                    context.finish()
                }
            }
        }
    }

    private fun downloadFile(fileUrl: String, fileName: String) {
        val downloadDir = MediaUtils.getDownloadDir(context)
        val destinationFile =
            File(downloadDir, fileName)
        val basePath = File(downloadDir, "").canonicalPath
        // Keeps the target strictly inside the download directory: a fileName of "../a.pdf"
        // canonicalises to the parent directory and is rejected. A name that resolves to the
        // directory itself is also rejected, because the base gets a trailing separator. trimEnd
        // stops a base that already ends in a separator from getting two.
        if (!destinationFile.canonicalPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)) {
            ToastUtils.show("下载失败，请重试")
            return
        }
        // Any earlier file with the same name is removed first, so the download writes to a fresh
        // path.
        if (destinationFile.exists()) {
            destinationFile.delete()
        }
        PermissionUtils.requestPermission(
            context, "下载文件需要存储卡权限",
            true
        ) {
            // Runs only inside the permission grant callback and writes to the absolute path that
            // passed the check above.
            DownloadUtils.download(
                fileUrl,
                destinationFile.absolutePath,
                fileName,
                object :
                    DownloadUtils.DownloadCallback() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onUiFail() {
                        super.onUiFail()
                        ToastUtils.show("下载失败，请重试")
                    }

                    override fun onUiProgress(progress: Int) {
                        super.onUiProgress(progress)
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onUiSuccess(file: File?) {
                        ToastUtils.show("下载成功")
                        // The file is opened only if the callback supplies one that exists on
                        // disk.
                        if (file != null && file.exists()) {
                            MediaUtils.openFile(context, file.absolutePath)
                        }
                    }
                },
            )
        }
    }

    @JavascriptInterface
    fun goBack() {
        context.onBackPressed()
    }

    private fun getLocation() {
        PermissionUtils.requestLocation(
            context
        ) {
            // Each call builds a new client and replaces the stored reference; the client is
            // registered as a lifecycle observer of the activity before restart.
            mLocationClient = KQLocationClient(
                context,
                object : KQLocationClient.OnLocationListener {
                    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                        val json = JSONObject()
                        json.put("longitude", resultBean.longitude)
                        json.put("latitude", resultBean.latitude)
                        // The JSON object is embedded in a single-quoted JS string, e.g.
                        // callLocation('{"longitude":120.1,"latitude":30.2}').
                        agentWeb.urlLoader.loadUrl("javascript:callLocation('$json')")
                    }
                }
            )
            mLocationClient?.apply {
                context.lifecycle.addObserver(this)
                restart()
            }
        }
    }
}
