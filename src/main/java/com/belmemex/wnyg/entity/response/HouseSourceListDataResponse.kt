/*
 * Holds one house-source list entry as a tree of data classes: the listing itself, plus nested
 * records for its agency house, key, assigners, tags, owner, business and district. A few helper
 * methods turn the listing's own fields into display text: a floor label, a follow-up date, a
 * superscript square-metre unit, a trimmed price and an open-person label. Each helper reads only
 * immutable constructor values and never changes state, so the helpers can be called in any order
 * and any number of times. Fields typed Any are carried along but never read by these helpers.
 */
package com.belmemex.wnyg.entity.response

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import com.pelmeza.basecore.util.DateUtil

/**
 * Only followedAt, highPrice, leasePrice, price and priceUnit are declared nullable. Every other
 * field is non-null, so the helpers below use floorName, totalFloor and assigners without null
 * checks.
 */
data class HouseSourceListDataResponse (
        val agencyHouse: AgencyHouse,
        val agencyHouseId: Int,
        val archSquare: String,
        val assigners: List<Assigner>,
        val bookMark: Boolean,
        val business: Business,
        val businessId: Int,
        val category: String,
        val cityId: Int,
        val clickNum: Int,
        val closeReason: String,
        val comeFrom: String,
        val commentNum: Int,
        val communityId: Int,
        val communityName: String,
        val communityType: String,
        val companyId: Int,
        val cover: String,
        val createdAt: String,
        val credit: String,
        val deletedAt: Any,
        val depositBy: Any,
        val depositStatus: Any,
        val description: Any,
        val descriptionKey: Any,
        val discussedAt: Any,
        val discussedNum: Int,
        val district: District,
        val districtId: Int,
        val districtName: String,
        val doorName: String,
        val exceptedTime: String,
        val fineAgentTracedAt: Any,
        val floorName: String,
        val floorNameNum: Int,
        val followedAt: String?,
        val followedNum: Int,
        val highPrice: String?,
        val id: Int,
        val ifCkdhTraceConfig: Boolean,
        val imgUrl: String,
        val intro: Any,
        val isFull: Boolean,
        val isOrderIntrust: Int,
        val isOrderOnly: Int,
        val isPanorama: Boolean,
        val isReportError: Int,
        val isSkTrace: Int,
        val isSun: Boolean,
        val isSurvey: Int,
        val isTop: Any,
        val isUrgent: Boolean,
        val isVerified: Boolean,
        val isView: Boolean,
        val isWeiyi: Boolean,
        val key: Key,
        val laiyuan: String,
        val lastCalledAt: String,
        val lastOpenedAt: String,
        val leaseArea: Any,
        val leaseFollowedAt: Any,
        val leaseOpenAt: Any,
        val leasePayWay: String,
        val leasePrice: String?,
        val leasePriceDiff: String,
        val leaseStatus: String,
        val leaseWay: Any,
        val level: String,
        val lockedAgentId: Any,
        val lockedAt: Any,
        val lockedDescription: String,
        val lockedWay: Any,
        val lockedagent: Any,
        val loushuUrl: String,
        val lowLeasePrice: String,
        val lowPrice: String,
        val mobileDecode: Any,
        val noTax: Boolean,
        val noTaxTwo: Any,
        val onlyHouse: String,
        val openAt: String,
        val openPerson: String,
        val owner: Owner,
        val ownerId: Int,
        val panorama: Any,
        val panoramaStatus: Boolean,
        val panoramaUrl: String,
        val payWay: String,
        val price: String?,
        val priceUnit: String?,
        val principalFollowedAt: Any,
        val privateSummary: String,
        val rateStar: String,
        val realStatus: String,
        val requirement: Any,
        val ridgepoleName: String,
        val roomType: String,
        val saleFollowedAt: String,
        val salePriceDiff: String,
        val saleStatus: String,
        val seeHouseTime: String,
        val seenAt: String,
        val seenNum: Int,
        val shareNum: Int,
        val sourceLock: Any,
        val status: String,
        val summary: Any,
        val tags: Tags,
        val taxDate: String,
        val title: Any,
	    val totalFloor: String,
        val unitPrice: String,
        val unityName: String,
        val updatedAt: String,
        val uuid: String,
        val vrLink: Any,
        val vrRelation: Any,
        val webLeaseSourceId: Any,
        val webSaleSourceId: Any,
        val wxUrl: String
) {
    // Several flags here repeat top-level names with different types: isSkTrace is Int at the top
    // level and Boolean here, and isTop is Any at the top level and Boolean here. Read the one you
    // need from the right level.
    data class Tags(
            val credit: Boolean,
            val ifInOnly: Boolean,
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
            val onlyHouse: String,
            val taxDate: String
    )

    data class Owner(
            val id: Int,
            val username: String
    )

    data class Business(
            val id: Int,
            val name: String
    )

    data class District(
            val id: Int,
            val name: String
    )

    data class Assigner(
            val category: String,
            val createdAt: String,
            val id: Int,
            val orgFull: String
    )

    // A key record carries both the nested agent and placeOrg objects and their plain ids
    // (agentId, placeOrgId) side by side. Nothing here checks that the ids and the objects agree.
    data class Key(
            val agent: Agent,
            val agentId: Int,
            val approveStatus: String,
            val displayAt: String,
            val id: Int,
            val keyDate: String,
            val keyNumber: String,
            val orgId: Int,
            val placeOrg: PlaceOrg,
            val placeOrgId: Int,
            val sourceId: Int,
			val status: String
    ) {
        data class Agent(
				val id: Int,
				val name: String,
				val orgId: Int,
				val unreadGuidePages: List<String>,
				val url: String
        )

        data class PlaceOrg(
				val id: Int,
				val layer: Any,
				val name: String
        )
    }

    data class AgencyHouse(
            val archSquare: String,
            val archStructure: String,
            val archType: String,
            val communityType: String,
            val decorationLevel: String,
            val deliveryAt: Int,
            val direction: String,
            val doorName: String,
            val farmingRidgepole: Any,
            val farmingUnity: Any,
            val floorName: String,
            val floorNameNum: Int,
            val hall: Int,
            val id: Int,
            val ridgepole: Ridgepole,
            val ridgepoleId: Int,
            val ridgepoleName: String,
            val room: Int,
	        val saleStatus: Any,
	        val sourceId: Any,
	        val totalFloor: String,
			val unityId: Int,
            val unityName: String,
            val usedSquare: String
    ) {
        /**
         * Each unity stores its own ridgepoleId alongside the parent's id. The link is duplicated,
         * not enforced.
         */
        data class Ridgepole(
                val hasUnity: Int,
                val id: Int,
                val unities: List<Unity>
        ) {
            data class Unity(
                    val id: Int,
                    val ridgepoleId: Int
            )
        }
    }

    data class Score(
            val data: Data,
            val id: Int,
            val sourceId: Int,
            val value: String
    ) {
        data class Data(
                val auxiliaryFacility: Any,
                val daylighting: Any,
                val decoration: Any,
                val green: Any,
                val houseType: Any,
                val internalFacility: Any,
                val score: Any,
                val traffic: Any,
                val wide: Any
        ) {
            data class AvgScore(
                    val avg: Double,
                    val count: Int,
                    val sum: Int
            )
        }
    }

    data class SourcePic(
            val agentId: Int,
            val createdAt: String,
            val height: Int,
            val id: Int,
            val isCover: Boolean,
            val leng: Int,
            val name: String,
            val orgId: Int,
            val sourceId: Int,
            val square: Any,
            val status: String,
            val summary: String,
            val surveyId: Int,
            val title: String,
            val traceId: Int,
            val url: String,
            val width: Int
    )

    // Joins the two floor strings as they are, with no number parsing. For example, floorName "5"
    // and totalFloor "18" give " | 5/18层". The leading " | " separates this text from whatever
    // precedes it.
    fun floor() = " | ${floorName}/${totalFloor}层"

    // TextUtils.isEmpty is true for both null and "", so either case yields a single space rather
    // than an empty string. Any other value is reformatted by DateUtil.switchFormat to FORMAT_YMD.
    fun followAtDate(): String {
        return if (TextUtils.isEmpty(followedAt)) {
            " "
        } else {
            DateUtil.switchFormat(followedAt, DateUtil.FORMAT_YMD)
        }
    }

    // Builds the unit "m²" as styled text. It depends on no field, so every instance returns the
    // same result.
    fun m2(): SpannableString {
        val span = SpannableString("m2")
        span.apply {
            // The range 1 to 2 covers only the character "2". SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge of that range from picking up the style.
            setSpan(RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Superscript raises the "2" that the previous span shrank to half size. Together the
            // two spans render the squared unit.
            setSpan(SuperscriptSpan(),1,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    // Turns price into display text. Null gives "". Whole numbers lose their decimal part:
    // "120.00" becomes 120.0 and then "120". Other values keep Double's own formatting: "95.5"
    // stays "95.5".
    fun price(): String {
        if (price == null) {
            return ""
        }
        val oldPrice = price.toDouble()
        // floor(x) == x holds only for whole values. Only those go through toLong, which drops the
        // ".0" that Double.toString would print.
        return if (Math.floor(oldPrice) == oldPrice) {
            oldPrice.toLong().toString() + ""
        } else {
            oldPrice.toString() + ""
        }
    }

    // 按类型拿到出售或出租开盘人
    fun saleOpenAssigners(type: String): String {
        // Takes the first assigner whose category is exactly "sale_open". If none matches, agent
        // is null.
        val agent = assigners.find { it.category == "sale_open" }?.orgFull
        // Both lookups run on every call, whichever type is passed. The unused result is simply
        // discarded.
        val leaseAgent = assigners.find { it.category == "lease_open" }?.orgFull
        // Only the exact string "出售" selects the sale label; any other type, including an empty
        // one, gives the lease label. A missing orgFull is inserted by string templates as the
        // text "null", for example "出租开盘人：null".
        return if (type == "出售") {
            "出售开盘人：${agent}"
        } else {
            "出租开盘人：${leaseAgent}"
        }
    }
}
