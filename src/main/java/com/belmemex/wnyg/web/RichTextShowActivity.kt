/*
 * Shows a rich-text HTML string, passed by the companion starter, in a WebView under a title bar
 * with an optional title. initView binds the views and configures the WebView with JavaScript and
 * file access off. initData then passes the text through MoneyUtils.formatRichText and loads the
 * result as HTML. The views are lateinit, so initView must run before initData.
 */
package com.belmemex.wnyg.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView

import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.LoadingHelper
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.widget.CommTitleLayout

/**
 * explain：展示富文本数据
 */
class RichTextShowActivity : LoadingHelper() {
    // view
    private lateinit var mCommTitle: CommTitleLayout
    private lateinit var webView: WebView


    // 富文本内容
    private val mRichText: String by lazy {
        (intent.getStringExtra(KEY_TEXT) ?: "")
    }

    private val pageTitle: String? by lazy {
        intent.getStringExtra(KEY_TITLE)
    }

    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled")
    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.settings.run {
            pluginState = WebSettings.PluginState.ON
            useWideViewPort = true // 将图片调整到合适的大小
            allowFileAccess = false // 不允许访问文件
            setSupportZoom(true) // 支持缩放
            loadWithOverviewMode = true //缩放至屏幕的大小
            blockNetworkImage = false
            javaScriptEnabled = false //富文本仅展示内容，不执行js
            cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
        }
        // The value is a percentage, so content starts at 2.5 times its size; for example, 14px
        // text shows at about 35px.
        webView.setInitialScale(250)
        webView.settings.domStorageEnabled = true;
    }

    /**
     * This returns a fresh BaseViewModel on each call, and the screen keeps no state in it.
     */
    override fun getViewModel() = BaseViewModel()

    override fun initData() {
        super.initData()
        // With a null base URL, relative paths in the markup have no site to resolve against. A
        // missing extra gives "" and so an empty page.
        webView.loadDataWithBaseURL(
            null, MoneyUtils.formatRichText(mRichText),
            "text/html", "utf-8", null
        )
    }

    override fun initStatusBar() {
        ActivityResultUtils.initImmersionBar(this, com.just.agentweb.R.color.white).init()
    }

    override fun initView() {
        mCommTitle = findViewById(R.id.mCommTitle)
        webView = findViewById(R.id.webView)
        // The intent title is set only when it is non-empty. JavaScript is off, so no page script
        // runs that could supply a title.
        if (!TextUtils.isEmpty(pageTitle)) mCommTitle.setTitle(pageTitle ?: "")
        initWebView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rich_text_show
    }

    companion object {
        const val KEY_TEXT = "key_text"
        const val KEY_TITLE = "key_title"

        /**
         * 启动
         */
        fun startActivity(activity: Activity, richText: String, title: String?) {
            val mIntent = Intent(activity, RichTextShowActivity::class.java)
            mIntent.putExtra(KEY_TEXT, richText)
            mIntent.putExtra(KEY_TITLE, title)
            activity.startActivity(mIntent)
        }
    }
}
