/*
 * Models a deal-tracking detail response. Nested data classes hold the agencies, the people
 * sharing the commission, the client, the parties to the deal and the photos. Computed properties
 * turn raw fields into display text: a price with a unit, a rental period, a confirmation label
 * and a numeric status level. These are recomputed from the constructor values on every read. The
 * only mutable state is distributableAmount, which is assigned from outside and rounded when read.
 */
package com.belmemex.wnyg.entity.response

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class TrackDetailResponse(
    val agencies: List<Agency>,
    val agreementNo: String,
    val assigners: List<Assigner>,//参与分佣代理信息
    val assignersInfo: AssignersInfo,//参与分佣人员集合
    val otherAssignersInfo: AssignersInfo,
    val bargainSource: BargainSource,
    val client: Client,
    val closedAt: String?,//到期日期
    val description: String? = "",//备注
    val fixturedAt: String,//签单日期
    val id: Int,
    val isPass: String,//是否权证确认
    val orgName: String,//经纪公司
    val pics: List<Pic>,//出租委托书照片
    val ratedPrice: String,//出租价格
    val receivableCommission: Double,//应收佣金
    val ratioCommission: Double,//按比例计算的佣金
    val restCommission: Double,//剩余佣金
    val paidCommission: Double,//已收佣金
    val source: Source,//归属信息
    val startAt: String,//开始日期
    val status: String,//状态
    val stopAt: String,//结束时间
    val type: String//客源类型
) {
    data class Agency(
        val commission: Double,
        val type: String
    )

    data class AssignersInfo(
        val assigners: List<Assigner>,//代理
        val allRatio: Double,//员工分佣占比
        val allCommission: Double//员工分佣总金额
    )

    data class Assigner(
        val agentName: String,//联系人姓名
        val category: String,//角色名称
        val commission: Double,//金额
        val isJoinedAssign: Boolean,
        val orgName: String,//部门名称
        val ratio: Double//占比
    )

    data class Client(
        val clientName: String,//联系人姓名
        val comeFrom: String,//来源
        val id: Int,
        val mobile: Mobile,
        val uuid: String
    ) {
        data class Mobile(
            val mobile: String
        )
    }

    data class Payment(
        val paidCommission: Double,
        val receivableCommission: Double
    )

    data class Pic(
        val link: String
    )

    data class Source(
        val id: Int,
        val sourceArea: String,
        val title: String,
        val uuid: String
    )

    data class BargainSource(
        val common: Owner,
        val consignor: Owner,
        val owner: Owner
    ) {
        data class Owner(
            val address: String? = "",
            val cardType: String,
            val idcard: String,
            val name: String?,
            val phone: String,
            val type: String,
            val uuid: String? = null,
            val comeFrom: String? = null
        )
    }

    /**
     * Uses Kotlin's default Double text, so 1500.0 gives "1500.0" with no rounding or grouping.
     */
    val benifit: String get() = "${receivableCommission}"
    /**
     * The backing field keeps whatever is assigned; only the getter rounds.
     */
    var distributableAmount: Double = 0.0
        get() {
            // The "##0.00" pattern rounds to two decimals with DecimalFormat's default half-even
            // mode, so 3.14159 reads back as 3.14.
            val df = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.ROOT))
            return df.format(field).toDouble()
        }
    /**
     * Only an exact "已通过" gives "已确认"; any other value, including an empty one, gives "未确认".
     */
    val pass: String
        get() =
            if (isPass == "已通过") "已确认" else "未确认"

    // 状态对应的等级
    val getStatusLevel: Int
        get() {
            // "退单" and "未审核" share level 4, and "已提报" and "已审核" share level 2; any unlisted status
            // falls through to 3.
            return when (status) {
                "退单" -> 4
                "未提报" -> 1
                "未审核" -> 4
                "已提报" -> 2
                "已审核" -> 2
                else -> 3
            }
        }

    val price: String
        get() {
            val sb = StringBuilder()
            // A substring match, so any type containing "租赁" is priced per month.
            if (type.contains("租赁")) {
                sb.append(ratedPrice).append("元/月")
            } else {
                sb.append(ratedPrice).append("元")
            }
            return sb.toString()
        }

    val rentalDate: String
        get() {
            val sb = StringBuilder()
            //出租期间
            sb.append(if (startAt.length >= 10) startAt.take(10) else "--")
            sb.append("至")
            sb.append(if (stopAt.length >= 10) stopAt.take(10) else "--")
            return sb.toString()
        }
}
