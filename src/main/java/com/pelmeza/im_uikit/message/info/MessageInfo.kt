/*
 * Holder exposing a nullable, read-only messageId string.
 */
package com.pelmeza.im_uikit.message.info

class MessageInfo {


    val messageId: String? = null

}
