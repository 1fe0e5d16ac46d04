package com.pelmeza.im_uikit.badge

import com.pelmeza.basecore.event.Event

class BadgeEvent(show: Boolean, text: String = "") : Event("event_badge") {
    var visible: Boolean = show

    var text: String = text


    override val single: Boolean
        get() = true

}
