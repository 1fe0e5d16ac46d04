/*
 * Bridges JavaScript in an AgentWeb page to app actions. The page calls callAndroid(name, msg),
 * which posts to the main thread and picks a branch by name: download, location, scan, navigation,
 * or broadcasting a parsed result. Replies reach the page by loading "javascript:" URLs that call
 * page functions such as callLocation and setUserInfo. Other replies reach other screens as posts
 * on LiveEventBus channels. The only state kept between calls is the lazily created main-looper
 * handler and the most recent location client.
 */
package com.taltatix.baseui.comm.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.taltatix.baseui.utils.DownloadManager
import com.taltatix.baseui.utils.KQScanUtils
import com.taltatix.baseui.utils.requestLocationInActivity
import com.taltatix.baseui.utils.requestStorage
import com.pelmeza.basecore.config.Configs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.AttendanceClockFaceResultBean
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.utils.location.KQLocationClient
import com.pelmeza.router.RouterHelper
import org.json.JSONObject
import java.io.File

/**
 * H5中通过 callAndroid(name, msg) 调用App方法
 *
 */

class AgentWebInterface constructor(val context: FragmentActivity, val agentWeb: AgentWeb) {
    /**
     * Replaced on every appLocation call after permission is granted; each replacement is also
     * added as a new lifecycle observer.
     */
    private var mLocationClient: KQLocationClient? = null
    /**
     * JavascriptInterface methods are invoked on a WebView background thread, so work that touches
     * UI or the activity is posted through this main-looper handler.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 下载指定文件
     * @param fileUrl 文件下载地址
     * @param fileName 文件名称
     */
    private fun downloadFile(fileUrl: String, fileName: String) {
        // Canonical paths resolve ".." and symlinks, so a fileName such as "../x" lands outside
        // downloadDir and fails the prefix test. Appending the separator stops a sibling such as
        // "downloads2" from matching base "downloads". The exception is caught by the downloadFile
        // branch of callAndroid, which shows a generic failure toast.
        val downloadDir = CacheDirUtils.getDownloadDir(context)
        val targetFile = File(downloadDir, fileName)
        val basePath = File(downloadDir, ".").canonicalPath
        if (!targetFile.canonicalPath.startsWith(basePath + File.separator)) {
            throw IllegalArgumentException("invalid file name: $fileName")
        }
        // The old file is removed before, and regardless of, the storage permission request below.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        // The download only starts inside the callback that requestStorage runs.
        requestStorage(context, "下载文件需要存储卡权限", true){
            DownloadManager.download(fileUrl,
                    targetFile.absolutePath,
                    fileName,
                    object : DownloadManager.SimpleOnDownloadListener() {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onUiFail() {
                            super.onUiFail()
                            showToastMessage("下载失败，请重试")
                        }

                        override fun onUiProgress(progress: Int) {
                            super.onUiProgress(progress)
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        override fun onUiSuccess(file: File?) {
                            showToastMessage("下载成功")
                            // The delivered file is opened only when it is non-null and still on
                            // disk.
                            file?.let {
                                if (it.exists()) {
                                    CacheDirUtils.openFile(context, it.absolutePath)
                                }
                            }
                        }
                    })
        }
    }

    private fun getLocation() {
        // Everything here runs only after location permission is obtained; the client follows the
        // activity lifecycle as an observer and restart() begins delivery.
        requestLocationInActivity(context) {
            mLocationClient = KQLocationClient(context, object : KQLocationClient.LocationCallback {
                override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                    val json = JSONObject()
                    json.put("longitude", resultBean.longitude)
                    json.put("latitude", resultBean.latitude)
                    // The JSON is wrapped in single quotes, so the page receives a string such as
                    // {"longitude":..,"latitude":..} that it must parse itself.
                    agentWeb.urlLoader.loadUrl("javascript:callLocation('$json')")
                }
            })
            mLocationClient?.let {
                context.lifecycle.addObserver(it)
                it.restart()
            }
        }
    }

    /**
     * JavaScript cannot use Kotlin default arguments, so this overload exposes a one-argument form
     * that forwards an empty msg.
     */
    @JavascriptInterface
    fun callAndroid(name: String) {
        callAndroid(name, "");
    }

    @JavascriptInterface
    fun goBack(){
        context.onBackPressed()
    }

