/*
 * Shows a camera stream in the inherited web page and reports play for the device id passed in.
 * start() packs the id and web settings into the Intent, and initData() reads the id back. Each
 * resume and pause toggles keep-screen-on and posts a play report, while rotation switches between
 * a full-screen landscape layout and a titled portrait layout.
 */
package com.taltatix.camera.feature

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.pelmeza.basecore.utils.ScreenUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CameraLiveActivity : AgentWebActivity() {

    companion object {
        /**
         * The extra keys must match what initData() and the base web activity read. Refresh and a
         * custom user agent are switched off, and the title bar is shown.
         */
        fun start(act: Activity, id: String, url: String, webTitle: String?) {
            act.startActivity(Intent(act, CameraLiveActivity::class.java).also {
                it.putExtra("key_id", id)
                it.putExtra("web_url", url)
                it.putExtra("web_title", webTitle)
                it.putExtra("show_title", true)
                it.putExtra("key_web_can_refresh", false)
                it.putExtra("key_set_user_agent", false)
            })
        }
    }

    private var itemId: String? = null
    override fun initData() {
        super.initData()
        itemId = intent.getStringExtra("key_id")
    }

    override fun onReceiveWebTitle(title: String) {
        // 不使用网页标题
    }

    /**
     * 处理屏幕旋转
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE/* 横屏 */ -> {
                enterLandscape()
            }
            Configuration.ORIENTATION_PORTRAIT/* 竖屏 */ -> {
                enterPortrait()
            }
        }
    }

    /**
     * 横屏
     */
    private fun enterLandscape() {
        // 隐藏标题栏
        mTitleLayout?.visibility = View.GONE
        // 改变方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // 切换全屏
        ScreenUtils.enterFullScreen(this, true)
    }

    /**
     * 竖屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun enterPortrait() {
        // 显示标题栏
        mTitleLayout?.visibility = View.VISIBLE
        // 改变方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 取消全屏
        ScreenUtils.exitFullScreen(this)
    }

    /**
     * NONE thread safety is enough because this is only read from lifecycle callbacks on the main
     * thread. The first read resolves the view model through Koin.
     */
    private val viewModelLazy: Lazy<LiveEquipmentListViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(clazz = LiveEquipmentListViewModel::class)
        }

    private val liveViewModel: LiveEquipmentListViewModel
        get() = viewModelLazy.value

    override fun onPause() {
        super.onPause()
        // 后台时取消屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A report is posted on every pause as well as every resume, so opening and then leaving
        // the screen sends two reports when the id is present.
        fetchPlayToken()
    }

    override fun onResume() {
        super.onResume()
        // 返回到前台时设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        fetchPlayToken()
    }

    /**
     * 上报直播回看时间
     */
    private fun fetchPlayToken(){
        // Both null and empty ids are skipped, so no report goes out without a device id.
        itemId?.let {
            if(!TextUtils.isEmpty(it)){
                liveViewModel.postCameraPlay(it)
            }
        }
    }

}
