package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean

import java.io.Serializable

/**
 * Java serialization needs WorkOrderHandle, YMDHMSBean and QualityTaskStandardItemBean to be
 * Serializable too, or writing throws NotSerializableException. The score fields are strings and
 * must be parsed before arithmetic.
 */
class QualityTaskLineItemBean : Serializable {
    /** 扣分 */
    var score: String? = null
    /** 扣分率 */
    var scoreRate: String? = null
    /** 赢分 */
    var winScore: String? = null

    /** 线路名称 */
    var lineName: String? = null
    /** 线路ID */
    var lineValue: String? = null
    /** 问题线路返回信息 */
    var correctUser: WorkOrderHandle? = null
    /** 整改的时间 */
    var correctLimitDate: YMDHMSBean? = null

    /** 所属标准项问题 */
    var standardItemVos: List<QualityTaskStandardItemBean>? = null
}
