package com.pelmeza.im_uikit.message.content

/**
 * 占位消息
 */
class PlaceholderMessageContent : MessageContent()
