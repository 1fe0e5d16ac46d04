/*
 * Single-method callback receiving the KMessage that onResend is asked to handle.
 */
package com.pelmeza.im_uikit.callback

import com.pelmeza.im_uikit.model.conversation.KMessage

/**
 *  重发消息的监听
 */
interface ResendListener {
    fun onResend(message: KMessage)
}
