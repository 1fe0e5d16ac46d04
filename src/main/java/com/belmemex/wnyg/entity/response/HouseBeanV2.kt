/*
 * Represents one house as a tree node whose children list feeds childNode. Helpers turn the
 * completion rate, status code and patrol flag into display text or a boolean, falling back to
 * empty or zero values when data is missing.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.pelmeza.basecore.entity.response.AppDictionary
import com.chad.library.adapter.base.entity.node.BaseNode
import java.math.BigDecimal
import java.math.RoundingMode

class HouseBeanV2(
        val projectId: String?,
        val communityId: String?,
        val houseId: String?,
        val floor: Int?,
        val unitId: String?,
        val unitName: String?,
        val parentsName: String?,
        val fullName: String?,
        val houseName: String?,
        // 业主姓名
        @SerializedName(value = "ownerName", alternate = ["houseUserRealName"])
        val ownerName: String?,
        // 业主手机号
        val ownerPhone: String?,
        // 房屋状态
        val houseStatus: String?,
        val usage: String?,
        /**
         * 巡检状态
         * null 未巡检
         * ‘1’：已巡检
         */
        var patrolState: String?,
        // 完成率
        val completeRate: Double?,

        var taskId: String?,
        var children: List<HouseBeanV2>?
) : BaseNode(), Cloneable {

    /**
     * Expanded flag kept on the instance, separate from the constructor data.
     */
    var isExpend: Boolean = false

    fun completeRateShow(): String {
        val value = completeRate ?: 0.toDouble()

        BigDecimal(value.toString()).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toString()
        // The rate is a fraction times 100, rounded half-up to two decimals: 0.12345 gives
        // "12.35%", and null gives "0.00%".
        return BigDecimal(value.toString()).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toString() + "%"
    }

    /**
     * Builds a fresh list from children on each read, so edits to it do not reach children; it is
     * null when children is null.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return children?.toMutableList()
    }

    /**
     * 获取房间全称
     */
    fun houseFullName(): String {
        return fullName ?: ""
    }

    /**
     * 房屋状态
     */
    fun houseStatusShow(): String {
        // Matches houseStatus against the HOUSE_STATUS dictionary values; a missing dictionary
        // level or no match yields "".
        return AppDictionary.getBean()?.HOUSE_STATUS?.items?.firstOrNull { it.value == houseStatus }?.name

                ?: ""
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): HouseBeanV2 {
        // Object.clone makes a shallow copy, so the clone shares the children list.
        return super.clone() as HouseBeanV2
    }

    /**
     * True only when patrolState is exactly "1"; null counts as not patrolled.
     */
    fun patrolStateValue() = TextUtils.equals(patrolState, "1")
}
