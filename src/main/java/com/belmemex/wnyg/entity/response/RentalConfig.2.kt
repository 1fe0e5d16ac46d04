package com.belmemex.wnyg.entity.response

/**
 * Plain class, not a data class, so two instances are equal only if they are the same object, and
 * there is no copy(). To change a field, build a new instance. Both lists are read-only through
 * this type and may be empty.
 */
class RentalConfig(
    val bargainType: List<BargainType>,
    val comeFrom: List<String>
){
    /**
     * Data class, so two entries with equal name, type and require lists are equal and collapse to
     * one in a set. require is a List, so it keeps its order and can hold the same key more than
     * once.
     */
    data class BargainType(
        val name: String,
        val require: List<Require>,
        val type: String
    ) {
        /**
         * One key/value pair held as plain strings. Nothing here parses or checks either value.
         */
        data class Require(
            val key: String,
            val value: String
        )
    }

    /**
     * Every property is a required constructor parameter, and many share the type List<String>, so
     * swapping two of them still compiles. Pass arguments by name. fields and traceStatus hold a
     * single object rather than a list. clientReportType is List<Any>, so each element must be
     * type-checked before use. As a plain class, instances compare only by identity.
     */
    class Common(
        val acArchType: List<String>,
        val acClientStatus: List<String>,
        val acCommunityType: List<String>,
        val acLeasePayWay: List<String>,
        val acPayWay: List<String>,
        val announcementStatus: List<String>,
        val applyStatus: List<String>,
        val approveStatus: List<String>,
        val archSquareRange: List<ArchSquareRange>,
        val archStructure: List<String>,
        val archType: List<String>,
        val asSaleStatus: List<String>,
        val balconyAdd: List<String>,
        val bargainArea: List<String>,
        val bargainCodeType: List<String>,
        val bargainComeFrom: List<String>,
        val bargainDateType: List<String>,
        val bargainRequired: List<BargainRequired>,
        val bargainSaleType: List<String>,
        val bargainSponsorType: List<BargainSponsorType>,
        val bargainStatus: List<String>,
        val bargainStatusNew: List<String>,
        val bargainType: List<String>,
        val basicSalaryApproveStatus: List<String>,
        val basicSalaryDateType: List<BasicSalaryDateType>,
        val basicSalaryPayStatus: List<String>,
        val basicSalaryWorkStatus: List<String>,
        val callObj: List<String>,
        val category: List<String>,
        val clientBrainPower: List<String>,
        val clientDateType: List<ClientDateType>,
        val clientReportType: List<Any>,
        val clientScheduleType: List<ClientScheduleType>,
        val clientStatus: List<String>,
        val clientSupporting: List<String>,
        val clientTags: List<String>,
        val clientTraceType: List<ClientTraceType>,
        val clientTraceTypeUpgrade: List<ClientTraceTypeUpgrade>,
        val clockStatus: List<String>,
        val comeFrom: List<String>,
        val decorationLevel: List<String>,
        val depositCodeType: List<String>,
        val depositDateType: List<String>,
        val depositSaleType: List<String>,
        val depositStatus: List<String>,
        val direction: List<String>,
        val ecArchType: List<String>,
        val ecClientStatus: List<String>,
        val ecCommunityType: List<String>,
        val ecLeasePayWay: List<String>,
        val ecPayWay: List<String>,
        val esSaleStatus: List<String>,
        val exceptedTime: List<String>,
        val facilityType: List<String>,
        val fields: Fields,
        val floorRange: List<FloorRange>,
        val gasSupply: List<String>,
        val hallAdd: List<String>,
        val heatingSupply: List<String>,
        val keyApproveStatus: List<KeyApproveStatu>,
        val keyCodeType: List<KeyCodeType>,
        val keyDateType: List<KeyDateType>,
        val keyOperatorType: List<String>,
        val keyStatus: List<String>,
        val kitchenAdd: List<String>,
        val leasePayWay: List<String>,
        val level: List<String>,
        val liftNumberAdd: List<String>,
        val onlyApproveStatus: List<String>,
        val onlyApproveStatusNew: List<String>,
        val onlyDateType: List<OnlyDateType>,
        val onlyStatus: List<OnlyStatu>,
        val ownershipType: List<String>,
        val ownershipYear: List<String>,
        val payWay: List<String>,
        val purpose: List<String>,
        val rentPriceUpgrade: List<RentPriceUpgrade>,
        val roomAdd: List<String>,
        val roomRange: List<String>,
        val saleStatus: List<String>,
        val scheduleDateType: List<ScheduleDateType>,
        val scheduleType: List<ScheduleType>,
        val seeHouseTime: List<String>,
        val sourceBrainPower: List<String>,
        val sourceCredit: List<String>,
        val sourceDateType: List<SourceDateType>,
        val sourceOnlyHouse: List<String>,
        val sourceReportType: List<String>,
        val sourceSalePrice: List<SourceSalePrice>,
        val sourceSalePriceSingle: List<SourceSalePriceSingle>,
        val sourceSalePriceUpgrade: List<SourceSalePriceUpgrade>,
        val sourceScheduleType: List<SourceScheduleType>,
        val sourceTaxDate: List<String>,
        val sourceTraceType: List<SourceTraceType>,
        val specialType: List<String>,
        val supporting: List<String>,
        val tags: List<String>,
        val toiletAdd: List<String>,
        val traceObj: List<String>,
        val traceOrganization: List<String>,
        val traceStatus: TraceStatus,
        val traceType: List<TraceType>,
        val trailClientTraceType: List<TrailClientTraceType>,
        val trailSourceTraceType: List<TrailSourceTraceType>,
        val type: List<String>,
        val warrantAllStatus: List<String>,
        val warrantDate21c: List<WarrantDate21c>,
        val warrantDateCommon: List<WarrantDateCommon>,
        val warrantSearch: List<WarrantSearch>,
        val warrantStatus: List<String>
    )
}
