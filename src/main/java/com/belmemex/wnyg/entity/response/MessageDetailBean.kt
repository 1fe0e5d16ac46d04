/*
 * One message's content, ids, parties, send time and title; only content is nullable.
 */
package com.belmemex.wnyg.entity.response

class MessageDetailBean(
        val content: String?,
        val dataId: String,
        val fromUserId: String,
        val id: String,
        val sendAt: String,
        val templateId: String,
        val title: String,
        val toUserId: String
)
