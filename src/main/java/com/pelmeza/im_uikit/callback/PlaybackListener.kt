package com.pelmeza.im_uikit.callback

/**
 *  声音播放的监听
 */
interface PlaybackListener {

    /**
     * 开始播放声音
     */
    fun onStart()

    /**
     * 声音播放结束
     */
    fun onStop()
}
