/*
 * Hosts a WebView page built with AgentWeb inside a titled layout. It loads getUrl() with a token
 * header and exposes a JavaScript bridge when an account token exists. The WebViewClient rewrites
 * one read-page URL and sets needAutoConfirm, which the WebChromeClient then uses up to
 * auto-accept the next beforeunload dialog. File chooser requests pass a permission gate before
 * AgentWeb shows the picker, and picked files come back through compressFile. That works because
 * initView registers this activity as FileCompressor's engine, and onDestroy unregisters it.
 * Lifecycle and key events are forwarded to AgentWeb, and subclasses customize the URL, title,
 * refresh and user agent through the open hooks.
 */
package com.taltatix.baseui.comm.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebSettings.PluginState
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.just.agentweb.filechooser.FileCompressor
import com.just.agentweb.filechooser.FileCompressor.FileCompressEngine
import com.pelmeza.basecore.config.KQConfigs
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.CacheDirUtils

import app.ui.base.activity.BaseActivity2
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel

import com.taltatix.baseui.utils.requestPermission

import java.io.File
import java.io.IOException

import top.zibin.luban.Luban

/**
 * Implementing FileCompressEngine lets AgentWeb's file chooser hand the picked URIs back to
 * compressFile once this activity is registered with FileCompressor.
 */
open class BaseWebActivity : BaseActivity2(), FileCompressEngine {

    companion object {
        private const val TAG = "BaseWebActivity"
    }

    /**
     * Stays null until initView builds it, so each lifecycle and key handler checks for null first
     * and just falls back to the activity's default behaviour before then.
     */
    protected var mAgentWeb: AgentWeb? = null
    protected var mTitleLayout: View? = null
    protected var mTitleTextView: TextView? = null
    private var mAlertDialog: AlertDialog? = null

    /**
     * Logs page starts and finishes and passes each finished URL to the onPageFinish hook after
     * the base handling.
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i(TAG, "BaseWebActivity onPageStarted：$url")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Log.i(TAG, "BaseWebActivity onPageFinished：$url")
            super.onPageFinished(view, url)
            onPageFinish(url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // url is null when the request or its URL is null, and fixUrl replaces that with an
            // empty string, so the contains check simply fails.
            val url = request?.url?.toString()
            Log.i(TAG, "shouldOverrideUrlLoading() $url")
            val fixUrl = url ?: ""
            // For the matching read page, the path is swapped and loaded here, and true is
            // returned so WebView does not load the original request. The flag set here lets
            // onJsBeforeUnload accept the unload prompt raised while leaving the current page.
            if (fixUrl.contains("https://mail.company.example/m/read/readdata.jsp")) {
                val newUrl =
                    url?.replace("https://mail.company.example/m/read/readdata.jsp", "https://mail.company.example/js6/read/readdata.jsp")
                needAutoConfirm = true
                // url cannot be null here because the contains check already passed on it, so the
                // empty-string fallback is not reached.
                view.loadUrl(newUrl ?: "")
                return true
            }
            // All other URLs use AgentWeb's default handling.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * 是否需要自动点击确认
     */
    private var needAutoConfirm: Boolean = false

