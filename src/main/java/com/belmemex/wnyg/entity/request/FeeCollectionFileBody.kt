/*
 * Describes one file by url, name and media type; all start null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionFileBody {
    var url: String? = null
    var name: String? = null
    var mediaType: String? = null
}
