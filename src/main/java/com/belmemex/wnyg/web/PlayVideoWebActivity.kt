/*
 * Plays a video web page in a WebView, started through the companion starter with an id, a URL and
 * an optional title. initView binds the views, sets the title from the intent and configures the
 * WebView. initData then loads the URL and reports the id to the LiveViewModel. Because the views
 * are lateinit, initData must run after initView. When the page asks for a custom view, the chrome
 * client moves that view into the frame layout, hides the WebView and the title and switches to
 * landscape, and it reverses all of this on hide, while rotation and foreground state also drive
 * full screen and keeping the screen on.
 */
package com.belmemex.wnyg.web

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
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

import com.blankj.utilcode.util.w
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.ScreenUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.LoadingHelper
import com.belmemex.wnyg.main.service.live.LiveViewModel
import com.belmemex.wnyg.widget.CommTitleLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * explain：全屏播放视频主页面
 */
class PlayVideoWebActivity : LoadingHelper() {

    // view
    private lateinit var mCommTitle: CommTitleLayout
    private lateinit var webView: MyScrollListenerWebView
    private lateinit var mFrameLayout: FrameLayout


    // url
    private val url: String by lazy {
        (intent.getStringExtra(KEY_URL) ?: "").also {
            // The lazy getter runs on first read, in initData. The value is "" when the extra is
            // absent. If w.g rejects the value, the activity finishes and the read throws, so
            // loadUrl is never reached.
            if (!w.g(it)) {
                finish()
                throw IllegalArgumentException(Unit.toString())
            }
        }
    }

    /**
     * This is null when the starter passed a null title. initView then leaves the title bar unset
     * until onReceivedTitle supplies a page title.
     */
    private val pageTitle: String? by lazy {
        intent.getStringExtra(KEY_TITLE)
    }

    private val mViewModel: LiveViewModel by viewModel()

    /**
     * 视频id
     */
    private val videoId: String? by lazy {
        intent.getStringExtra("key_id")
    }

    /**
     * 全屏
     */
    private fun fullScreen() {
        // Hiding the title bar lets the landscape player fill the screen. This runs from
        // onShowCustomView and also from onConfigurationChanged on a landscape rotation.
        mCommTitle.visibility = View.GONE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ScreenUtils.fullScreen(this, true)
    }

    /**
     * 取消全屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun unFullScreen() {
        mCommTitle.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ScreenUtils.exitFullScreen(this)
    }

    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled")
    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.settings.run {
            pluginState = WebSettings.PluginState.ON
            useWideViewPort = true // 将图片调整到合适的大小
            allowFileAccess = true // 允许访问文件
            setSupportZoom(true) // 支持缩放
            loadWithOverviewMode = true //缩放至屏幕的大小
            javaScriptEnabled = true //支持js
            cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
            domStorageEnabled = true
        }
        // The chrome client handles the page title, the player's full-screen custom view and
        // geolocation prompts.
        webView.webChromeClient = object : WebChromeClient() {

            /**
             * 获取title
             */
            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title)) {
                    if (!title.startsWith("http")) {
                        mCommTitle.setTitle(title)
                    }
                }
            }

            // This is kept from onShowCustomView so that onHideCustomView can tell the WebView its
            // custom view is gone. It is null until the first full screen and is not reset after
            // hiding.
            var mCallback: WebChromeClient.CustomViewCallback? = null

            /**
             * 1.全屏
             */
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                fullScreen()

                // The WebView is hidden rather than removed, so it stays attached while the player
                // view is shown in mFrameLayout.
                webView.visibility = View.GONE
                mFrameLayout.visibility = View.VISIBLE
                mFrameLayout.addView(view)
                mCallback = callback

                super.onShowCustomView(view, callback)
            }

            /**
             * 2.退出全屏
             */
            override fun onHideCustomView() {

                unFullScreen()
                webView.visibility = View.VISIBLE
                mFrameLayout.visibility = View.GONE
                // Clearing the frame layout before the callback leaves it empty for the next
                // onShowCustomView, which adds its view without clearing first.
                mFrameLayout.removeAllViews()
                mCallback?.onCustomViewHidden()
                super.onHideCustomView()
            }

            /**
             * 3.定位
             */
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                // Each prompt builds a new dialog. Allow and Deny both pass retain=true, so the
                // answer for that origin is kept beyond the current page.
                val builder = AlertDialog.Builder(this@PlayVideoWebActivity)
                builder.setTitle("位置信息")
                builder.setMessage("地图功能需要获取您的地理位置信息")
                    .setCancelable(true)
                    .setPositiveButton("允许") { dialog, which ->
                        callback?.invoke(
                            origin,
                            true,
                            true
                        )
                    }
                    .setNegativeButton("不允许") { dialog, which ->
                        callback?.invoke(
                            origin,
                            false,
                            true
                        )
                    }
                val mAlertDialog = builder.create()
                mAlertDialog.show()
            }
        }
    }

    private fun postCameraPlay() {
        val mId: String? = videoId
        // This skips the view model call when the starter's id is missing or empty.
        if (mId != null && !TextUtils.isEmpty(mId)) {
            mViewModel.postCameraPlay(mId)
        }
    }

    override fun initData() {
        super.initData()
        // Reading url here triggers its check, so a rejected URL ends the activity before any
        // load.
        webView.loadUrl(url)
        // This reports once on open; onDestroy reports the same id a second time on close.
        postCameraPlay()
    }


    companion object {
        const val KEY_URL = "key_url"
        const val KEY_TITLE = "key_title"

        /**
         * 启动
         */
        fun startActivity(activity: Activity, id: String, url: String, title: String?) {
            val mIntent = Intent(activity, PlayVideoWebActivity::class.java)
            mIntent.putExtra("key_id", id)
            mIntent.putExtra(KEY_URL, url)
            mIntent.putExtra(KEY_TITLE, title)
            activity.startActivity(mIntent)
        }
    }

    override fun initStatusBar() {
        ActivityResultUtils.initImmersionBar(this, com.just.agentweb.R.color.white).init()
    }

    override fun getViewModel(): LiveViewModel = mViewModel

    override fun initView() {
        mCommTitle = findViewById(R.id.mCommTitle)
        webView = findViewById(R.id.webView)
        mFrameLayout = findViewById(R.id.mFrameLayout)
        // The Elvis fallback only satisfies the non-null parameter, because isEmpty already
        // excludes null.
        if (!TextUtils.isEmpty(pageTitle)) mCommTitle.setTitle(pageTitle ?: "")
        initWebView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_video
    }

    /**
     * 监听屏幕旋转
     */
    @SuppressLint("SwitchIntDef")
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Other orientation values match no branch and change nothing.
        when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> unFullScreen()// 竖屏 取消全屏
            Configuration.ORIENTATION_LANDSCAPE -> fullScreen()// 横向 全屏
        }
    }

    override fun onDestroy() {
        // This is the second report for the same id, paired with the one in initData.
        postCameraPlay()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on only while the activity is in the foreground, because onPause clears
        // this flag again.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
