/*
 * Callback receiving a page of loaded messages and whether more remain.
 */
package com.pelmeza.im_uikit.callback;

import com.pelmeza.im_uikit.model.conversation.KMessage;

import java.util.List;

public interface MessageListener {
    void onMessagesLoaded(List<KMessage> messages, boolean hasMore);
}
