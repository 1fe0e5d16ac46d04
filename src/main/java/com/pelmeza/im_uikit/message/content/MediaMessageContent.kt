/*
 * Base for file-backed payloads; url simply mirrors the mutable remoteUrl.
 */
package com.pelmeza.im_uikit.message.content

open class MediaMessageContent(localPath: String) : MessageContent() {
    var remoteUrl: String = ""
    var localPath: String = localPath

    val url: String
        get() = remoteUrl
}
