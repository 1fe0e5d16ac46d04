/*
 * Check item with a mutable type code starting at -1; isSingleChoose is true only for 1, and
 * canEdit always returns true.
 */
package com.belmemex.wnyg.entity.response

class InspectionTaskCheckItemSingleChooseBean {
    var type=-1
    fun isSingleChoose() = type ==1
    fun canEdit() = true
}
