package com.pelmeza.im_uikit.badge

import com.pelmeza.basecore.event.EventBus
import com.pelmeza.im_uikit.MessageCenter

//发送角标事件
fun postBadgeEvent() {
    val count = MessageCenter.messageClient.getUnreadCount()
    EventBus.dispatch(BadgeEvent(count > 0))
}
