/*
 * Describes one attached media file by its type, URL and sort position.
 */
package com.taltatix.quality.entity.response

import java.io.Serializable

class QualityTaskPicBean(val mediaType: String?, val url: String, val sort: Int?) : Serializable
