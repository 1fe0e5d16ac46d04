/*
 * Mutable guide query state that is shared app-wide through BusinessGuideLiveData; type and search
 * may be null.
 */
package com.belmemex.wnyg.observable

data class BusinessGuideData(
    var field: String,
    var order: String,
    var type: String?,
    var search: String? = null
)
