/*
 * Guide file entry in a form response, with its name, type, URL and media type.
 */
package com.taltatix.quality_internal.entity.response

class QualityInternalFormGuideFileBean(
    val fileName: String?,
    val fileType: String?,
    val fileUrl: String?,
    val mediaType: String?
)