    /**
     * Most callbacks only log and delegate; file chooser requests and page titles are routed into
     * this activity.
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onHideCustomView() {
            super.onHideCustomView()
        }

        override fun onJsAlert(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            Log.i(TAG, "onJsAlert() url : $url")
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsBeforeUnload(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            Log.i(TAG, "onJsBeforeUnload() url : $url")
            // Works one time only: the flag is cleared after confirming, so only the first
            // beforeunload after a rewrite is auto-accepted. Returning true marks the dialog as
            // handled.
            if (needAutoConfirm) {
                result?.confirm()
                needAutoConfirm = false
                return true
            } else {
                return super.onJsBeforeUnload(view, url, message, result);
            }
        }

        override fun onJsConfirm(
            view: WebView,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            Log.i(TAG, "onJsConfirm() url : $url")
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            Log.i(TAG, "onJsPrompt() url : $url")
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback?
        ) {
            super.onShowCustomView(view, callback)
        }

        override fun onShowFileChooser(
            webView: WebView,
            valueCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The platform callback is never null here, so the null check in openFileChooserAboveL
            // only matters for other callers.
            return openFileChooserAboveL(webView, valueCallback, fileChooserParams)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title becomes an empty string, which onReceiveWebTitle treats as a request to
            // clear the title text.
            onReceiveWebTitle(title ?: "")
        }
    }

    private fun openFileChooserAboveL(
        webView: WebView,
        valueCallbacks: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning false reports the chooser as not handled when there is no callback to deliver
        // results to.
        if (valueCallbacks == null) {
            return false
        }
        return AgentWebUtils.showFileChooserCompat(
            this,
            webView,
            valueCallbacks,
            fileChooserParams,
            { url, permission, action ->
                val permissions: MutableList<String> = mutableListOf()
                // The action picks the permission set. Any action other than camera or media
                // leaves the list empty, so allGranted stays true and nothing is intercepted.
                var permissionShowName = ""
                var dialogTitle = ""
                if (TextUtils.equals(action, "camera")) {
                    permissionShowName = "拍照、存储卡权限"
                    dialogTitle = "上传附件需要拍照、存储卡权限，是否允许？"
                    permissions.addAll(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                } else if (TextUtils.equals(action, "media")) {
                    permissionShowName = "存储卡权限"
                    dialogTitle = "上传附件需要存储卡权限，是否允许？"
                    // From Android 13 (TIRAMISU), per-media read permissions replace the broad
                    // storage permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions.addAll(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        )
                    } else {
                        permissions.addAll(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }

                // 所需权限全部已授予时不拦截
                var allGranted = true
                // One missing permission is enough to intercept. For example, if CAMERA is granted
                // but WRITE_EXTERNAL_STORAGE is not, allGranted becomes false and the dialog is
                // shown.
                for (item in permissions) {
                    if (ContextCompat.checkSelfPermission(this, item) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                    }
                }
                if (allGranted) {
                    // Returning false lets AgentWeb go on to open the chooser.
                    return@showFileChooserCompat false
                } else {
                    // On confirm, the runtime request runs. The granted callback is empty, so the
                    // chooser does not reopen and the user must start the upload again. A denial
                    // shows a toast naming the permissions.
                    showConfirmDialog(this, dialogTitle) {
                        requestPermission(
                            this, permissions,
                            {},
                            { showToastMessage("请允许${permissionShowName}") }
                        )
                    }
                }
                // Returning true tells AgentWeb the action was intercepted, so the chooser is not
                // opened this time.
                true
            },
            null,
            null,
            null
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val contentLayout = findViewById<LinearLayout>(com.pelmeza.baseui.R.id.webContentLayout)
        mTitleLayout = findViewById(com.pelmeza.baseui.R.id.titleLayout)
        mTitleTextView = findViewById(com.pelmeza.baseui.R.id.titleTextView)
        // Shows the default title first; onReceiveWebTitle replaces it once the page reports its
        // own title.
        mTitleTextView?.text = getWebTitle()
        findViewById<View>(com.pelmeza.baseui.R.id.titleBack).setOnClickListener {
            // The back button reuses onBackPressed, so it walks web history before closing the
            // activity.
            onBackPressed()
        }
        val start = System.currentTimeMillis()
        val webLayout = WebLayout(this)
        // The layout's refresh switch comes from canRefresh(), which is false unless a subclass
        // overrides it.
        webLayout.setRefreshEnable(canRefresh())

        // The token header is tied to getUrl() only. Settings further down are applied after go()
        // has already started the load.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(contentLayout, LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .additionalHttpHeader(getUrl(), "kcloud-token", Settings.Account.token)
            .setMainFrameErrorView(com.pelmeza.baseui.R.layout.layout_web_error, -1)  // 自定义错误页面
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(webLayout) //传入定制的WebLayout
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .createAgentWeb().ready().go(getUrl())
        mAgentWeb?.run {
            agentWebSettings.webSettings.useWideViewPort = true
            agentWebSettings.webSettings.pluginState = PluginState.ON
            agentWebSettings.webSettings.loadWithOverviewMode = true;
            agentWebSettings.webSettings.javaScriptEnabled = true
            agentWebSettings.webSettings.setGeolocationEnabled(false)    //LBS定位
            agentWebSettings.webSettings.domStorageEnabled = true;
            agentWebSettings.webSettings.allowFileAccess = true;
            agentWebSettings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE;
            agentWebSettings.webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
            // The marker is appended with no separator, so a UA ending in "Safari/537.36" becomes
            // "Safari/537.36APP/ANDROID".
            if (isSetWebAgent()) {
                val webAgent = agentWebSettings.webSettings.userAgentString
                agentWebSettings.webSettings.userAgentString = "$webAgent" + "APP/ANDROID"
            }
            val account = Settings.Account

            // The "android" bridge object is added only when a token exists, so pages opened
            // without a logged-in account get no native interface.
            if (!account.token.isNullOrEmpty()) {
                // js 与 native 交互
                jsInterfaceHolder.addJavaObject("android", AgentWebInterface(this@BaseWebActivity, this))
            }

        }
        // Logs the milliseconds initView spent building the WebView.
        Log.i(TAG, "init used time:" + (System.currentTimeMillis() - start))
        /**
         * 注册H5文件选择回调监听器
         */
        FileCompressor.getInstance().registerFileCompressEngine(this)
    }

    private fun showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = AlertDialog.Builder(this)
                .setMessage("您确定要关闭该页面吗?")
                .setNegativeButton("再逛逛") { _: DialogInterface?, _: Int -> mAlertDialog?.dismiss() }
                .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                    mAlertDialog?.dismiss()
                    finish()
                }
                .create()
        }
        mAlertDialog!!.show()
    }

    override fun onBackPressed() {
        if (mAgentWeb != null) {
            // back() returning false means AgentWeb had nothing to go back to, so only then does
            // the activity itself handle Back.
            if (mAgentWeb?.back() == false) {
                super.onBackPressed()
            }

        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(TAG, "onResult:$requestCode onResult:$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerFileCompressEngine in initView, so the compressor engine is released
        // before AgentWeb's own destroy runs.
        FileCompressor.getInstance().unregisterFileCompressEngine(this)
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle.onDestroy()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (mAgentWeb != null) {
            // A key that AgentWeb handles returns here without reaching super.
            if (mAgentWeb!!.handleKeyEvent(keyCode, event)) {
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        if (mAgentWeb != null) {
            // AgentWeb is paused before the activity's own onPause, and onResume resumes it before
            // super in the same order.
            mAgentWeb!!.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle.onResume()
        }
        super.onResume()
    }

    /**
     * web H5文件选择压缩回调
     */
    override fun compressFile(
        type: String,
        uri: Array<Uri>,
        callback: ValueCallback<Array<Uri>>
    ) {
        // The "system" type passes the picked URIs back unchanged without any compression.
        if (type == "system") {
            callback.onReceiveValue(uri)
            return
        }
        if (uri.isEmpty()) {
            callback.onReceiveValue(uri)
            return
        }
        //将 uri 数据转换为相对应的本地地址
        val paths: Array<String>? = AgentWebUtils.uriToPath(this, uri)
        // When the URIs cannot be resolved to file paths, the originals are returned as they are.
        if (paths == null || paths.isEmpty()) {
            callback.onReceiveValue(uri)
            return
        }
        // Compression runs off the main thread, but both the success and failure results are
        // delivered back on the UI thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            try {
                // Filling with uri[0] only creates a non-null array; the loop overwrites every
                // slot by index.
                val resultUris = Array(paths.size) { uri[0] }
                var index = 0
                while (index < paths.size) {
                    val filePath = paths[index]
                    //获取文件mime type
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(CacheDirUtils.getFileExtension(filePath))
                    // Non-image files, or files with an unknown MIME type, keep their original URI
                    // at the same index. For example, [a.jpg, b.pdf] becomes [compressed a.jpg
                    // URI, original b.pdf URI].
                    if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image")) {
                        resultUris[index] = uri[index]
                        index++
                        continue
                    }

                    //使用 Luban 开源库压缩文件
                    val imageFile: File = Luban.with(this)
                        .ignoreBy(300)
                        .setTargetDir(AgentWebUtils.getAgentWebFilePath(this))
                        .get(filePath)
                    //转换压缩文件为 uri
                    val resultUri = AgentWebUtils.getUriFromFile(this, imageFile)
                    // ignoreBy(300) sets Luban's size threshold below which files are not
                    // compressed, and the output goes to AgentWeb's file directory before being
                    // turned into a URI.
                    resultUris[index] = resultUri
                    index++
                }
                // The result array is copied before being sent back on the UI thread.
                AgentWebUtils.runInUiThread(Runnable { callback.onReceiveValue(resultUris.toList().toTypedArray()) })
            } catch (e: IOException) {
                e.printStackTrace()
                // An IOException on any file discards all partial results and returns the original
                // URI array.
                AgentWebUtils.runInUiThread(Runnable { callback.onReceiveValue(uri) })
            }
        }
    }

    /**
     * 是否设置webAgent String
     */
    open fun isSetWebAgent(): Boolean {
        // Defaults to true, so the "APP/ANDROID" marker is added unless a subclass opts out.
        return true
    }

    /**
     * Called from onPageFinished for every finished page load; the base version does nothing.
     */
    fun onPageFinish(url: String?) {
    }

    open fun getWebTitle(): String? {
        // The default title comes from a string resource and appears until the page supplies its
        // own title.
        return getString(com.pelmeza.baseui.R.string.webTitle)
    }

    override val viewModel: BaseViewModel = BaseViewModel()

    override fun getLayoutId(): Int {
        return com.pelmeza.baseui.R.layout.activity_base_web
    }

    /**
     * Used both as the first URL to load and as the key for the token header.
     */
    open fun getUrl(): String? {
        return getBaseUrl()
    }

    fun getBaseUrl(): String {
        // The debug flag chooses between the development and release base URLs.
        return if (KQConfigs.IS_DEBUG) KQConfigs.BASE_URL_DEV else KQConfigs.BASE_URL_RELEASE
    }

    open fun canRefresh(): Boolean {
        return false
    }

    /**
     * Non-empty titles starting with "http" are ignored, keeping the previous text, while an empty
     * title clears the text.
     */
    protected open fun onReceiveWebTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            if (!title.startsWith("http")) {
                mTitleTextView!!.text = title
            }
        } else {
            mTitleTextView!!.text = ""
        }
    }
}
