/*
 * Names the view ids that the chat module's screens and rows look up, each constant equal to an
 * R.id value, so lookups stay in one place. Several names differ from their id, such as avatar for
 * avatar_iv or failedIndicator for tv_fail.
 */
package com.pelmeza.im_uikit;

import com.belmemex.wnyg.R;

/** Resource ids of this module, as aapt numbers them (module R under another name). */
public final class ViewIds {
    /**
     * The refresh container and its list.
     */
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int recyclerView = R.id.recyclerView;
    /**
     * Views inside a conversation list row.
     */
    public static final int conversationAvatar = R.id.uikit_conversation_avatar;
    public static final int conversationName = R.id.uikit_conversation_name;
    public static final int avatarInitial = R.id.uikit_avatar_initial;
    public static final int unreadBadge = R.id.uikit_unread_badge;
    public static final int timeText = R.id.uikit_time_text;
    public static final int lastMessageText = R.id.uikit_last_message_text;
    public static final int emotionImage = R.id.emotionImageView;
    /**
     * Views inside message rows: the sender avatar, then the content views for each message kind.
     */
    public static final int avatar = R.id.avatar_iv;
    public static final int textContent = R.id.uikit_text_content;
    public static final int imageContent = R.id.iv_photo;
    public static final int voiceContent = R.id.voice_layout;
    public static final int voiceBubble = R.id.uikit_voice_bubble;
    public static final int voiceDuration = R.id.uikit_voice_duration;
    public static final int voiceUnread = R.id.uikit_voice_unread;
    public static final int videoContent = R.id.video_iv;
    public static final int videoThumbnail = R.id.uikit_video_thumbnail;
    /**
     * Send state markers of an outgoing message: sending, sent and failed.
     */
    public static final int sendingIndicator = R.id.uikit_sending;
    public static final int sentIndicator = R.id.uikit_sent;
    public static final int failedIndicator = R.id.tv_fail;
    public static final int promptText = R.id.uikit_prompt_text;
    /**
     * Report screen views, then the camera preview.
     */
    public static final int ivBack = R.id.iv_back;
    public static final int tvTitle = R.id.uikit_tv_title;
    public static final int tvHidden = R.id.uikit_tv_hidden;
    public static final int etReason = R.id.uikit_et_reason;
    public static final int tvSubmit = R.id.uikit_tv_submit;
    public static final int cameraView = R.id.uikit_camera_view;
}
