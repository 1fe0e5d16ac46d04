/*
 * Hosts a localhost web page that runs face detection, either face entry (type 1) or clock-in, on
 * the port given in the arguments. The page's load result arrives on a LiveEventBus channel, and a
 * 10s timer marks the load as failed if nothing comes first. startDetection runs the page's
 * JavaScript when the load succeeded, reloads after a failure, or just records waitingForLoad
 * while the result is unknown. onLoadResult then calls startDetection again 200ms later. The back
 * and question buttons forward clicks to listeners set by the host, and the question button also
 * opens AttendanceTakeFacePicActivity.
 */
package com.belmemex.attendance.feature.face.capture

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.helper.setSafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.web.BaseWebFragment
import com.belmemex.attendance.AttendanceDrawables
import com.belmemex.attendance.AttendanceIds
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.feature.camera.AttendanceTakeFacePicActivity

class FaceWebFragment: BaseWebFragment() {

    private var backClickListener: View.OnClickListener? = null
    private var questionClickListener: View.OnClickListener? = null
    /**
     * Set when detection was requested before the page could run it. onLoadResult checks it to
     * retry once a result arrives.
     */
    private var waitingForLoad: Boolean = false

    /**
     * Three states: null means no result yet, true means the page loaded, and false means it
     * failed or timed out.
     */
    private var loadResult: Boolean? = null
    private var timeoutTimer: CountDownTimer? = null
    private val timeoutMillis = 10 * 1000L
    private var type: Int? = null
    private var port: Int? = null

    companion object {

        /**
         * initView reads these two keys back into type and port before calling super.initView.
         */
        fun create(bType: Int, port: Int): FaceWebFragment {
            val fragment = FaceWebFragment()
            val bundle = Bundle()
            bundle.putInt("type", bType)
            bundle.putInt("KEY_PORT", port)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Treats the page as failed to load if no result arrives before the timeout
    private fun startTimeout() {
        timeoutTimer?.cancel()
        // Runs for 10s in total. Ticks come every second but do nothing.
        timeoutTimer = object : CountDownTimer(timeoutMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            // Only records the failure and starts no retry. A pending request acts on it at the
            // next startDetection call.
            override fun onFinish() {
                loadResult = false
            }
        }
        timeoutTimer?.start()
    }

    private fun cancelTimeout() {
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    private fun onLoadResult(result: Boolean?) {
        // A null from the bus counts as failure. The timer is cancelled so a later onFinish can't
        // overwrite this result.
        loadResult = result ?: false
        cancelTimeout()
        if (waitingForLoad) {
            // The 200ms delay comes before re-entering startDetection. That call runs detection on
            // true, or on false reloads and stays waiting.
            Handler().postDelayed({ startDetectionDelayed() }, 200)

        }
    }

    private fun startDetectionDelayed() {
        startDetection()
    }

    override fun getUrl(): String {
        val baseUrl = "http://localhost:${port}/#/identify/"
        return if (isFaceEntry) {
            baseUrl + "face-entry"
        } else {
            baseUrl + "clock-in"
        }

    }

    /**
     * Only type 1 is face entry; any other value, including null, means clock-in.
     */
    private val isFaceEntry: Boolean
        get() = this.type != null && 1 == this.type


    override fun getLayoutRes(): Int {
        return AttendanceLayouts.fragmentFaceWeb
    }

    override fun initData() {
        super.initData()
        // javaObjectType makes the bus carry a boxed Boolean, so null can arrive. The observer is
        // tied to this fragment's lifecycle.
        LiveEventBus.get("channel_attendance_load_h5_result", Boolean::class.javaObjectType)
            .observe(this, Observer {
                onLoadResult(it)
            })
    }

    override fun initView() {
        // getInt returns 0 when a key is missing, and 0 falls through to clock-in.
        type = arguments?.getInt("type")
        port = arguments?.getInt("KEY_PORT")
        super.initView()

        mRootView?.findViewById<View>(AttendanceIds.titleLayout)?.visibility = View.VISIBLE
        mTitleTextView.visibility = View.INVISIBLE
        val rightImage = mRootView?.findViewById<ImageView>(AttendanceIds.rightImage)
        rightImage?.visibility = View.VISIBLE
        rightImage?.setImageResource(AttendanceDrawables.rightIcon)
        rightImage?.setSafeClickListener {
            onBackClick(it)
        }

        // The timer starts while the first page load is under way.
        startTimeout()

        requireView().findViewById<View>(AttendanceIds.mTvQuestion)
            .visibility = View.VISIBLE
        if (isFaceEntry) {
            requireView().findViewById<TextView>(AttendanceIds.mTvQuestion).text = "无法录入人脸?"
        } else {
            requireView().findViewById<TextView>(AttendanceIds.mTvQuestion).text = "无法打卡?"
        }
        requireView().findViewById<TextView>(AttendanceIds.mTvQuestion).setSafeClickListener {
            onQuestionClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        waitingForLoad = false
    }

    private fun onBackClick(v: View) {
        backClickListener?.onClick(v)
    }

    private fun onQuestionClick(v: View) {
        AttendanceTakeFacePicActivity.start(
            requireActivity(),
            if (this.isFaceEntry) 1 else 2
        )

        questionClickListener?.onClick(v)
    }

    fun refresh() {
        // A reload begins a new wait, so the timeout restarts. The cache is cleared before
        // reloading.
        this.startTimeout()
        mAgentWeb?.webCreator?.webView?.clearCache(true)
        mAgentWeb?.urlLoader?.reload()
    }

    fun startDetection() {
        if (mAgentWeb != null) {
            if (loadResult == true) {
                // Calls the page's JavaScript function directly by URL and clears the pending
                // request.
                mAgentWeb?.urlLoader?.loadUrl("javascript:startFaceDetection()")
                waitingForLoad = false
            } else if (loadResult == false) {
                // After a failure, detection stays pending while the page reloads. The next load
                // result retries through onLoadResult.
                waitingForLoad = true
                this.refresh()

            } else {
                waitingForLoad = true
            }


        }

    }

    fun stopDetection() {
        // The timer is cancelled even when no web view exists, while the JavaScript end call needs
        // mAgentWeb.
        cancelTimeout()
        if (mAgentWeb != null) {
            waitingForLoad = false
            mAgentWeb?.urlLoader?.loadUrl("javascript:endFaceDetection()")
        }
    }

    fun setBackClickListener(listener: View.OnClickListener?) {
        this.backClickListener = listener
    }

    fun setQuestionClickListener(listener: View.OnClickListener?) {
        this.questionClickListener = listener
    }
}
