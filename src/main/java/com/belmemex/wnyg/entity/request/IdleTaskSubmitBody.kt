/*
 * Submission payload for one house of an idle task, combining a remark, local pictures or videos,
 * uploaded file entries and per-point results.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.response.IdleTaskPointBean
import com.taltatix.quality.entity.response.QualityTaskPicBean

class IdleTaskSubmitBody {
    var houseId: String? = null
    var remark: String? = null
    var localPicList: MutableList<WorkOrderPicVideoData>? = null
    var files: MutableList<QualityTaskPicBean>? = null
    var taskPointList: MutableList<IdleTaskPointBean>? = null
}
