/*
 * Shows a web page in a WebView, taking its address, title and an id from intent extras, and
 * passes that id to LiveEquipmentListViewModel through postCameraPlay. initView must run before
 * initData, because initData uses the lateinit webView that initView looks up and configures.
 * Fullscreen is entered on landscape rotation or when the page shows a custom view, such as a
 * full-screen video. It is left on portrait rotation or when that view is hidden, and each switch
 * toggles the title bar and locks the orientation. The screen is kept on only between onResume and
 * onPause.
 */
package com.taltatix.camera.feature

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.ui.base.activity.BaseActivity2
import com.blankj.utilcode.util.RegexUtils
import com.taltatix.baseui.comm.web.MyScrollListenerWebView
import com.taltatix.baseui.widget.CommTitleLayout
import com.taltatix.camera.R
import com.pelmeza.basecore.ext.setupStatusBar
import com.pelmeza.basecore.utils.ScreenUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayVideoWebActivity : BaseActivity2() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.activity_play_video_web
    }

    /**
     * A missing extra becomes "" and is rejected the same way. The check runs once, on the first
     * read in initData.
     */
    private val urlDelegate: String by lazy {
        val url = intent.getStringExtra("key_url") ?: ""
        // A rejected url closes the page and yields ""
        if (RegexUtils.isURL(url)) url else {
            finish()
            ""
        }
    }
    private val titleDelegate: String? by lazy {
        intent.getStringExtra("key_title")
    }
    private val idDelegate: String? by lazy {
        intent.getStringExtra("key_id")
    }

    /**
     * Koin supplies the view model lazily, and both getPlayViewModel and the overridden viewModel
     * return this same instance.
     */
    private val viewModelDelegate by viewModel<LiveEquipmentListViewModel>()
    private fun getIntentId(): String? = idDelegate

    override val viewModel: LiveEquipmentListViewModel
        get() = getPlayViewModel()

    private fun getPlayViewModel() : LiveEquipmentListViewModel = viewModelDelegate

    private lateinit var titleLayout: CommTitleLayout
    private lateinit var webView: MyScrollListenerWebView
    private lateinit var frameLayout: FrameLayout

    override fun initData() {
        super.initData()
        // Reading urlDelegate here is what triggers its validation.
        webView.loadUrl(urlDelegate)
        // The id is posted here when the page starts and again from onDestroy.
        releasePlaybackId()
    }

    override fun initStatusBar() {
        setupStatusBar(R.color.base_white).init()
    }

    override fun initView() {
        titleLayout = findViewById<CommTitleLayout>(R.id.mCommTitle).apply {
            // A null or empty extra leaves the layout's own title until onReceivedTitle supplies
            // one.
            if (!TextUtils.isEmpty(titleDelegate)) {
                setTitle(titleDelegate ?: "")
            }
        }
        webView = findViewById(R.id.webView)
        frameLayout = findViewById(R.id.mFrameLayout)

        initWebView()
    }

    @SuppressLint("SwitchIntDef")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape and portrait are ignored.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                enterFullscreen()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                exitFullscreen()
            }
        }
    }

    private fun enterFullscreen() {
        titleLayout.visibility = View.GONE
        // Setting requestedOrientation locks the rotation, so the sensor no longer switches it
        // until exitFullscreen sets portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ScreenUtils.enterFullScreen(this, true)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun exitFullscreen() {
        titleLayout.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ScreenUtils.exitFullScreen(this)
    }

    override fun onDestroy() {
        releasePlaybackId()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the screen sleep while the page is not in the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun releasePlaybackId() {
        val playbackId = getIntentId()
        // A null or empty id skips the view model call entirely.
        if (playbackId == null || TextUtils.isEmpty(playbackId)) {
            return
        }

        getPlayViewModel().postCameraPlay(playbackId)
    }

    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled")
    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http resources, which WebView
            // blocks by default from Lollipop on.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.useWideViewPort = true
        //support file://
        webView.settings.allowFileAccess = true

        webView.settings.setSupportZoom(true)
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            // Holds the callback from onShowCustomView so that onHideCustomView can tell the
            // WebView its full-screen view is gone. It stays null until a custom view is first
            // shown.
            private var customViewCallback: CustomViewCallback? = null

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?,
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                val context: Context = this@PlayVideoWebActivity

                // Both buttons pass retain = true, so WebView keeps the choice for that origin.
                AlertDialog.Builder(context).apply {
                    setTitle("位置信息")
                    setMessage("地图功能需要获取您的地理位置信息")
                    setCancelable(true)
                    setPositiveButton("允许") { _, _ ->
                        callback?.invoke(origin, true, true)
                    }
                    setNegativeButton("不允许") { _, _ ->
                        callback?.invoke(origin, false, true)
                    }
                }.create().show()
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                    titleLayout.setTitle(title)
                }
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                enterFullscreen()
                webView.visibility = View.GONE
                frameLayout.visibility = View.VISIBLE
                // The page's full-screen view is shown inside frameLayout while the WebView is
                // hidden. Removing it in onHideCustomView keeps only one view attached.
                frameLayout.addView(view)
                customViewCallback = callback
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                exitFullscreen()
                webView.visibility = View.VISIBLE
                frameLayout.visibility = View.GONE
                frameLayout.removeAllViews()
                // Calling onCustomViewHidden lets the page return its player to the normal inline
                // layout.
                customViewCallback?.onCustomViewHidden()

                super.onHideCustomView()
            }
        }
    }
}
