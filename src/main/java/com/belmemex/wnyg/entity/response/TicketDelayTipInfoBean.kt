/*
 * Carries a delay tip as nullable text: count, duration and position names.
 */
package com.belmemex.wnyg.entity.response

class TicketDelayTipInfoBean (

    val delayCount: String?,
    val delayDuration: String?,
    val positionNames: String?
)
