/*
 * Serializable parameter describing the task point being edited, with its task, point group and
 * context fields.
 */
package com.taltatix.quality.entity

import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import java.io.Serializable

class QualityTaskEditPointLocalParam: Serializable {
    var taskId: String? = null
    var pointGroupId: String? = null
    var targetPointBean: QualityTaskPointBeanV2? = null

    var address: String? = null
    var taskStatus: String? = null
    var projectId: String? = null
    var optionYes: String? = null
    var optionNo: String? = null
    /**
     * Null means unknown, as distinct from false.
     */
    var isFj: Boolean? = null //是否包含附加项

    var taskPointId: String? = null
    /**
     * Defaults to true unless the caller clears it.
     */
    var userCache: Boolean = true
}
