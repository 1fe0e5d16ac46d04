/*
 * Describes a nested configuration tree as immutable Kotlin data classes with no behaviour of
 * their own, so each value is set once through a constructor and then only read through
 * properties. RentalConfig is the root and owns Common, NewBargainTypeRatio, ViewOrg and several
 * small records, and Common in turn owns most of the small record types. Because every class is a
 * data class, equals, hashCode, toString, copy and the componentN functions work field by field
 * down the whole tree. No property is nullable, so whatever builds an instance must supply a value
 * for every parameter at every level.
 */
package com.belmemex.wnyg.entity.response

/**
 * Every parameter is a non-null val, so a changed config can only be made with copy, and two
 * configs are equal only when all nested lists and objects are equal element by element.
 * bargainTypeRatio is a List<Any>, so its elements have no fixed type and must be checked and cast
 * before use.
 */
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
     * The backtick-quoted data property is still read as amountComputeType.data, and its elements
     * are typed Any, so their shape is not checked at compile time. diffSet is a String here, the
     * same type as NewBargainTypeRatio.diffSet.
     */
    data class AmountComputeType(
        val `data`: List<Any>,
        val diffSet: String,
        val useFor: Boolean
    )

    /**
     * ratio is a String here while BargainRatio.ratio is an Int, so code that compares or adds
     * ratios from both lists has to convert one side first, and a non-numeric String would make
     * that conversion fail.
     */
    data class BargainPerformance(
        val category: String,
        val ratio: String
    )

    /**
     * Same category and ratio pair as BargainPerformance, but with an Int ratio that can be used
     * in arithmetic directly.
     */
    data class BargainRatio(
        val category: String,
        val ratio: Int
    )

    /**
     * Each bargain type carries its own list of Require pairs, which may be empty; from outside
     * this file the nested type is named RentalConfig.BargainType.Require.
     */
    data class BargainType(
        val name: String,
        val require: List<Require>,
        val type: String
    ) {
        /**
         * Both key and value are plain Strings, so any numeric or boolean meaning has to be parsed
         * by the reader.
         */
        data class Require(
            val key: String,
            val value: String
        )
    }

    /**
     * Most properties are plain List<String>, others use the record types declared inside this
     * class, and fields and traceStatus are single objects rather than lists. clientReportType is
     * the only List<Any> here, so its elements need a type check before use.
     */
    data class Common(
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
    ) {
        // f and t are both Strings, so any numeric use needs parsing first. FloorRange,
        // SourceSalePrice, SourceSalePriceSingle, SourceSalePriceUpgrade and RentPriceUpgrade have
        // the same f and t shape but are separate types, so an instance of one cannot be passed
        // where another is expected.
        data class ArchSquareRange (
            val f: String,
            val t: String,
        )

        // BargainRequired and BargainSponsorType share the key and name shape, and data-class
        // equality compares both fields, so two entries with the same key but different names are
        // not equal.
        data class BargainRequired (
            val key: String,
            val name: String,
        )

        data class BargainSponsorType (
            val key: String,
            val name: String,
        )

        data class BasicSalaryDateType (
            val name: String,
            val type: String,
        )

        // Uses alias with name instead of name with type; SourceDateType has the same alias and
        // name layout.
        data class ClientDateType (
            val alias: String,
            val name: String,
        )

        data class ClientScheduleType (
            val name: String,
            val type: String,
        )

        // ClientTraceType and ClientTraceTypeUpgrade have identical fields but are distinct types,
        // so a List of one cannot be assigned to a property typed with the other.
        data class ClientTraceType (
            val name: String,
            val type: String,
        )

        data class ClientTraceTypeUpgrade (
            val name: String,
            val type: String,
        )

        // Unlike the rest of Common, each property here is a single String rather than a list.
        // Several names match list properties of Common, such as archType and payWay, but nothing
        // in this class ties a Fields entry to the list of the same name.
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

        // The one-line declarations from here on are equivalent to the multi-line ones above; only
        // layout differs.
        data class OnlyStatu(val name: String, val type: String)

        data class ScheduleType(
            val name: String,
            val type: String
        )

        data class SourceSalePrice(val f: String, val t: String)

        data class SourceSalePriceSingle(val f: String, val t: String)

        data class SourceScheduleType(
            val name: String,
            val type: String
        )

        data class SourceTraceType(val name: String, val type: String)

        data class SourceDateType(val alias: String, val name: String)

        // TraceStatus is one object with three String properties rather than a list of records, so
        // adding a status means adding a constructor parameter, which changes every constructor
        // call and the componentN order.
        data class TraceStatus(val finished: String, val invalid: String, val ready: String)

        data class TraceType(val name: String, val type: String)

        data class TrailClientTraceType(val name: String, val type: String)

        data class TrailSourceTraceType(val name: String, val type: String)

        data class SourceSalePriceUpgrade(val f: String, val t: String)

        data class ScheduleDateType(val key: String, val name: String)

        data class OnlyDateType(val name: String, val type: String)

        data class RentPriceUpgrade(val f: String, val t: String)

        // WarrantDate21c and WarrantDateCommon share the dateType and name layout, while
        // WarrantSearch uses codeType instead of dateType.
        data class WarrantDate21c(
            val dateType: String,
            val name: String
        )

        data class WarrantDateCommon(
            val dateType: String,
            val name: String
        )

        data class WarrantSearch(
            val codeType: String,
            val name: String
        )
    }

    /**
     * lockRatio and diffSet reuse names from RentalConfig and AmountComputeType, but each entry
     * keeps its own values, so the lockRatio of an entry can differ from the top-level lockRatio.
     */
    data class NewBargainTypeRatio(
        val data: Data,
        val diffSet: String,
        val lockRatio: Boolean,
        val typeClass: String,
        val typeName: String
    ) {
        /**
         * notOnly and only have the same outer shape of client, source and sum, but their inner
         * types differ, as described on each class.
         */
        data class Data(
            val notOnly: NotOnly,
            val only: Only
        ) {
            /**
             * sum is a String here while Only.sum is Any, so code that handles both groups has to
             * treat sum differently. Both client and source ratios are Any and need a type check
             * before arithmetic.
             */
            data class NotOnly(
                val client: List<Client>,
                val source: List<Source>,
                val sum: String
            ) {
                /**
                 * This Client is a different type from Only.Client even though both have category
                 * and ratio, so outside code must qualify it, for example as
                 * RentalConfig.NewBargainTypeRatio.Data.NotOnly.Client.
                 */
                data class Client(
                    val category: String,
                    val ratio: Any
                )

                data class Source(
                    val category: String,
                    val ratio: Any
                )
            }

            /**
             * Client ratios here are Int but source ratios stay Any. For example, client ratios 30
             * and 70 add to 100 directly, while each source ratio must be checked and cast first.
             */
            data class Only(
                val client: List<Client>,
                val source: List<Source>,
                val sum: Any
            ) {
                data class Client(
                    val category: String,
                    val ratio: Int
                )

                data class Source(
                    val category: String,
                    val ratio: Any
                )
            }
        }
    }

    /**
     * orgIds can hold any number of Int ids, including none, while orgName is a single String.
     */
    data class ViewOrg(
        val ifAgent: Boolean,
        val orgIds: List<Int>,
        val orgName: String
    )
}
