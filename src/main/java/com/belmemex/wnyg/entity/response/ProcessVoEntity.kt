/*
 * Holds one process entry, where only mobile, name and time are non-null, with an optional nested
 * AppraiseVo of rating fields.
 */
package com.belmemex.wnyg.entity.response

data class ProcessVoEntity(
    val appraiseVo: AppraiseVo?,
    val content: String?,
    val date: String?,
    val mobile: String,
    val name: String,
    val picUrls: List<String>?,
    val state: String?,
    val time: String,
    val title: String?
) {
    /**
     * isExpand is its only var, so it can change in place; as a data-class property it feeds
     * equals and hashCode, so flipping it changes equality.
     */
    data class AppraiseVo(
        var isExpand: Boolean,
        val result: String?,
        val resultAttitude: String?,
        val resultCapability: String?,
        val resultSpeed: String?,
        val resultUpdatedContent: String,
        val resultUpdatedCount: String,
        val resultUpdatedTime: String,
        val reviewContent: String,
        val reviewResult: String?,
        val reviewResultAttitude: String?,
        val reviewResultCapability: String?,
        val reviewResultSpeed: String?,
        val reviewTime: String
    )

}
