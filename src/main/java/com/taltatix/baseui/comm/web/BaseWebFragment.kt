/*
 * Hosts an AgentWeb page inside a fragment. initView finds the container and title views, builds
 * AgentWeb with the two client objects below, loads getUrl() with the account token as a header,
 * then tunes WebSettings and adds a JS bridge. The clients pass page-finish and progress events to
 * the open hooks onPageFinish and onProgressChange, and write page titles into mTitleTextView.
 * File uploads go through openFileChooserAboveL, which asks for missing permissions first. Pause,
 * resume and destroy are passed on to AgentWeb's webLifeCycle.
 */
package com.taltatix.baseui.comm.web

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUtils
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.pelmeza.basecore.config.Settings
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

import app.ui.fragment.BaseVmFragment
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.utils.requestPermission

/**
 * Subclasses pick the page by overriding getUrl. onBackPressed is not an override, so it runs only
 * when something calls it.
 */
open class BaseWebFragment : BaseVmFragment() {
    /**
     * Null until initView builds it; every later use goes through ?. so calls made before then do
     * nothing.
     */
    protected var mAgentWeb: AgentWeb? = null
    private lateinit var mLinearLayout: LinearLayout
    protected lateinit var mTitleTextView: TextView
    override val viewModel: BaseViewModel
        get() = BaseViewModel()

    override fun getLayoutRes(): Int {
        return LayoutIds.webLayout
    }

    /**
     * The same value is both the page that is loaded and the URL the token header is attached to
     * in initView.
     */
    open fun getUrl(): String {
         return ""
    }


    /**
     * onPageStarted only logs and does not call super; onPageFinished calls super before the
     * subclass hook.
     */
    private val mWebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onPageFinish(url)
            Log.i("BaseWebFragment","onPageFinished: $url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i("BaseWebFragment","BaseWebFragment onPageStarted: $url")
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Leaves link handling to AgentWeb, configured in initView with OpenOtherPageWays.ASK
            // and interceptUnkownUrl.
            return super.shouldOverrideUrlLoading(view, request)
        }

    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onHideCustomView() {
            super.onHideCustomView()
        }

        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsBeforeUnload(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            return super.onJsBeforeUnload(view, url, message, result)
        }

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onJsPrompt(view: WebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            onProgressChange(progress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // title is a non-null String here, so this only catches an empty title, which clears
            // the text.
            if (title.isNullOrEmpty()) {
                mTitleTextView.text = ""
            } else {
                if (!title.startsWith("http")) {
                    mTitleTextView.text = title
                }
            }
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
        }

        override fun onShowFileChooser(
            webView: WebView,
            valueCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A false result tells the WebView that no chooser was shown.
            return openFileChooserAboveL(webView, valueCallback, fileChooserParams)
        }
    }

    open fun onProgressChange(progress: Int) {

    }

    open fun onPageFinish(url: String?) {}

    /**
     * The lambda is AgentWeb's permission check. Returning false lets the chooser open; returning
     * true holds it while the dialog asks. The action "camera" or "media" picks the dialog text;
     * any other action leaves both strings empty.
     */
    private fun openFileChooserAboveL(
        webView: WebView?,
        valueCallbacks: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (valueCallbacks == null) return false
        // Ask for any missing permission before the chooser opens
        return AgentWebUtils.showFileChooserCompat(requireActivity(), webView, valueCallbacks, fileChooserParams, { requestUrl, requestCodes, action ->
            var permissionTitle: String = ""
            var permissionMessage: String = ""
            // Copies the requested permissions into a list that requestPermission can take.
            val requestList = ArrayList<String>().apply {
                this.addAll(requestCodes!!)
            }
            if (TextUtils.equals(action,"camera")){
                permissionTitle = "拍照权限"
                permissionMessage = "上传附件需要拍照权限，是否允许？"
            }
            if (TextUtils.equals(action,"media")){
                permissionTitle = "存储卡权限"
                permissionMessage = "上传附件需要存储卡权限，是否允许？"
            }
            // all() is true for an empty list, so a request with no permissions goes straight to
            // the chooser.
            if (requestList.all { ContextCompat.checkSelfPermission(requireContext(),it) == PackageManager.PERMISSION_GRANTED }){
                return@showFileChooserCompat false
            }
            // The permissions are requested only after the user confirms. The granted callback is
            // empty; a refusal shows a toast naming the permission.
            showConfirmDialog(requireContext(),permissionMessage){
                requestPermission(requireActivity(),requestList,{
                },{
                    showToastMessage("请允许${permissionTitle}")
                })
            }
            return@showFileChooserCompat true
        }, null, null,null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // The container becomes AgentWeb's parent with -1, -1, that is MATCH_PARENT in both
        // directions.
        mLinearLayout = mRootView?.findViewById<View>(ResourceIds.webContainer) as LinearLayout
        mTitleTextView = mRootView?.findViewById<TextView>(ResourceIds.webTitle)!!
        mRootView?.findViewById<View>(ResourceIds.webHiddenView)?.visibility = View.GONE
        val layout = WebLayout(requireActivity())
        // Turns off pull-to-refresh in the WebLayout that is passed to the builder below.
        layout.setRefreshEnable(false)
        // The token header is added only for getUrl(), and go() starts loading before the settings
        // below are applied. setMainFrameErrorView gets -1 as its click view id.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mLinearLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .additionalHttpHeader(getUrl(), "kcloud-token", Settings.Account.token)
            .setMainFrameErrorView(LayoutIds.errorView, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(layout)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getUrl())
        mAgentWeb?.let {
            it.agentWebSettings.webSettings.useWideViewPort = true
            it.agentWebSettings.webSettings.loadWithOverviewMode = true
            it.agentWebSettings.webSettings.javaScriptEnabled = true
            it.agentWebSettings.webSettings.setGeolocationEnabled(true)
            it.agentWebSettings.webSettings.domStorageEnabled = true
            it.agentWebSettings.webSettings.databaseEnabled = true
            // LOAD_NO_CACHE fetches every resource from the network and ignores the HTTP cache.
            it.agentWebSettings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.agentWebSettings.webSettings.allowFileAccess = true
            it.agentWebSettings.webSettings.allowContentAccess = true
            it.agentWebSettings.webSettings.allowFileAccessFromFileURLs = false
            it.agentWebSettings.webSettings.allowUniversalAccessFromFileURLs = false
            it.agentWebSettings.webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            var ua = it.agentWebSettings.webSettings.userAgentString
            // Appended with no separator, so "...Safari/537.36" becomes
            // "...Safari/537.36APP/ANDROID".
            it.agentWebSettings.webSettings.userAgentString = "$ua" + "APP/ANDROID"

            // window.android exists only when the account token is non-empty at the time initView
            // runs.
            if (!TextUtils.isEmpty(Settings.Account.token)) {
                it.jsInterfaceHolder.addJavaObject("android", AgentWebInterface(requireActivity(), it))
            }
        }
    }

    fun onBackPressed(): Boolean {
        // True when AgentWeb consumed the back press. False when it did not, or when it was never
        // created, so the caller handles it.
        return mAgentWeb?.back() ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb?.webLifeCycle?.onDestroy()
    }


    override fun onPause() {
        // The page is paused before the fragment's own onPause, and resumed before its onResume.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
