/*
 * Payload holding mutable prompt text, reported by toString.
 */
package com.pelmeza.im_uikit.message.content

class PromptMessageContent : MessageContent() {
    var content: String = ""

    override fun toString(): String {
        return "KPromptMessageContent(content='$content')"
    }
}
