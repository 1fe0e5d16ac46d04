package com.belmemex.wnyg.entity.response

data class RentalConfig(
    val comeFrom: List<String>
) {

    /**
     * Nested without inner, so a Common never refers to a RentalConfig. Its comeFrom is separate
     * from RentalConfig.comeFrom.
     */
    data class Common(
        val archStructure: List<String>,
        val archType: List<String>,
        val category: List<String>,
        val clientStatus: List<String>,
        val clientTags: List<String>,
        val comeFrom: List<String>,
        val decorationLevel: List<String>,
        val direction: List<String>,
        val facilityType: List<String>,
        val fields: Fields,
        val gasSupply: List<String>,
        val heatingSupply: List<String>,
        val leasePayWay: List<String>,
        val ownershipType: List<String>,
        val ownershipYear: List<String>,
        val payWay: List<String>,
        val purpose: List<String>,
        val saleStatus: List<String>,
        val seeHouseTime: List<String>,
        val specialType: List<String>,
        val supporting: List<String>,
        val tags: List<String>,
        val type: List<String>
    ) {

        /**
         * Holds one String per key, where Common holds a List<String> of options. It also carries
         * keys that Common has no list for: clientLevel, communityType, powerSupply,
         * sourcePicTitle and waterSupply.
         */
        data class Fields(
            val archStructure: String,
            val archType: String,
            val category: String,
            val clientLevel: String,
            val clientStatus: String,
            val clientTags: String,
            val comeFrom: String,
            val communityType: String,
            val decorationLevel: String,
            val direction: String,
            val facilityType: String,
            val gasSupply: String,
            val heatingSupply: String,
            val leasePayWay: String,
            val ownershipType: String,
            val ownershipYear: String,
            val payWay: String,
            val powerSupply: String,
            val purpose: String,
            val saleStatus: String,
            val seeHouseTime: String,
            val sourcePicTitle: String,
            val specialType: String,
            val supporting: String,
            val tags: String,
            val type: String,
            val waterSupply: String
        )

        data class FloorRange(
            val f: String,
            val t: String
        )

        /**
         * Same name/type shape as KeyCodeType and KeyDateType, but a separate type, so they can't
         * be used in place of each other.
         */
        data class KeyApproveStatu(
            val name: String,
            val type: String
        )

        data class KeyCodeType(
            val name: String,
            val type: String
        )

        data class KeyDateType(
            val name: String,
            val type: String
        )

    }

}
