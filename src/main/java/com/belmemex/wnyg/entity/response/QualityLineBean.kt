/*
 * Serializable pair holding a line's name and value.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class QualityLineBean : Serializable {
    var lineName: String? = null
    var lineValue: String? = null
}
