/*
 * Observes a lifecycle and, on ON_DESTROY, detaches a watermark view and cancels a countdown
 * timer. Removal is tried on the stored container and then on the activity's content root, and
 * each attempt is guarded so that a failure in one does not stop the other.
 */
package com.pelmeza.basecore.utils.watermark

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 水印权限的刷新工具
 */

class WaterMarkAuthRefreshUtils: LifecycleObserver {

    private var activity:Activity? = null
    private var container:ViewGroup? = null
    private var watermarkView: View? = null
    private var timer : CountDownTimer? = null

    /**
     * Does nothing when no watermark view is held. Exceptions from either removal are printed, not
     * thrown.
     */
    private fun removeWaterMark(){
        watermarkView?.let { watermarkView->
            try {
                container?.removeView(watermarkView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity?.also {
                val rootView = it.findViewById<ViewGroup>(android.R.id.content)
                try {
                    rootView.removeView(watermarkView)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    private fun release(){
        // The view must be removed before its reference is nulled, because removeWaterMark reads
        // watermarkView. In the reverse order the view would stay attached.
        removeWaterMark()
        watermarkView = null
        timer?.cancel()
        timer = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }

}
