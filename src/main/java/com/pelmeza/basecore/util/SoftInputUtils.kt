/*
 * attach hooks a new instance to the decor view's layout passes; each pass works out whether the
 * keyboard is open and calls the listener only when that differs from opened. A change before
 * setListener is recorded but reported to no one.
 */
package com.pelmeza.basecore.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Tells when the soft keyboard opens or closes, by how much of the activity's window it covers. */
class SoftInputUtils private constructor(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        fun onSoftInputOpened()
        fun onSoftInputClosed()
    }

    private var listener: Listener? = null
    private var opened = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        val root = activity.window.decorView
        val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // Height 2000 with frame bottom 1200 hides 800, over 500, so open; bottom 1950 hides 50,
        // so closed.
        val now = root.height - frame.bottom > root.height / 4
        if (now == opened) return
        opened = now
        if (now) listener?.onSoftInputOpened() else listener?.onSoftInputClosed()
    }

    companion object {
        @JvmStatic
        fun attach(activity: Activity): SoftInputUtils =
            SoftInputUtils(activity).also { activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(it) }
    }
}
