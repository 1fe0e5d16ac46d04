/*
 * Defines the house-switch event, posting the source value `from`.
 */
package com.belmemex.wnyg.event

import com.pelmeza.basecore.event.Event

/**
 * 房屋切换 事件通知
 */
data class HouseInfoEvent(val from: Int) : Event("event_house_info") {

    companion object

}
