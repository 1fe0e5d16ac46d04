/*
 * Bulletin counters from the server; each one may be null, so callers need a default.
 */
package com.belmemex.wnyg.entity.response

class InformationBulletinCountBean(
    val copySendCount: Int?,
    val doingCount: Int?,
    val finishCount: Int?,
    val mainSendCount: Int?,
    val readCount: Int?,
    val unreadCount: Int?
)
