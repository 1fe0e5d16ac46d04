/*
 * Gives the chat module's layouts names in one place, each constant equal to the matching R.layout
 * id, so other code can inflate them through this class.
 */
package com.pelmeza.im_uikit;

import com.belmemex.wnyg.R;

/** Resource ids of this module, as aapt numbers them (module R under another name). */
public final class LayoutRes {
    public static final int fragmentChat = R.layout.uikit_fragment_chat;
    public static final int conversationItem = R.layout.uikit_conversation_item;
    public static final int emotionItem = R.layout.uikit_emotion_item;
    public static final int activityImReport = R.layout.uikit_activity_im_report;
    /**
     * Message rows come in pairs per content type, send then receive, for text, image, voice and
     * video; systemLayout is the single row for system messages.
     */
    public static final int textSend = R.layout.uikit_item_text_send;
    public static final int textReceive = R.layout.uikit_item_text_receive;
    public static final int imageSend = R.layout.uikit_item_image_send;
    public static final int imageReceive = R.layout.uikit_item_image_receive;
    public static final int voiceSend = R.layout.uikit_item_voice_send;
    public static final int voiceReceive = R.layout.uikit_item_voice_receive;
    public static final int videoSend = R.layout.uikit_item_video_send;
    public static final int videoReceive = R.layout.uikit_item_video_receive;
    public static final int systemLayout = R.layout.uikit_item_system;
    public static final int activityCameraView = R.layout.uikit_activity_camera_view;
}
