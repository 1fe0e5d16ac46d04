package com.pelmeza.im_uikit;

import com.belmemex.wnyg.R;

/** Resource ids of this module, as aapt numbers them (module R under another name). */
public final class ViewIds {
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int conversationAvatar = R.id.uikit_conversation_avatar;
    public static final int conversationName = R.id.uikit_conversation_name;
    public static final int avatarInitial = R.id.uikit_avatar_initial;
    public static final int unreadBadge = R.id.uikit_unread_badge;
    public static final int timeText = R.id.uikit_time_text;
    public static final int lastMessageText = R.id.uikit_last_message_text;
}
