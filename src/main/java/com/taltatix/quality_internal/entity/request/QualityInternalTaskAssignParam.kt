/*
 * Request body for assigning a task to a staff member, with a sync flag and a remark.
 */
package com.taltatix.quality_internal.entity.request

class QualityInternalTaskAssignParam {
    /**
     * 员工Id
     */
    var staffId: String? = null

    /**
     * 是否同步后台
     */
    var sync: Boolean? = null

    /**
     * 备注
     */
    var remark: String? = null
}
