/*
 * Carries one line's score strings and standard items, plus a correctUser and a correctLimitDate
 * built from basecore entity types.
 */
package com.taltatix.quality.entity.response

import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import java.io.Serializable

class QualityTaskLineItemBean : Serializable {
    var lineName: String? = null
    var lineValue: String? = null
    var winScore:String? = null
    var score:String? = null
    var scoreRate:String? = null
    var standardItemVos: List<QualityTaskStandardItemBean>? = null
    var correctUser: WorkOrderHandle? = null
    var correctLimitDate:YMDHMSBean? = null
}
