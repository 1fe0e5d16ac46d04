package com.belmemex.wnyg.entity.request

/**
 * Feedback submission body: content and phone are required, while attachments may be null.
 */
data class FeedbackRequest(
    val attachments: List<String>?,
    val content: String,
    val phone: String
)
