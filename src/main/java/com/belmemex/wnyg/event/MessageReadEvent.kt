package com.belmemex.wnyg.event

import com.pelmeza.basecore.event.Event

/**
 * 消息已读
 */
class MessageReadEvent : Event("event_message_read")
