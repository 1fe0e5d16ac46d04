/*
 * Immutable follow-up record whose two computed properties turn the raw traceType and status codes
 * into display labels, recomputed on each read.
 */
package com.belmemex.wnyg.entity.response

data class RentalFollowListResponse(
    val agent: String,
    val agentOrg: String,
    val content: String,
    val datetime: String,
    val id: Int,
    val isTop: Boolean,
    val star: Int,
    val status: String,
    val traceButton: List<String>,
    val traceListButton: List<String>,
    val traceType: String,
    val trackableType: String
) {

    /**
     * Maps each known code to a fixed Chinese label by exact, case-sensitive match; an unknown
     * code such as "kk" or "XX" yields an empty string rather than null.
     */
    val trackTypeStr get() = when(traceType) {
        "KK" -> "空看"
        "DK" -> "带看"
        "SK" -> "实勘"
        "HFGJ" -> "回访"
        "DKHF" -> "带看回访"
        "BF" -> "拜访"
        "CS" -> "磋商"
        "DH" -> "录音电话"
        "JD" -> "接待"
        "PK" -> "陪看"
        "QT" -> "其他"
        "WT" -> "委托"
        "CKDH" -> "查看电话"
        "CKFY" -> "查看房源"
        "PTDH" -> "普通电话"
        "RCWH" -> "日常维护"
        "YZHD" -> "业主回电"
        "YZJD" -> "业主进店"
        "ZLSH" -> "助理审核"
        else -> {
            ""
        }
    }

    /**
     * Same rule as trackTypeStr: "ready" gives its label, while any unlisted status gives "".
     */
    val statusStr get() = when(status) {
        "finished" -> "有效"
        "ready" -> "待审核"
        "invalid" -> "无效"
        else -> ""
    }

}
