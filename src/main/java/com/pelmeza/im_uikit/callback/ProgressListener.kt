/*
 * Two-method callback: a start notification, then integer progress reports.
 */
package com.pelmeza.im_uikit.callback

/**
 * 进度条监听
 */
interface ProgressListener {

    fun onStart()

    fun onProgress(progress: Int)
}
