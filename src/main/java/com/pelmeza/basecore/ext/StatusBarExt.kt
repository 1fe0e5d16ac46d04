/*
 * Builds ImmersionBar status-bar settings for activities and fragments. Every named form ends in
 * colored, which sets the colour and then either passes the title bar to titleBar or, with no
 * title bar, turns on fitsSystemWindows.
 */
package com.pelmeza.basecore.ext

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * The status bar of a screen in a colour, with the title bar (when given) kept below it. The caller
 * applies it with init(). Callers name it in several ways; each form is kept.
 */
private fun ImmersionBar.colored(@ColorRes colorRes: Int, titleBar: View?): ImmersionBar {
    statusBarColor(colorRes)
    return if (titleBar != null) titleBar(titleBar) else fitsSystemWindows(true)
}

/**
 * The smart cast makes the first branch call ImmersionBar's DialogFragment overload of with, and
 * the second branch its Fragment overload.
 */
private fun Fragment.bar(): ImmersionBar = if (this is DialogFragment) ImmersionBar.with(this) else ImmersionBar.with(this)

fun Activity.immersionBar(@ColorRes colorRes: Int, titleBar: View? = null) = ImmersionBar.with(this).colored(colorRes, titleBar)
fun Activity.statusBar(@ColorRes colorRes: Int, titleBar: View? = null) = immersionBar(colorRes, titleBar)
fun Activity.setupStatusBar(@ColorRes colorRes: Int, titleBar: View? = null) = immersionBar(colorRes, titleBar)
/**
 * The first non-null of titleBar and titleView is used, and with neither the content is fitted
 * instead.
 */
fun Activity.setStatusBar(@ColorRes colorRes: Int, titleBar: View? = null, titleView: View? = null) = immersionBar(colorRes, titleBar ?: titleView)
fun Activity.setStatusBarColor(@ColorRes colorRes: Int, titleBarView: View? = null) = immersionBar(colorRes, titleBarView)
fun Activity.initImmersionBar(@ColorRes colorRes: Int, titleView: View? = null) = immersionBar(colorRes, titleView)
fun Activity.initStatusBar(@ColorRes colorRes: Int, titleBarView: View? = null) = immersionBar(colorRes, titleBarView)

fun Fragment.immersionBar(@ColorRes colorRes: Int, titleBar: View? = null) = bar().colored(colorRes, titleBar)
fun Fragment.statusBar(@ColorRes colorRes: Int, titleBar: View? = null) = immersionBar(colorRes, titleBar)
fun Fragment.initStatusBar(@ColorRes colorRes: Int, titleBarView: View? = null) = immersionBar(colorRes, titleBarView)
fun Fragment.initImmersionBar(@ColorRes colorRes: Int, titleView: View? = null) = immersionBar(colorRes, titleView)

/**
 * Both top-level forms take the colour alone, so the content is fitted below the bar.
 */
fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) = activity.immersionBar(colorRes)
fun setStatusBarColor(fragment: Fragment, @ColorRes colorRes: Int) = fragment.immersionBar(colorRes)
