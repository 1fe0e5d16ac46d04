/*
 * Holds the extension, name, path, size and URL returned for an uploaded image.
 */
package com.belmemex.wnyg.entity.response

data class TaskUploadImageResponse(
    val ext: String,
    val name: String,
    val path: String,
    val size: Long,
    val url: String
)
