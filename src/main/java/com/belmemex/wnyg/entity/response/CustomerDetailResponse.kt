/*
 * Holds one customer's detail record and derives display strings for its fields. Each derived
 * property reads only the fields of this object, with no shared state, so the properties can be
 * read in any order. Lists are joined with "、", and a missing value becomes the placeholder "暂无"
 * or an empty string. Numeric ranges come from nested f/t string pairs: both bounds give "f-t",
 * one bound adds an above or below suffix. The nested data classes carry the raw sub-objects that
 * those properties read.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

data class CustomerDetailResponse(
    val ageRange: AgeRange,
    val agentName: String,
    val archType: MutableList<String>,
    val archsqureRange: ArchsqureRange?,
    val assigners: MutableList<RentalHouseDetailResponse.Assigner>,
    val bookMark: Int,
    val businesses: MutableList<String>,
    val classId: Int,
    val clientLevel: String = "暂无",
    val clientStatus: String = "暂无",

    val clientTags: ClientTags?,
    val comeFrom: String,
    val communityType: String?,
    val decorationLevel: MutableList<String>,
    val description: String = "无",
    val direction: MutableList<String>,
    val district: MutableList<String>,
    val entryName: String,
    val floorRange: FloorRange?,
    val followedAt: String,
    val gender: String,
    val id: Int,
    val ifCkdhTraceConfig: Boolean,
    val ifShowSharers: Boolean,
    val lastSeeHouseTime: String,
    val leasePayWay: MutableList<String>,
    val mobiles: MutableList<Mobile>,
    val name: String,
    val payWay: MutableList<String>?,
    val permissions: Permissions,
    val priceRange: PriceRange?,
    val priceUnit: String,
    val protectorName: String,
    val purpose: String = "暂无",
    val sharers: List<Any>,
    val stage: String,
    val stages: MutableList<Stage>,
    val structure: Structure?,
    val supporting: MutableList<String>,
    val tags: Tags,
    val traceNum: Int,
    val traces: MutableList<Trace>,
    val type: String,
    val unckdhUuids: List<Any>,
    val uuid: String
) {
    /**
     * Tests the list, not its contents, so a list holding one empty string yields "" rather than
     * "暂无".
     */
    val directionString: String
        get() = if (direction.isNotEmpty()) {
            direction.joinToString("、")
        } else {
            "暂无"
        }

    /**
     * The blank test runs on the joined text. Blank-only entries like [" "] fall back to "暂无", but
     * ["", ""] joins to "、" and is returned as is.
     */
    val districtString: String
        get() {
            return  district.joinToString("、").takeIf { it.isNotBlank() }?:"暂无"
        }

   /**
    * Shares its name with the clientStatus property. The default "暂无" covers only an omitted
    * constructor argument, while this function also maps an empty or whitespace-only status to
    * "暂无".
    */
   fun clientStatus(): String {
           return clientStatus.takeIf { it.isNotBlank() }?:"暂无"
       }


    /**
     * Empty strings count as missing bounds, the same as null. Example: f="100", t="" gives "100"
     * + priceUnit + "以上". With no priceRange, or both bounds missing, the result is "" rather than
     * "暂无".
     */
    val priceString: String
        get() {
            return when {
                // The null check on priceRange lets the compiler smart-cast it in this branch and
                // the next two.
                priceRange != null && !priceRange.f.isNullOrEmpty() && !priceRange.t.isNullOrEmpty() ->
                    priceRange.f + "-" + priceRange.t + priceUnit

                priceRange != null && !priceRange.f.isNullOrEmpty() && priceRange.t.isNullOrEmpty() ->
                    priceRange.f + priceUnit + "以上"

                priceRange != null && priceRange.f.isNullOrEmpty() && !priceRange.t.isNullOrEmpty() ->
                    priceRange.t + priceUnit + "以下"

                else -> ""
            }
        }

    /**
     * ageRange is non-nullable, so it is read without a null check; only its bounds may be
     * missing. Example: f=null, t="10" gives "10年以下". Both bounds missing gives "暂无".
     */
    val age: String
        get() {
            return when {
                !ageRange.f.isNullOrEmpty() && !ageRange.t.isNullOrEmpty() ->
                    ageRange.f + "-" + ageRange.t + "年"

                !ageRange.f.isNullOrEmpty() && ageRange.t.isNullOrEmpty() ->
                    ageRange.f + "年以上"

                ageRange.f.isNullOrEmpty() && !ageRange.t.isNullOrEmpty() ->
                    ageRange.t + "年以下"

                else -> "暂无"
            }
        }

    /**
     * The branch depends on type: "求购" reads the nullable payWay, and every other value reads
     * leasePayWay. Null and empty lists both give "暂无".
     */
    val payWayString: String
        get() {
            return when (type) {
                "求购" -> if (payWay.isNullOrEmpty()) "暂无" else payWay.joinToString("、")
                else -> if (leasePayWay.isEmpty()) "暂无" else leasePayWay.joinToString("、")
            }
        }

    /**
     * Joins supporting with "、", or gives "暂无" when the list is empty.
     */
    val pt: String
        get() = if (supporting.isNotEmpty()) {
            supporting.joinToString("、")
        } else {
            "暂无"
        }

    /**
     * Uses the same list-emptiness rule as directionString, so a list of empty strings yields ""
     * rather than "暂无".
     */
    val archTypeString: String
        get() = if (archType.isNotEmpty()) {
            archType.joinToString("、")
        } else {
            "暂无"
        }

    /**
     * Applies the joined-text blank check, with the same behaviour as districtString.
     */
    val businessesString: String
        get() = businesses.joinToString("、").takeIf { it.isNotBlank() } ?: "暂无"

    /**
     * Appends "㎡" to the bounds. Example: f="50", t="90" gives "50-90㎡". A null archsqureRange, or
     * both bounds missing, gives "".
     */
    val archsqureString: String
        get() {
            return when {
                archsqureRange != null && !archsqureRange.f.isNullOrEmpty() && !archsqureRange.t.isNullOrEmpty() ->
                    archsqureRange.f + "-" + archsqureRange.t + "㎡"

                archsqureRange != null && !archsqureRange.f.isNullOrEmpty() && archsqureRange.t.isNullOrEmpty() ->
                    archsqureRange.f + "㎡以上"

                archsqureRange != null && archsqureRange.f.isNullOrEmpty() && !archsqureRange.t.isNullOrEmpty() ->
                    archsqureRange.t + "㎡以下"

                else -> ""
            }
        }

    /**
     * Same bound logic with the "层" suffix. Example: f="", t="20" gives "20层以下". Unlike the price
     * and area strings, the fallback here is "暂无".
     */
    val floor: String
        get() {
            return when {
                floorRange != null && !floorRange.f.isNullOrEmpty() && !floorRange.t.isNullOrEmpty() ->
                    floorRange.f + "-" + floorRange.t + "层"

                floorRange != null && !floorRange.f.isNullOrEmpty() && floorRange.t.isNullOrEmpty() ->
                    floorRange.f + "层以上"

                floorRange != null && floorRange.f.isNullOrEmpty() && !floorRange.t.isNullOrEmpty() ->
                    floorRange.t + "层以下"

                else -> "暂无"
            }
        }

    val decoration: String
        get() = if (decorationLevel.isNotEmpty()) {
            decorationLevel.joinToString("、")
        } else {
            "暂无"
        }

    /**
     * Passes communityType through unchanged; only null becomes "暂无", so an empty string stays
     * empty.
     */
    val wy: String
        get() = communityType ?: "暂无"

    /**
     * Reads only structure.r. A null structure, a null r, or both r bounds missing gives "".
     */
    val structureString: String
        get() {
            return when {
                structure != null && structure.r != null && !structure.r.f.isNullOrEmpty() && !structure.r.t.isNullOrEmpty() ->
                    structure.r.f + "-" + structure.r.t + "室"

                structure != null && structure.r != null && !structure.r.f.isNullOrEmpty() && structure.r.t.isNullOrEmpty() ->
                    structure.r.f + "室以上"

                structure != null && structure.r != null && structure.r.f.isNullOrEmpty() && !structure.r.t.isNullOrEmpty() ->
                    structure.r.t + "室以下"

                else -> ""
            }
        }

    /**
     * Reads only structure.t and adds "间". Its fallback is "" while toilet's is "暂无", even though
     * both use the same suffix.
     */
    val hallString: String
        get() {
            return when {
                structure != null && structure.t != null && !structure.t.f.isNullOrEmpty() && !structure.t.t.isNullOrEmpty() ->
                    structure.t.f + "-" + structure.t.t + "间"

                structure != null && structure.t != null && !structure.t.f.isNullOrEmpty() && structure.t.t.isNullOrEmpty() ->
                    structure.t.f + "间以上"

                structure != null && structure.t != null && structure.t.f.isNullOrEmpty() && !structure.t.t.isNullOrEmpty() ->
                    structure.t.t + "间以下"

                else -> ""
            }
        }

    /**
     * Reads only structure.w. Example: f="1", t=null gives "1间以上". Fields c and y of Structure are
     * not read by any property here.
     */
    val toilet: String
        get() {
            return when {
                structure != null && structure.w != null && !structure.w.f.isNullOrEmpty() && !structure.w.t.isNullOrEmpty() ->
                    structure.w.f + "-" + structure.w.t + "间"

                structure != null && structure.w != null && !structure.w.f.isNullOrEmpty() && structure.w.t.isNullOrEmpty() ->
                    structure.w.f + "间以上"

                structure != null && structure.w != null && structure.w.f.isNullOrEmpty() && !structure.w.t.isNullOrEmpty() ->
                    structure.w.t + "间以下"

                else -> "暂无"
            }
        }

    /**
     * Builds the label only from clientTags; the separate tags field is not consulted.
     */
    val tag: String
        get() {
            // Each set flag appends its label plus "、", always in the order a, e, s, u. Example:
            // a=true, s=true gives "全款、地铁房、", which is trimmed below to "全款、地铁房".
            var tag = ""
            clientTags?.let {
                if (it.a) {
                    tag += "全款、"
                }
                if (it.e) {
                    tag += "学区房、"
                }
                if (it.s) {
                    tag += "地铁房、"
                }
                if (it.u) {
                    tag += "急切、"
                }
            }
            // An empty result means clientTags was null or no flag was set, so "暂无" is returned.
            return if (TextUtils.isEmpty(tag)) {
                "暂无"
            } else {
                // Removes only the single trailing separator left by the last appended label.
                tag.removeSuffix("、")
            }
        }

    /**
     * Not read by any derived property in this class; clientTags drives the tag text instead.
     */
    data class Tags(
        val approveStatus: Boolean,
        val fullAmount: Boolean,
        val isEducation: Boolean,
        val isSharer: Boolean,
        val isSubway: Boolean,
        val isUrgent: Boolean,
        val privateStatus: Boolean
    )


    data class AgeRange(
        val f: String?,
        val t: String?
    )

    data class ArchsqureRange(
        val f: String?,
        val t: String?
    )

    /**
     * The defaults let each flag be false when it is omitted at construction. The tag property
     * maps each flag to the label shown in its comment.
     */
    data class ClientTags(
        val a: Boolean = false,// 全款
        val e: Boolean = false,// 学区房
        val s: Boolean = false,// 地铁房
        val u: Boolean = false// 急切
    )

    data class FloorRange(
        val f: String?,
        val t: String?
    )

    data class Mobile(
        val clientPhoneId: Int,
        val gender: String,
        val ifCall: Boolean,
        val ifViewClientName: Boolean,
        val mobile: String,
        val mobileType: String,
        val phone: String,
        val phoneAttr: String,
        val username: String
    ) {
        /**
         * Upper-casing applies only to the "F" comparison, so both "f" and "F" match. The two
         * Chinese values must match exactly.
         */
        fun isFemale(): Boolean {
            return gender.uppercase() == "F" || gender == "女" || gender == "女士"
        }
    }

    data class Permissions(
        val ifCSharerAdd: Boolean,
        val ifCSharerDel: Boolean,
        val ifCreateSk: Boolean,
        val ifEdit: Boolean,
        val ifEditMessage: String,
        val ifEditStage: Boolean,
        val ifMobile: Boolean,
        val ifMobileMessage: String,
        val ifRemindAdd: Boolean,
        val ifRemindMessage: String,
        val ifSchedule: Boolean,
        val ifScheduleMessage: String,
        val ifSourceClientReturn: Boolean,
        val ifTrace: Boolean,
        val ifTraceMessage: String,
        val ifViewClientName: Boolean,
        val ifViewMobile: Boolean,
        val ifViewMobileMessage: String,
        val ifViewTrace: Boolean,
        val ifViewTraceMessage: String
    )

    data class PriceRange(
        val f: String?,
        val t: String?
    )

    data class Stage(
        val isDone: Boolean,
        val type: String
    )

    /**
     * Each nested class is an f/t pair of optional string bounds, read the same way as the
     * top-level ranges.
     */
    data class Structure(
        val c: C?,
        val r: R?,
        val t: T?,
        val w: W?,
        val y: Y?
    ) {
        data class C(val f: String?, val t: String?)

        data class R(val f: String?, val t: String?)
        data class T(val f: String?, val t: String?)
        data class W(val f: String?, val t: String?)
        data class Y(val f: String?, val t: String?)
    }


    /**
     * A plain record of one trace entry in the traces list; no property in this class reads its
     * fields.
     */
    data class Trace(
        val agentId: Int,
        val clientId: Int,
        val description: String,
        val finishedAt: String,
        val id: Int,
        val inviterableId: Int,
        val inviterableType: String,
        val trackableId: Int,
        val trackableType: String,
        val type: String
    )
}
