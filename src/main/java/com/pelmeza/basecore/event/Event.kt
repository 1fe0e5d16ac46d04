package com.pelmeza.basecore.event

/**
 * MVVM方式全局消息事件总线
 */
open class Event(val eventId: String, open val single: Boolean = false)
