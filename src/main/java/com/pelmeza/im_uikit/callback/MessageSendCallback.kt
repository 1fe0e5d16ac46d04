/*
 * Single-method callback handed a KUserInfo on completion; ChatPresenter.queryUserInfo accepts
 * one, nullable.
 */
package com.pelmeza.im_uikit.callback

import com.pelmeza.im_uikit.model.conversation.KUserInfo

interface MessageSendCallback {
    fun onComplete(userInfo: KUserInfo)
}
