/*
 * Wraps a message for a multi-type list adapter. The itemType set by the constructor selects the
 * row layout. The public fields are read and changed directly.
 */
package com.pelmeza.im_uikit.message;

import com.pelmeza.im_uikit.model.conversation.KMessage;

public class ChatMessageBean implements com.chad.library.adapter.base.entity.MultiItemEntity {
    public int itemType = 1;
    public KMessage message;
    public boolean upload = true;

    public ChatMessageBean(KMessage message , int type) {
        this.message = message;
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "MarsChatBean{" +
                "itemType=" + itemType +
                ", message=" + message +
                ", upload=" + upload +
                '}';
    }
}
