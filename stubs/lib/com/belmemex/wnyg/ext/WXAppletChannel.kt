package com.belmemex.wnyg.ext

import android.app.Activity
import android.widget.Toast

/**
 * Stand-in of the WeChat mini-program share channel (a share service): there is no WeChat client here, so a share
 * reports failure to its callback and says so on screen; nothing leaves the machine.
 */
object WXAppletChannel {
    fun shareMiniProgram(act: Activity, path: String, title: String, image: String, webUrl: String, callback: (Boolean) -> Unit) {
        Toast.makeText(act, "WeChat is not installed", Toast.LENGTH_SHORT).show()
        callback(false)
    }
}
