/*
 * Receives a batch of loaded KMessage items plus whether more remain.
 */
package com.pelmeza.im_uikit.callback

import com.pelmeza.im_uikit.model.conversation.KMessage

interface MessagesLoadListener {
    fun onLoaded(messages: List<KMessage>, hasMore: Boolean)
}