    @JavascriptInterface
    fun callAndroid(name: String, msg: String = "") {
        // Every branch runs on the main thread; a name that matches no branch does nothing.
        handler.post {
            when (name) {
                "returnTodoList" -> {
                    LiveEventBus.get("channel_to_xh_erp_list", String::class.java).post("")
                    RouterHelper.navigate(context, "MainActivity", "main", mapOf("key_target" to 0))
                }
                "appLocation" -> {
                    getLocation()
                }
                "goBack" -> {
                    //回退
                    context.onBackPressed()
                }
                "contrastResult" -> {
                    // On parse failure the bean becomes (false, null, null), so subscribers always
                    // receive a bean. A failed result with a non-empty message is toasted, and
                    // successful parses are tagged with punchCardModel "h5".
                    var result: AttendanceClockFaceResultBean?
                    try {
                        result = GsonUtils.fromJson(msg, AttendanceClockFaceResultBean::class.java)
                        if (result.result == false && !TextUtils.isEmpty(result.message)) {
                            showToastMessage(result.message!!)
                        }
                        result.punchCardModel = "h5"
                    } catch (ignore: Exception) {
                        ignore.printStackTrace()
                        result = AttendanceClockFaceResultBean(false, null, null)
                    }
                    LiveEventBus.get("channel_attendance_face_contrast_result", AttendanceClockFaceResultBean::class.java).post(result)
                }
                "entryResult" -> {
                    var result: Boolean
                    // msg must be JSON with a boolean "result"; a missing key or bad JSON gives
                    // false. For example, {"result":false,"message":"m"} toasts m and posts false,
                    // while {"result":true} posts true.
                    try {
                        val resultJson = JSONObject(msg)
                        result = resultJson.getBoolean("result")
                        if (resultJson.has("message")) {
                            val errMsg = resultJson.getString("message")
                            if (result == false && !TextUtils.isEmpty(errMsg)) {
                                showToastMessage(errMsg)
                            }
                        }

                    } catch (ignore: Exception) {
                        ignore.printStackTrace()
                        result = false
                    }
                    LiveEventBus.get("channel_attendance_face_entry_result", Boolean::class.javaObjectType).post(result)
                }
                "downloadFile" -> {
                    try {
                        // getString throws when "url" or "fileName" is absent, so both keys are
                        // required even though fileName may be empty. An empty fileName is derived
                        // from the URL.
                        val jsonObject = JSONObject(msg)
                        val fileUrl = jsonObject.getString("url")
                        var fileName = jsonObject.getString("fileName")
                        if (TextUtils.isEmpty(fileUrl)){
                            showToastMessage("下载地址为空，参数错误")
                        }else{
                            if (TextUtils.isEmpty(fileName)) {
                                fileName = CacheDirUtils.getFileNameFromUrl(fileUrl)
                            }
                            downloadFile(fileUrl, fileName)
                        }
                    }catch (ignore: Exception){
                        ignore.printStackTrace()
                        showToastMessage("系统异常，下载失败")
                    }
                }
                "appScan"->{
                    // Only starts the scanner; handling of the scan result is outside this method.
                    KQScanUtils.startScan(context)
                }
                //人脸录入和打卡js初始化结果
                "loadResult" -> {
                    try {
                        // Only result == true posts true. A false or null result toasts the
                        // message, or the default text, and posts false, which is the same as a
                        // parse failure.
                        val jsonObject = GsonUtils.fromJson(msg, AttendanceClockFaceResultBean::class.java)
                        when (jsonObject.result) {
                            true -> {
                                LiveEventBus.get("channel_attendance_load_h5_result", Boolean::class.javaObjectType).post(true)
                            }
                            else -> {
                                showToastMessage(jsonObject.message ?: "初始化失败，请重试")
                                LiveEventBus.get("channel_attendance_load_h5_result", Boolean::class.javaObjectType).post(false)
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        showToastMessage("初始化失败，请重试")
                        LiveEventBus.get("channel_attendance_load_h5_result", Boolean::class.javaObjectType).post(false)
                    }
                }
                //获取当前用户信息，只交给本应用后台（Configs.BASE_URL）主机上的页面
                "getAppUserInfo"->{
                    val account = Settings.Account
                    val token = account.token
                    // The token is sent only when it is non-empty and the current page's host
                    // equals the host of Configs.BASE_URL. Scheme, port and path are not compared.
                    if (!TextUtils.isEmpty(token) && TextUtils.equals(Uri.parse(agentWeb.webCreator.webView.url ?: "").host, Uri.parse(Configs.BASE_URL).host)){
                        val map = mapOf(Pair("token",token),
                                Pair("staffName",account.staffName),
                                Pair("staffNumber",account.staffNum),
                                Pair("staffId",account.staffId))
                        // Keys are token, staffName, staffNumber and staffId; staffNumber is
                        // filled from account.staffNum.
                        agentWeb.urlLoader.loadUrl("javascript:setUserInfo('${GsonUtils.toJson(map)}')")
                    }
                }
                //H5定位后的实际地址
                "locationInfo"->{
                    // An empty msg is dropped; anything else is forwarded verbatim as the address
                    // string.
                    if (!TextUtils.isEmpty(msg)){
                        //发送LiveEventBus事件
                        LiveEventBus.get("channel_location_h5_address", String::class.java).post(msg)
                    }
                }
            }
        }
    }

}
