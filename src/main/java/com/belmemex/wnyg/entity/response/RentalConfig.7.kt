package com.belmemex.wnyg.entity.response

/**
 * Both properties are private, so only this class and its generated equals, hashCode, toString and
 * copy see them. Common is not a property here but a separate nested type.
 */
data class RentalConfig (
    private val bargainType: List<BargainType>,
    private val comeFrom: List<String>,
) {

    /**
     * Nested, not inner, so an instance holds no reference to a RentalConfig and is built on its
     * own. Every property is private, so outside code can neither read the lists nor destructure
     * them. The generated equals, hashCode, toString and copy still cover all of them. Each list
     * is non-null by type but may be empty. clientReportType is List<Any>, so its elements must be
     * type-checked before use. fields and traceStatus are single values, not lists.
     */
    data class Common (
        private val acArchType: List<String>,
        private val acClientStatus: List<String>,
        private val acCommunityType: List<String>,
        private val acLeasePayWay: List<String>,
        private val acPayWay: List<String>,
        private val announcementStatus: List<String>,
        private val applyStatus: List<String>,
        private val approveStatus: List<String>,
        private val archSquareRange: List<RentalConfig.Common.ArchSquareRange>,
        private val archStructure: List<String>,
        private val archType: List<String>,
        private val asSaleStatus: List<String>,
        private val balconyAdd: List<String>,
        private val bargainArea: List<String>,
        private val bargainCodeType: List<String>,
        private val bargainComeFrom: List<String>,
        private val bargainDateType: List<String>,
        private val bargainRequired: List<RentalConfig.Common.BargainRequired>,
        private val bargainSaleType: List<String>,
        private val bargainSponsorType: List<RentalConfig.Common.BargainSponsorType>,
        private val bargainStatus: List<String>,
        private val bargainStatusNew: List<String>,
        private val bargainType: List<String>,
        private val basicSalaryApproveStatus: List<String>,
        private val basicSalaryDateType: List<RentalConfig.Common.BasicSalaryDateType>,
        private val basicSalaryPayStatus: List<String>,
        private val basicSalaryWorkStatus: List<String>,
        private val callObj: List<String>,
        private val category: List<String>,
        private val clientBrainPower: List<String>,
        private val clientDateType: List<RentalConfig.Common.ClientDateType>,
        private val clientReportType: List<Any>,
        private val clientScheduleType: List<RentalConfig.Common.ClientScheduleType>,
        private val clientStatus: List<String>,
        private val clientSupporting: List<String>,
        private val clientTags: List<String>,
        private val clientTraceType: List<RentalConfig.Common.ClientTraceType>,
        private val clientTraceTypeUpgrade: List<RentalConfig.Common.ClientTraceTypeUpgrade>,
        private val clockStatus: List<String>,
        private val comeFrom: List<String>,
        private val decorationLevel: List<String>,
        private val depositCodeType: List<String>,
        private val depositDateType: List<String>,
        private val depositSaleType: List<String>,
        private val depositStatus: List<String>,
        private val direction: List<String>,
        private val ecArchType: List<String>,
        private val ecClientStatus: List<String>,
        private val ecCommunityType: List<String>,
        private val ecLeasePayWay: List<String>,
        private val ecPayWay: List<String>,
        private val esSaleStatus: List<String>,
        private val exceptedTime: List<String>,
        private val facilityType: List<String>,
        private val fields: Fields,
        private val floorRange: List<FloorRange>,
        private val gasSupply: List<String>,
        private val hallAdd: List<String>,
        private val heatingSupply: List<String>,
        private val keyApproveStatus: List<KeyApproveStatu>,
        private val keyCodeType: List<KeyCodeType>,
        private val keyDateType: List<KeyDateType>,
        private val keyOperatorType: List<String>,
        private val keyStatus: List<String>,
        private val kitchenAdd: List<String>,
        private val leasePayWay: List<String>,
        private val level: List<String>,
        private val liftNumberAdd: List<String>,
        private val onlyApproveStatus: List<String>,
        private val onlyApproveStatusNew: List<String>,
        private val onlyDateType: List<OnlyDateType>,
        private val onlyStatus: List<OnlyStatu>,
        private val ownershipType: List<String>,
        private val ownershipYear: List<String>,
        private val payWay: List<String>,
        private val purpose: List<String>,
        private val rentPriceUpgrade: List<RentPriceUpgrade>,
        private val roomAdd: List<String>,
        private val roomRange: List<String>,
        private val saleStatus: List<String>,
        private val scheduleDateType: List<ScheduleDateType>,
        private val scheduleType: List<ScheduleType>,
        private val seeHouseTime: List<String>,
        private val sourceBrainPower: List<String>,
        private val sourceCredit: List<String>,
        private val sourceDateType: List<SourceDateType>,
        private val sourceOnlyHouse: List<String>,
        private val sourceReportType: List<String>,
        private val sourceSalePrice: List<SourceSalePrice>,
        private val sourceSalePriceSingle: List<SourceSalePriceSingle>,
        private val sourceSalePriceUpgrade: List<SourceSalePriceUpgrade>,
        private val sourceScheduleType: List<SourceScheduleType>,
        private val sourceTaxDate: List<String>,
        private val sourceTraceType: List<SourceTraceType>,
        private val specialType: List<String>,
        private val supporting: List<String>,
        private val tags: List<String>,
        private val toiletAdd: List<String>,
        private val traceObj: List<String>,
        private val traceOrganization: List<String>,
        private val traceStatus: TraceStatus,
        private val traceType: List<TraceType>,
        private val trailClientTraceType: List<TrailClientTraceType>,
        private val trailSourceTraceType: List<TrailSourceTraceType>,
        private val type: List<String>,
        private val warrantAllStatus: List<String>,
        private val warrantDate21c: List<WarrantDate21c>,
        private val warrantDateCommon: List<WarrantDateCommon>,
        private val warrantSearch: List<WarrantSearch>,
        private val warrantStatus: List<String>,
    ) {

        // f and t are kept as raw strings; nothing here parses them or relates one to the other,
        // so blank values pass through.
        data class ArchSquareRange (
            val f: String,
            val t: String,
        )

        // Equality compares key and name together, so entries sharing a key but differing in name
        // are unequal. The lists do not reject duplicates.
        data class BargainRequired (
            val key: String,
            val name: String,
        )

        // Same key/name shape as BargainRequired but a distinct type, so an instance never equals
        // a BargainRequired with the same values.
        data class BargainSponsorType (
            val key: String,
            val name: String,
        )

        // Positional construction and destructuring rely on name coming before type.
        data class BasicSalaryDateType (
            val name: String,
            val type: String,
        )

        // The second field is alias rather than type, so this cannot share handling written for
        // the name/type classes.
        data class ClientDateType (
            val alias: String,
            val name: String,
        )

        // Same name/type shape as BasicSalaryDateType, yet equal values in different classes still
        // compare unequal.
        data class ClientScheduleType (
            val name: String,
            val type: String,
        )

        // Distinct from ClientTraceTypeUpgrade despite identical fields, so the two lists are
        // never interchangeable.
        data class ClientTraceType (
            val name: String,
            val type: String,
        )

        data class ClientTraceTypeUpgrade (
            val name: String,
            val type: String,
        )

    }


}
