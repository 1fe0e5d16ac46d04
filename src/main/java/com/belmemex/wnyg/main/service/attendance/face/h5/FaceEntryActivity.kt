/*
 * Web activity that runs face capture inside AgentWeb. It calls the page's startFaceDetection()
 * once the page finishes loading, calls endFaceDetection() on pause, and calls
 * startFaceDetection() again on resume. faceDetectionStarted blocks repeated starts, and
 * faceDetectionPaused records that a restart is owed. The activity closes when either the
 * entry-result or the contrast-result bus channel posts, showing a toast only for true. While it
 * is resumed it keeps the screen on and sets brightness to 255.
 */
package com.belmemex.wnyg.main.service.attendance.face.h5

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.im_uikit.util.ScreenUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnClick
import com.belmemex.wnyg.web.AgentWebActivity

class FaceEntryActivity : AgentWebActivity() {
    companion object {
        fun start(act: Activity, url: String) {
            val intent = Intent(act, FaceEntryActivity::class.java)
            // These extras configure the AgentWebActivity base: a blank title with the title bar
            // shown, and refresh, custom user agent and auth code switched off.
            intent.putExtra("web_url", url).putExtra("web_title", "").putExtra("show_title", true)
                .putExtra("key_web_can_refresh", false)
                .putExtra("key_set_user_agent", false)
                .putExtra("KEY_NEED_AUTHCODE", false)
            act.startActivity(intent)
        }
    }

    // 保证js只执行一次
    private var faceDetectionStarted = false

    // Detection was stopped in onPause and is started again in onResume
    private var faceDetectionPaused = false

    override fun initData() {
        super.initData()
        LiveEventBus.get("channel_attendance_face_entry_result", Boolean::class.javaObjectType)
            .observe(this, Observer {
                if (it) {
                    ToastUtils.show("人脸录入成功")
                }
                // finish() runs for false as well, so a failed result also closes the page, just
                // without a toast.
                finish()
            })
        LiveEventBus.get("channel_attendance_face_contrast_result", Boolean::class.javaObjectType)
            .observe(this, Observer {
                if (it) {
                    ToastUtils.show("人脸识别成功")
                }
                finish()
            })
        ScreenUtils.setBrightness(this, 255)
    }

    override fun initView() {
        super.initView()
        mTitleTextView.text = ""
        mTitleTextView.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.personal_back)?.run {
            setImageResource(R.mipmap.gdt_ic_back)
            setOnClick { finish() }
        }
    }

    /**
     * The empty override stops the super implementation from running, so the title blanked in
     * initView stays blank.
     */
    override fun onReceiveWebTitle(title: String?) {
    }

    override fun onPageFinish(url: String?) {
        super.onPageFinish(url)
        // Once the flag is set, later page-finish callbacks do not start detection again.
        if (null != mAgentWeb && !faceDetectionStarted) {
            mAgentWeb.urlLoader.loadUrl("javascript:startFaceDetection()")
            faceDetectionStarted = true
        }
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 停止识别
        if (null != mAgentWeb && faceDetectionStarted) {
            mAgentWeb.urlLoader.loadUrl("javascript:endFaceDetection()")
            faceDetectionStarted = false
            faceDetectionPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        // 禁止息屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // On the first resume faceDetectionPaused is still false, so the first start is left to
        // onPageFinish, after the page has loaded.
        if (null != mAgentWeb && faceDetectionPaused && !faceDetectionStarted) {
            mAgentWeb.urlLoader.loadUrl("javascript:startFaceDetection()")
            faceDetectionStarted = true
            faceDetectionPaused = false
        }
    }
}
