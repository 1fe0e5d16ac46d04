/*
 * Shows an HTML string passed through the intent in a WebView under a title bar. startActivity
 * packs the text and optional title into extras, and the lazy properties read them back on first
 * use. initView binds the views, sets the title and configures the WebView, then initData wraps
 * the text with StringFormatter.wrapHtml and loads it.
 */
package com.taltatix.baseui.comm.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.widget.CommTitleLayout
import com.pelmeza.basecore.ext.setupStatusBar
import com.pelmeza.basecore.util.StringFormatter
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds

class RichTextShowActivity :BaseActivity2(){

    companion object {

        const val KEY_TEXT = "key_text"
        const val KEY_TITLE = "key_title"

        fun startActivity(activity: Activity, richText:String,title:String?){
            val intent = Intent(activity, RichTextShowActivity::class.java).apply {
                putExtra(KEY_TEXT,richText)
                putExtra(KEY_TITLE,title)
            }
            activity.startActivity(intent)
        }
    }


    /**
     * Falls back to an empty string when the extra is absent, so the page still loads.
     */
    private val mRichText:String by lazy {
        intent.getStringExtra(KEY_TEXT) ?: ""
    }

    private val titleText:String? by lazy {
        intent.getStringExtra(KEY_TITLE)
    }

    /**
     * Both are assigned in initView, and reading either before that throws
     * UninitializedPropertyAccessException, so initData relies on initView having run first.
     */
    private lateinit var mCommTitle: CommTitleLayout
    private lateinit var webView: WebView



    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled")
    private  fun initWebView() {
        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.useWideViewPort = true
        webView.settings.allowFileAccess = true
        webView.settings.setSupportZoom(true)
        webView.settings.loadWithOverviewMode = true
        webView.settings.blockNetworkImage = false
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The scale is in percent, so pages start at 250%.
        webView.setInitialScale(250)
        webView.settings.domStorageEnabled = true
    }

    override fun getLayoutId()= LayoutIds.activityRichTextShow
    override val viewModel = BaseViewModel()
    override fun initData() {
        super.initData()
        webView.loadDataWithBaseURL(null, StringFormatter.wrapHtml(mRichText), "text/html", "utf-8", null)
    }

    override fun initStatusBar() {
        setupStatusBar(ColorRes.baseColor).init()
    }

    override fun initView() {
        mCommTitle = findViewById(ResourceIds.mCommTitle)
        webView = findViewById(ResourceIds.webView)

        // A null or empty title leaves the layout's own title unchanged.
        if (!TextUtils.isEmpty(titleText)) {
            mCommTitle.setTitle(titleText ?: "")
        }

        initWebView()

    }


}
