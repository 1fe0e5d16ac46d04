/*
 * Gives Java callers holder-object forms of the AndroidX activity-result calls and of the
 * status-bar builders from StatusBarExt. registerResult must run before the activity is started,
 * as registerForActivityResult demands. The launcher it returns goes to launch, and its callback
 * later receives the ActivityResult. Each status-bar method returns an ImmersionBar from
 * Activity.immersionBar that the caller still applies with init().
 */
package com.pelmeza.basecore.ext

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import com.gyf.immersionbar.ImmersionBar

/** Whether a started screen answered RESULT_OK. */
fun ActivityResult?.isResultOk(): Boolean = this?.resultCode == Activity.RESULT_OK

/**
 * The JVM name differs because otherwise this function and the extension above would both compile
 * to a static isResultOk(ActivityResult) in the same class.
 */
@JvmName("isResultOkOf")
fun isResultOk(result: ActivityResult?): Boolean = result.isResultOk()

/**
 * Starting a screen for its result, and the status bar set-ups the screens call through this holder.
 * Callers name them in several ways; each form is kept.
 */
object ActivityResultUtils {

    @JvmStatic
    fun registerResult(activity: ComponentActivity, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

    @JvmStatic
    fun registerForResult(activity: ComponentActivity, callback: (ActivityResult) -> Unit) = registerResult(activity, callback)

    @JvmStatic
    fun launch(intent: Intent, launcher: ActivityResultLauncher<Intent>) = launcher.launch(intent)

    // A null result counts as not OK.
    @JvmStatic
    fun isResultOk(result: ActivityResult?): Boolean = result.isResultOk()

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int): ImmersionBar = activity.immersionBar(color)

    @JvmStatic
    fun statusBar(activity: Activity, @ColorRes color: Int, view: View? = null): ImmersionBar = activity.immersionBar(color, view)

    @JvmStatic
    fun immersionBar(activity: Activity, @ColorRes color: Int, toolbar: View? = null): ImmersionBar = activity.immersionBar(color, toolbar)

    @JvmStatic
    fun immersionStatusBar(activity: Activity, @ColorRes color: Int, needOffsetView: View? = null): ImmersionBar =
        activity.immersionBar(color, needOffsetView)

    // titleBar wins over viewById, and with both null the content is fitted below the bar instead.
    @JvmStatic
    fun setStatusBar(activity: Activity, @ColorRes color: Int, titleBar: View? = null, viewById: View? = null): ImmersionBar =
        activity.immersionBar(color, titleBar ?: viewById)

    @JvmStatic
    fun setupStatusBar(ac: Activity, @ColorRes color: Int, titleBar: View? = null, statusBarView: View? = null): ImmersionBar {
        val bar = ac.immersionBar(color, titleBar)
        // Adds ImmersionBar's statusBarView setting only when a view is given.
        return if (statusBarView != null) bar.statusBarView(statusBarView) else bar
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity, @ColorRes color: Int, titleBar: View? = null, viewById: View? = null): ImmersionBar =
        setStatusBar(activity, color, titleBar, viewById)
}
