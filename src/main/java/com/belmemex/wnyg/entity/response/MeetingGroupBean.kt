/*
 * Kotlin model for a notification group, holding its id and name.
 */
package com.belmemex.wnyg.entity.response

class MeetingGroupBean(
    /**
     * 通知组id
     */
    val groupId: String?,

    /**
     * 通知组名称
     */
    val groupName: String?,
)
