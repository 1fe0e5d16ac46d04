/*
 * Data class with a single avatar string; equality compares only it.
 */
package com.belmemex.wnyg.entity.request

data class UploadAvatarV2(val avatar: String)
