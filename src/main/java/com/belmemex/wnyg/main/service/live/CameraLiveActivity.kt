/*
 * Shows a camera live stream inside the web container activity, launched through start with the
 * id, URL and title as extras. The id is read in initData and passed to the view model's
 * postCameraPlay on each resume and each pause. The screen is kept on only between resume and
 * pause. Turning to landscape hides the title bar and enters full screen, and turning back to
 * portrait restores the title bar and locks portrait.
 */
package com.belmemex.wnyg.main.service.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.pelmeza.basecore.utils.ScreenUtils
import com.belmemex.wnyg.web.AgentWebActivity
import k.c.b.a.e.a.b_2

class CameraLiveActivity : AgentWebActivity() {

    companion object {
        /**
         * The title may be null. Refresh and the custom user agent are switched off, and the title
         * bar is switched on.
         */
        fun start(act: Activity, id: String, url: String, title: String?) {
            act.startActivity(Intent(act, CameraLiveActivity::class.java).apply {
                putExtra("key_id", id)
                putExtra("web_url", url)
                putExtra("web_title", title)
                putExtra("show_title", true )
                putExtra("key_web_can_refresh", false)
                putExtra("key_set_user_agent", false)
            })
        }
    }

    /**
     * Null until initData runs. It stays null or empty when the launching intent had no key_id,
     * and then postCameraPlay sends nothing.
     */
    private var liveId : String? = null

    /**
     * Built on first access without synchronization. It is only reached from lifecycle callbacks
     * on the main thread.
     */
    private val mViewModel: LiveViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b_2.b(this, LiveViewModel::class, null, null)
    }

    override fun initData() {
        super.initData()
        liveId =  intent.getStringExtra("key_id")
    }

    /**
     * The empty body means titles reported by the loaded page are ignored here.
     */
    override fun onReceiveWebTitle(title: String?) {

    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Any other orientation value falls through and leaves the layout unchanged.
        when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                unFullScreen()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                fullScreen()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared here and re-added in onResume, so the screen only stays awake while the stream
        // is in the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        postCameraPlay()
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        postCameraPlay()
    }

    private fun postCameraPlay(){
        val id = liveId
        // The null check also smart-casts id for the call, and isEmpty rejects an empty string.
        if(id != null && !TextUtils.isEmpty(id)){
            mViewModel.postCameraPlay(id)
        }
    }

    private fun fullScreen() {
        mTitleLayout.visibility = View.GONE
        // Releases any orientation lock while in landscape. unFullScreen pins portrait again.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        ScreenUtils.enterFullScreen(this, true)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun unFullScreen() {
        mTitleLayout.visibility = View.VISIBLE
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ScreenUtils.exitFullScreen(this)
    }

}
