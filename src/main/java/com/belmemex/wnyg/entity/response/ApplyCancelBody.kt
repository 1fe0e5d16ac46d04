/*
 * Holds a single mutable reason string for a cancel application.
 */
package com.belmemex.wnyg.entity.response

data class ApplyCancelBody(
    var reason:String
)
