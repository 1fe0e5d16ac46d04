/*
 * Hosts a WebView managed by AgentWeb inside the fragment's container layout, loads the page from
 * getUrl, and sends the account token as an extra request header. initView builds the AgentWeb
 * instance, then adjusts its WebSettings and registers a JavaScript bridge. The private client
 * objects pass page-finished and progress events to the open hooks onPageFinish and
 * onProgressChange, and copy page titles into mTitleTextView. The lifecycle overrides pass resume,
 * pause and destroy on to AgentWeb's web lifecycle, so they rely on initView having set the
 * lateinit mAgentWeb first.
 */
package com.belmemex.wnyg.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.fragment.BaseFragment2
import app.ui.mvvm.BaseViewModel

open class BaseWebFragment : BaseFragment2() {
    protected lateinit var mAgentWeb: AgentWeb
    protected lateinit var mTitleTextView: TextView
    private lateinit var mLinearLayout: LinearLayout

    override fun getLayoutRes(): Int {
        return R.layout.activity_agent_web
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // The layout must contain a LinearLayout with id container, otherwise this cast throws.
        mLinearLayout = mRootView?.findViewById<View>(R.id.container) as LinearLayout
        mTitleTextView = mRootView?.findViewById<TextView>(R.id.tv_top_title)!!
        mRootView?.findViewById<View>(R.id.header_view)?.visibility=View.GONE
        val activity = requireActivity()
        val mWebLayout=WebLayout(activity)
        mWebLayout.setRefreshEnable(false)
        // getUrl is called twice, once to key the token header and once for the first load, so an
        // override should return the same value on each call.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mLinearLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .additionalHttpHeader(getUrl(), "kcloud-token", Settings.Account.token)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(mWebLayout)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getUrl())
        // Wide viewport together with overview mode makes pages fit the screen width.
        mAgentWeb.agentWebSettings.webSettings.useWideViewPort = true
        mAgentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true
        mAgentWeb.agentWebSettings.webSettings.javaScriptEnabled = true
        mAgentWeb.agentWebSettings.webSettings.setGeolocationEnabled(true)
        mAgentWeb.agentWebSettings.webSettings.domStorageEnabled = true
        val userAgentString = mAgentWeb.agentWebSettings.webSettings.userAgentString
        // The marker is appended with no separating space, so pages must look for it as a
        // substring.
        mAgentWeb.agentWebSettings.webSettings.userAgentString = userAgentString + "APP/ANDROID"
        // Exposes native functions to the page's JavaScript as "android"
        val jsInterfaceHolder = mAgentWeb.jsInterfaceHolder
        // The bridge is registered only after createAgentWeb has run, because the bridge receives
        // the built AgentWeb instance.
        jsInterfaceHolder.addJavaObject("android", AgentWebInterface(activity, mAgentWeb))
    }

    fun onBackPressed(): Boolean {
        // back() is true when the WebView had history to go back through. A false result leaves
        // the host to handle the back press.
        return if (mAgentWeb.back()) {
            true
        } else {
            false
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onPageFinish(url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Log.i("Info", "BaseWebActivity onPageStarted" + url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * No-op hook that subclasses override to react to each finished page load.
     */
    open fun onPageFinish(url: String){

    }


    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onProgressChange(newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Titles that are only a URL are not shown
            if (!TextUtils.isEmpty(title)) {
                // A title that looks like a URL leaves the previous title in place, while an empty
                // title clears it.
                if (!title.startsWith("http")) {
                    mTitleTextView.text = title
                }
            } else {
                mTitleTextView.text = ""
            }
        }
    }

    /**
     * No-op hook that receives each progress value from the chrome client.
     */
    open fun onProgressChange(progress: Int){

    }

    open fun getUrl(): String {
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web lifecycle is torn down after the fragment's own destroy handling.
        mAgentWeb.webLifeCycle.onDestroy()
    }

    override fun onResume() {
        // The WebView resumes before the base class, and on pause it also acts before the base
        // class.
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
