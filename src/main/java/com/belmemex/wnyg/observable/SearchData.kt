/*
 * Search type and text, both non-null with defaults, carried by HouseSourceSearchLiveData.
 */
package com.belmemex.wnyg.observable

data class SearchData(
    var type: String = "",
    var search: String = ""
)
