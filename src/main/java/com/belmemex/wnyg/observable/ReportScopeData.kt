/*
 * Not a data class, so equality is by identity and toString is written by hand.
 */
package com.belmemex.wnyg.observable

class ReportScopeData {
    var query: String? = null
    var type: String? = null

    override fun toString(): String {
        return "ReportScopeData(query=$query, type=$type)"
    }
}
