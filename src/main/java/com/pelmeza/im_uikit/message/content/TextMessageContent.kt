/*
 * Immutable text payload; content defaults to empty when not supplied.
 */
package com.pelmeza.im_uikit.message.content

class TextMessageContent(val content: String = "") : MessageContent() {

    override fun toString(): String {
        return "KTextMessageContent(content='$content')"
    }
}
