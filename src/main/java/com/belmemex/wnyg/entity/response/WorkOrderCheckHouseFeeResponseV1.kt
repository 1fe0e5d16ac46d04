/*
 * Reports whether a house owes fees, together with its owner; feeResult treats a missing owing
 * flag as not owing.
 */
package com.belmemex.wnyg.entity.response

class WorkOrderCheckHouseFeeResponseV1(
    val owing: Boolean?,
    val houseId: String?,
    val houseName: String?,
    val ownerUser: OwnerUserBean?,
) {


    /**
     * 欠费true  不欠费 false
     */
    fun feeResult(): Boolean {

        return owing ?: return false

    }

    class OwnerUserBean(
        val userId: String?,
        val realName: String?,
        val phone: String?,
        val desensitizePhone: String?,
    )
}
