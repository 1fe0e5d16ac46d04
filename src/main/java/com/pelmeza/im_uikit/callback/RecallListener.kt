/*
 * Single-method callback receiving the recalled KMessage, separate from ChatPresenter's
 * ResultCallback path.
 */
package com.pelmeza.im_uikit.callback

import com.pelmeza.im_uikit.model.conversation.KMessage

/**
 * 消息撤回成功的返回监听
 */
interface RecallListener {

    fun onRecall(message: KMessage)

}
