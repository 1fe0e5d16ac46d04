/*
 * Names a conversation by target string and integer type, defaulting to 0; it has no equals
 * override, so instances compare by identity.
 */
package com.pelmeza.im_uikit.model.conversation

class KConversation (

    val target: String,
    val conversationType: Int = 0,


) {
    override fun toString(): String {
        return "KConversation(target='$target', conversationType=$conversationType)"
    }
}
