package com.pelmeza.basecore.ext

import android.app.Activity
import androidx.activity.result.ActivityResult
import android.content.Intent
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * The status bar of a screen: its colour, with the content kept below it.
 */
object StatusBarUtil {

    @JvmStatic
    fun setupStatusBar(activity: Activity, color: Int): ImmersionBar =
        ImmersionBar.with(activity).statusBarColor(color).fitsSystemWindows(true)

    @JvmStatic
    fun createImmersionBar(fragment: Fragment, color: Int): ImmersionBar =
        ImmersionBar.with(fragment).statusBarColor(color).fitsSystemWindows(true)

    /** Callers also read a screen's result through this holder. */
    @JvmStatic
    fun isResultOk(result: ActivityResult?): Boolean = result.isResultOk()
    @JvmStatic
    fun startActivity(activity: Activity, cls: Class<*>) = activity.startActivity(Intent(activity, cls))
}
