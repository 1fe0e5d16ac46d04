/*
 * Holds one optional search term, null when built without arguments.
 */
package com.belmemex.wnyg.entity.request

data class TrackListRequest(val search: String? = null)
