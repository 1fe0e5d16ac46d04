/*
 * Serializable request body recording arrival at a task point, with the arrival time, files, line,
 * point group and task point id.
 */
package com.taltatix.quality.entity.request

import com.pelmeza.basecore.entity.KQFileBean
import java.io.Serializable

//请求实体类
class QualityTaskArriveParam : Serializable {
    var arriveAt: String? = null
    var files: List<KQFileBean>? = null
    var lineValue: String? = null
    var pointGroupId: String? = null
    var taskPointId: String? = null

    var arriveFile: String? = null
    var localFile: String? = null
}
