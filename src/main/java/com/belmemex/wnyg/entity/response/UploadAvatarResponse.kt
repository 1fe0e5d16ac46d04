/*
 * Holds upload result fields; only picUrl, prefix and sort are non-null.
 */
package com.belmemex.wnyg.entity.response

data class UploadAvatarResponse(
    val picSmallUrl: String?,
    val picUrl: String,
    val prefix: String,
    val sort: Int,
    val mp3Url: String?
)
