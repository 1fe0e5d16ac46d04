/*
 * Immutable record of an uploaded file's ext, name, path, size and url.
 */
package com.pelmeza.basecore.entity.response

data class TaskUploadImageResponse(
    val ext: String,
    val name: String,
    val path: String,
    val size: Long,
    val url: String
)
