/*
 * Carries an SMS template code and its text; both may be null.
 */
package com.taltatix.ticket.entity.response

class WorkOrderReserveSmsTemplateBean(
        val templateCode: String?,
        val sms: String?

)
