/*
 * Describes one media file by type, url and sort position, all nullable.
 */
package com.taltatix.quality_internal.entity.request

class QualityInternalFileBody {
    var mediaType: String? = null
    var url: String? = null
    var sort: Int? = null
}
