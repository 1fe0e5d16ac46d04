/*
 * Wraps one track-list row and derives display values from raw fields: a numeric level from
 * status, a confirmation label, a price with its unit, and start and stop dates reformatted with a
 * "--" fallback.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.util.DateUtils2

data class TrackListDataResponse(
    val agentStatus: String,
    val agreementNo: String,
    val closedAt: String?,
    val community: String,
    val createdAt: String,
    val fixturedAt: String,
    val id: String,
    val is21c: Boolean,
    val isPass: String = "",
    val leaseStatus: Any? = null,
    val orgName: String,
    val paidCommission: String,
    val permission: Permission,
    val ratedPrice: String,
    val receivableCommission: String,
    val startAt: String? = "",
    val status: String,
    val stopAt: String? = "",
    val type: String,
    val warrant: Warrant
) {
    data class Permission(val ifApprove: Boolean,val ifConfirm:Boolean, val ifDelete: Boolean,val ifReapprove:Boolean, val ifReject: Boolean)

    data class Warrant(
        val warrantEndAt: String = "--",
        val warrantStatus: String = "--"
    )

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isOpen = false
    //【退单】【未审核】状态是4，【已审核】【已提报】状态是2，【未提报】状态是1，其他是3
    val getStatusLevel: Int
        get() {
            // For example, status "已提报" gives 2, and any unlisted status, including an empty one,
            // gives 3.
            when (status) {
                "退单" -> return 4
                "已审核" -> return 2
                "已提报" -> return 2
                "未审核" -> return 4
                "未提报" -> return 1
                else -> return 3
            }
        }

    /**
     * Only the exact value "已通过" counts as confirmed, so the default empty string yields "未确认".
     */
    val pass: String // 是否已确认
        get() = if (isPass == "已通过") "已确认" else "未确认"


    /**
     * 带单位的金额，租赁类按月计
     */
    val price: String
        get() = if (type.contains("租赁")) ratedPrice + "元/月" else ratedPrice + "元"

    fun startAt(): String {
        // Converts from DATE_PATTERN to DATE_TIME_FORMAT, and shows "--" whenever convertFormat
        // returns null.
        return DateUtils2.convertFormat(startAt, DateUtils2.DATE_PATTERN, DateUtils2.DATE_TIME_FORMAT) ?: "--"
    }

    fun stopAt(): String {
        return DateUtils2.convertFormat(stopAt, DateUtils2.DATE_PATTERN, DateUtils2.DATE_TIME_FORMAT) ?: "--"
    }
}
