/*
 * Check item variant with no state, whose canEdit always returns true.
 */
package com.belmemex.wnyg.entity.response

class InspectionTaskCheckItemOtherBean {
    fun canEdit() = true
}
