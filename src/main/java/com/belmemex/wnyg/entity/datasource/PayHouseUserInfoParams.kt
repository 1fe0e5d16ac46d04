/*
 * Collects one house's payer, amounts, contract numbers and payment mode for a collection flow. It
 * derives the period code from its flags in periodShow. Callers set the flags and payMode before
 * reading that code.
 */
package com.belmemex.wnyg.entity.datasource

import android.text.TextUtils
import com.belmemex.wnyg.entity.request.ProvisionalChargeFeeItemBody
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import java.io.Serializable

class PayHouseUserInfoParams : Serializable {
    var houseId: String = ""
    var houseName: String = ""
    var userId: String = ""
    var userName: String = ""
    var userPhone: String = ""
    var desensitizePhone: String = ""
    var isPeriod: Boolean = true //是否是期数
    var isAll: Boolean = false //是否是收取全部

    var isFeature: Boolean = false// 是否本期不存在

    var isAdvance: Boolean = false // 是否预缴

    /**
     * 收款方式 [1全款; 2部分收款; 3补缴]
     */
    var payMode: String? = null

    var contractNoList: List<String>? = null //后端需要的参数list

    var feeAmount: String? = null //总费用
    var paidAmount: String? = null //已缴纳
    var reduceAmount: String? = null //减免

    var billAmount: String? = null  //总费用，勾选的总
    var feeTypeList: List<NameAndValueBean>? = null //搭配总费用

    var tempDetailParam: List<ProvisionalChargeFeeItemBody>? = null  //提交预缴费用的
    var houseUserList: List<PayCalledHouseListBean.PayCalledHouseMemberBean>? = null

    /**
     * The checks run in order and the first match wins. isFeature gives "2" whatever else is set.
     * isAll, or payMode "3", gives "-1". Otherwise isPeriod picks "0" for the current period and
     * "1" for past periods. For example, isAll true with isFeature false gives "-1". The defaults,
     * with isPeriod true, the other flags false and payMode null, give "0".
     */
    val periodShow: String
        get() {
            return if (isFeature) {
                "2"
            } else if (isAll) { // 收取全部
                "-1"
            } else if (TextUtils.equals(payMode, "3")) { //   补缴
                "-1"
            } else {
                if (isPeriod) "0" else "1" //往期1 本期0
            }
        }
}
