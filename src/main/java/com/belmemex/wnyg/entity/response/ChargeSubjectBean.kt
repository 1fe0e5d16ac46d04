/*
 * Holds one charge item as a Serializable object, with a project id and a save time set after
 * construction.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class ChargeSubjectBean(
    var chargeItemCode: String?,
    val chargeItemId: String?,
    val chargeItemLevel: String?,
    var chargeItemName: String?
) : Serializable {

    var projectId: String? = null
    var saveTime: Long? = null
    /**
     * Leaves projectId out of the printed form.
     */
    override fun toString(): String {
        return "ChargeSubjectBean(chargeItemCode=$chargeItemCode, chargeItemId=$chargeItemId, chargeItemLevel=$chargeItemLevel, chargeItemName=$chargeItemName, saveTime=$saveTime)"
    }

}
