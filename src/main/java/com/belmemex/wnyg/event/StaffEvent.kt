package com.belmemex.wnyg.event

import com.pelmeza.basecore.event.Event
import com.belmemex.wnyg.entity.response.LoginBean

/**
 * 员工 事件通知
 */
data class StaffEvent(val data: LoginBean?) : Event("event_staff")
