package com.belmemex.wnyg.entity.response

data class RentalConfig(
    val agencyFeeType: List<String>,
    val agentPosition: Boolean,
    val amountComputeType: AmountComputeType,
    val assignFeeType: List<String>,
    val bargainPerformance: List<BargainPerformance>,
    val bargainRatio: List<BargainRatio>,
    val bargainType: List<BargainType>,
    val bargainTypeRatio: List<Any>,
    val buyRatio: Int,
    val comeFrom: List<String>,
    val common: Common,
    val isSpecialLocal: Boolean,
    val leaseRatio: Int,
    val lockRatio: Boolean,
    val newBargainTypeRatio: List<NewBargainTypeRatio>,
    val onlyTypes: List<String>,
    val otherCommissionReasons: List<String>,
    val paymentFeeType: List<String>,
    val selectAgent: Boolean,
    val selectDepartment: Boolean,
    val view: String,
    val viewAgent: Boolean,
    val viewDepartment: Boolean,
    val viewOrg: ViewOrg
) {
    /**
     * data holds elements typed as Any, so callers must check and cast each one before use.
     */
    data class AmountComputeType(
        val `data`: List<Any>,
        val diffSet: String,
        val useFor: Boolean
    )

    /**
     * ratio is a String here but an Int in BargainRatio, so values from the two lists need parsing
     * before they can be compared.
     */
    data class BargainPerformance(
        val category: String,
        val ratio: String
    )

    data class BargainRatio(
        val category: String,
        val ratio: Int
    )

}
