/*
 * Abstract base each payload class here extends, carrying a fixed extra string.
 */
package com.pelmeza.im_uikit.message.content

abstract class MessageContent {

    val extra: String = ""

    override fun toString(): String {
        return "KMessageContent(extra='$extra')"
    }
}
