/*
 * Data class body whose level is "0" unless passed explicitly.
 */
package com.belmemex.wnyg.entity.request

data class ReportRequest(
    val dealer: String,
    val pictureVos: List<String>?,
    val reason: String,
    val typeId: String,
    val voiceUrl: String?,
    val level: String = "0"
)
