/*
 * Holds the filters for a house search by project, management area, period and keyword, where
 * selectType carries one of the three codes in the companion object; the companion also turns
 * those codes into labelled options for a picker.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import com.belmemex.wnyg.entity.response.NameAndValueBean

class PayCalledHouseRequest {

    var projectId: String? = null
    /**
     * 管理区域
     */
    var managementAreaId: String? = null

    /**
     * 按房间、姓名、电话搜索
     */
    var selectType: String? = null

    /**
     * 关键字
     */
    var keyword: String? = null

    /**
     * 期数
     */
    var period: String? = null

    /**
     * 房间名称
     */
    var houseName: String? = null

    /**
     * 业主姓名
     */
    var ownerUserName: String? = null

    /**
     * 业主电话
     */
    var ownerUserPhone: String? = null

    /**
     * Only keyword counts here, so a request with selectType or any other field set but a null or
     * empty keyword still reports empty.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(keyword)
    }

    companion object {
        const val SEARCH_TYPE_HOUSE = "1"
        const val SEARCH_TYPE_NAME = "2"
        const val SEARCH_TYPE_TEL = "3"

        fun toNameAndValueDataList(): List<NameAndValueBean> {
            return listOf(
                NameAndValueBean("房间", SEARCH_TYPE_HOUSE),
                NameAndValueBean("姓名", SEARCH_TYPE_NAME),
                NameAndValueBean("电话", SEARCH_TYPE_TEL)
            )
        }
    }

}
