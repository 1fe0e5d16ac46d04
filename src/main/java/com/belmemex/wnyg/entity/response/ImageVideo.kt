/*
 * Pairs a nullable file name with a nullable file path.
 */
package com.belmemex.wnyg.entity.response

data class ImageVideo(
    val fileName:String?,
    val filePath: String?
)
