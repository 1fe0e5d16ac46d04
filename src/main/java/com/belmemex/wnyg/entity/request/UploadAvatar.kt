/*
 * Immutable request carrying a required, non-null picture URL for an avatar.
 */
package com.belmemex.wnyg.entity.request

data class UploadAvatar(
    val picUrl: String,
)
