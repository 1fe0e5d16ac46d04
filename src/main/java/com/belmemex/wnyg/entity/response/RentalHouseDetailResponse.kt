/*
 * Holds the detail record for one rental house listing as a nested set of immutable data classes,
 * one class per nested object in the response. Most fields are stored as received, and the nested
 * classes only carry values. A few zero-argument functions share a name with a nullable or status
 * property and return display-ready text: a fixed placeholder when the value is null or empty,
 * otherwise the value itself or a composed string. Callers read the raw value through the property
 * and the display form by calling the same name with parentheses.
 */
package com.belmemex.wnyg.entity.response

/**
 * Every constructor parameter except supporting has no default, so an instance can only be built
 * with all of them supplied; supporting defaults to null when omitted.
 */
data class RentalHouseDetailResponse(
    val address: String,
    val archSquare: Int,
    val archStructure: String,
    val archType: String,
    val assigners: List<Assigner>,
    val balcony: Int,
    val bookMark: Int,
    val callers: List<Any>,
    val category: String,
    val comeFrom: String,
    val commentNum: Int,
    val communityCtype: String,
    val communityElevator: String?,
    val communityId: Int,
    val communityName: String,
    val communityPicCover: String,
    val communityPicNum: Int,
    val communityScopeMessage: String,
    val communityType: String,
    val communityUnitPrice: Int,
    val contacts: List<Contact>,
    val credit: String?,
    val customRoles: List<CustomRole>,
    val decorationLevel: String,
    val deliveryAt: String?,
    val direction: String,
    val districtName: String,
    val doorDetail: String,
    val doorDetailInfo: String,
    val editPics: List<EditPic>?,
    val exceptedTime: String,
    val firstOpenPerson: String,
    val firstOpenPersonId: Int,
    val followedAt: String,
    val gasSupply: String,
    val hall: Int,
    val heatingSupply: String,
    val id: Int,
    val ifCkdhTraceConfig: Boolean,
    val ifCkfyTraceConfig: Boolean,
    val isCallOwner: Boolean,
    val isLocked: Boolean,
    val isNewVersion: Boolean,
    val isPanorama: Boolean,
    val isRegister: Boolean,
    val isShowPriceDiff: Boolean,
    val isShowTxSchedules: Boolean,
    val isSourceLockOpen: Boolean,
    val keyPerson: String,
    val keyPersonDate: KeyPersonDate,
    val keyPersonId: Int,
    val kitchen: Int,
    val latestComment: String,
    val leaseHouseNum: Int,
    val leasePrice: Int,
    val leaseOpenId: String,
    val leaseOpenPerson: String,
    val leasePayWay: String,
    val leasePriceDiff: Int,
    val leaseStatus: String,
    val level: String,
    val loan: Int,
    val lockWay: String,
    val mobiles: List<Mobile>,
    val newDescription: Boolean,
    val onlyPerson: String,
    val onlyPersonDate: OnlyPersonDate,
    val onlyPersonId: Int,
    val openAt: String,
    val openPerson: String,
    val ownershipType: String,
    val ownershipYear: String?,
    val panoramaStatus: Boolean,
    val panoramaUrl: String,
    val permissions: Permissions,
    val posCox: String,
    val posCoy: String,
    val price: Int,
    val pricePreM2: String,
    val priceTrend: PriceTrend,
    val priceUnit: String,
    val protectorPerson: String,
    val protectorPersonId: String,
    val rateStar: String,
    val room: Int,
    val roomType: String,
    val saleHouseNum: Int,
    val saleOpenId: String,
    val salePayWay: String,
    val salePriceDiff: String,
    val saleStatus: String,
    val seeHouseTime: String?,
    val skTraceNum: Int,
    val sourceLock: String,
    val sourceLockMaxTime: String,
    val summary: Any,
    val supporting: List<String>? = null,
    val surveyAgentTitle: String,
    val surveyCanAdd: Boolean,
    val surveyCreatedAt: String,
    val surveyId: Int,
    val surveyMessage: Any,
    val tags: Tags,
    val taxDate: String,
    val toilet: Int,
    val totalFloor: String,
    val traceNum: Int,
    val txSchedulesCount: Int,
    val unckdhUuids: List<Any>,
    val unckfyUuids: Any,
    val uuid: String,
    val verifyPerson: String,
    val verifyPersonId: Int
){
    // Kotlin lets a function share a property's name. isNullOrEmpty smart-casts the property to
    // non-null in the else branch, so the result is a non-null String.
    fun communityElevator() = if (communityElevator.isNullOrEmpty()) "暂无" else communityElevator
    // A null or empty credit becomes a fixed placeholder. Any other value is returned with a fixed
    // suffix appended, so the raw credit text is never returned on its own.
    fun credit() = if (credit.isNullOrEmpty()) "无抵押" else "${credit}抵押"
    // Returns the string "0", not a number, when deliveryAt is missing, so callers always get
    // text.
    fun deliveryAt() = if (deliveryAt.isNullOrEmpty()) "0" else deliveryAt
    // Maps null to an empty string, so callers can concatenate the result without a null check.
    fun ownershipYear() = if (ownershipYear.isNullOrEmpty()) "" else ownershipYear
    // Chooses by exact string equality on category. Only the one literal selects saleStatus; every
    // other category, including an unexpected or empty one, falls through to leaseStatus.
    fun saleStatus() = if (category == "出售") {
        saleStatus
    } else {
        leaseStatus
    }
    fun seeHouseTime() = if (seeHouseTime.isNullOrEmpty()) "暂无" else seeHouseTime


    // Each assigner carries its own Date object. dateType is nullable while the other fields are
    // required.
    data class Assigner(
        val agentId: Int,
        val avatar: String,
        val category: String,
        val date: Date,
        val dateType: String?,
        val id: Int,
        val mobile: String,
        val name: String,
        val org: String
    ) {
        /**
         * Holds a timestamp as text plus timezone details. Unlike KeyPersonDate and
         * OnlyPersonDate, its date may be null.
         */
        data class Date(
            val date: String?,
            val timezone: String,
            val timezoneType: Int
        ){
            /**
             * Keeps only the first 10 characters. A 19-character value returns its first 10, and
             * an 11-character value does the same. Null, empty, or anything of 10 characters or
             * fewer returns an empty string, including an exactly 10-character value that would
             * already fit.
             */
            fun date() = if (date.isNullOrEmpty() || date.length < 11) "" else date.substring(0, 10)
        }
    }
    // Has the same fields as Mobile plus sex. The two lists are kept as separate types.
    data class Contact(
        val ifViewMobile: Boolean,
        val mainNum: Boolean,
        val mobile: String,
        val relation: String,
        val sex: String,
        val type: String,
        val username: String
    )
    data class CustomRole(
        val delete: Boolean,
        val edit: Boolean,
        val has: Boolean,
        val type: String
    )
    // Groups pictures under one title and summary. height, width and length apply to the group as
    // a whole, not to each Pic.
    data class EditPic(
        val height: Int,
        val length: Int,
        val pics: List<Pic>,
        val summary: String,
        val title: String,
        val width: Int
    ) {
        /**
         * isCover marks the picture flagged as a cover within its group.
         */
        data class Pic(
            val id: Int,
            val isCover: Boolean,
            val url: String
        )
    }
    // Same shape as Assigner.Date, but date is non-null and there is no trimming helper.
    data class KeyPersonDate(
        val date: String,
        val timezone: String,
        val timezoneType: Int
    )
    data class Mobile(
        val ifViewMobile: Boolean,
        val mainNum: Boolean,
        val mobile: String,
        val relation: String,
        val type: String,
        val username: String
    )
    // Same shape as KeyPersonDate, kept as a distinct type for onlyPersonDate.
    data class OnlyPersonDate(
        val date: String,
        val timezone: String,
        val timezoneType: Int
    )
    // Most boolean flags here pair with a String message field, for example ifEdit with
    // ifEditMessage. Code reading a flag can show the matching message alongside it.
    data class Permissions(
        val addPanorama: Boolean,
        val deletePanorama: Boolean,
        val ifCreateSk: Boolean,
        val ifEdit: Boolean,
        val ifEditMessage: String,
        val ifLockCan: Boolean,
        val ifLockCancelCan: Boolean,
        val ifLockCancelMessage: String,
        val ifLockMessage: String,
        val ifMobile: Boolean,
        val ifMobileMessage: String,
        val ifRemindAdd: Boolean,
        val ifRemindMessage: String,
        val ifReport: Boolean,
        val ifReportMessage: String,
        val ifSchedule: Boolean,
        val ifScheduleMessage: String,
        val ifShowHideRidgepoleEye: Boolean,
        val ifSourceClientReturn: Boolean,
        val ifTrace: Boolean,
        val ifTraceMessage: String,
        val ifViewMobile: Boolean,
        val ifViewTrace: Boolean,
        val ifViewTraceMessage: String,
        val isUploadVr: Boolean,
        val openVr: Boolean
    )
    // Splits price history into two series. cjPrice is left untyped, while wtPrice has typed
    // points.
    data class PriceTrend(
        val cjPrice: CjPrice,
        val wtPrice: WtPrice
    ) {
        data class CjPrice(
            val rent: List<Any>,
            val sale: List<Any>
        )
        /**
         * Rent and Sale have identical fields but separate types. Each point is a dateValue label
         * with a Double price, unlike the Int prices on the outer class.
         */
        data class WtPrice(
            val rent: List<Rent>,
            val sale: List<Sale>
        ) {
            data class Rent(
                val dateValue: String,
                val price: Double
            )
            data class Sale(
                val dateValue: String,
                val price: Double
            )
        }
    }
    data class SaleOpenDate(
        val date: String,
        val timezone: String,
        val timezoneType: Int
    )
    // The flags in this class are separate from the outer isLocked and taxDate fields, which
    // appear again here.
    data class Tags(
        val credit: Boolean,
        val ifPic: Boolean,
        val isGold: Boolean,
        val isGoldOrange: Boolean,
        val isGoldPurple: Boolean,
        val isHot: Boolean,
        val isIntrust: Boolean,
        val isKey: Boolean,
        val isLocked: Boolean,
        val isOnly: Boolean,
        val isOnlyOrange: Boolean,
        val isOnlyPurple: Boolean,
        val isSchool: Boolean,
        val isSettingOrderTag: Boolean,
        val isSkTrace: Boolean,
        val isSubway: Boolean,
        val isTop: Boolean,
        val isWeituoOrange: Boolean,
        val isWeituoPurple: Boolean,
        val noTax: Boolean,
        val onlyHouse: String?,
        val taxDate: String
    ){
        /**
         * Uses the same null-or-empty placeholder rule as the outer seeHouseTime(), so the result
         * is always non-null text.
         */
        fun onlyHouse() = if (onlyHouse.isNullOrEmpty()) "暂无" else onlyHouse
    }
}
