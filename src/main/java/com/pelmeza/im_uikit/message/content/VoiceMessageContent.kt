/*
 * Voice payload with a fixed duration and a mutable read status.
 */
package com.pelmeza.im_uikit.message.content

class VoiceMessageContent(
    voiceFilePath: String = "",
    val duration: Int = 0
) : MediaMessageContent(voiceFilePath) {

    var readStatus = 0

    /**
     * Any non-zero readStatus counts as read: 0 is unread, 1 or 2 read.
     */
    val isRead: Boolean
        get() = readStatus != 0

    override fun toString(): String {
        return "KVoiceMessageContent(duration=$duration, readStatus=$readStatus) localPath=$localPath, remoteUrl=$url"
    }
}
