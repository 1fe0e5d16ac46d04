package com.pelmeza.im_uikit;

import com.belmemex.wnyg.R;

/** Resource ids of this module, as aapt numbers them (module R under another name). */
public final class LayoutRes {
    public static final int fragmentChat = R.layout.uikit_fragment_chat;
    public static final int conversationItem = R.layout.uikit_conversation_item;
}
