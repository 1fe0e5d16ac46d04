/*
 * Mutable holder for supplementary material: a remark, a file list and a task id, each null until
 * assigned.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.entity.request.FeeCollectionFileBody

class FeeCollectionCompanyAddMaterialBean {
    /** 备注 */
    var remark: String? = null

    /** 补充材料 */
    var fileVos: List<FeeCollectionFileBody>? = null

    /** 任务id */
    var taskId: String? = null
}
