/*
 * Describes one quality-inspection point: its location ids, its group, its addresses, its
 * organisation audit state, and the lines it belongs to as QualityLineBean entries. Every property
 * has a private setter, so code outside the class can only read it. The companion holds three
 * audit codes, "1" to "3", named for in-progress, passed and rejected.
 */
package com.belmemex.wnyg.entity.response

class QualityPointBean {
    /** extra */
    var extra: String? = null
        private set

    /** 质检点id */
    var pointId: String? = null
        private set

    /** 质检点名称 */
    var pointName: String? = null
        private set

    /** 线路名称 */
    var lineName: String? = null
        private set

    /** 线路Value */
    var lineValue: String? = null
        private set

    /** source */
    var source: String? = null
        private set

    /** 项目名称 */
    var projectName: String? = null
        private set

    /** 社区名称 */
    var communityName: String? = null
        private set

    /** 备注 */
    var remark: String? = null
        private set

    /** 是否启用 */
    var enabled: Boolean? = null
        private set

    /** 项目id */
    var projectId: String? = null
        private set

    var formatId: String? = null
        private set

    /** communityId */
    var communityId: String? = null
        private set

    /** floorId */
    var floorId: String? = null
        private set

    /** unitId */
    var unitId: String? = null
        private set

    /** buildingId */
    var buildingId: String? = null
        private set

    /** 所属组id */
    var pointGroupId: String? = null
        private set

    /** 所属组名称 */
    var pointGroupName: String? = null
        private set

    var address: String? = null
        private set

    /** 完整地址 */
    var fullAddress: String? = null
        private set

    /** 机构审核ID */
    var auditId: String? = null
        private set
    var auditRemark: String? = null
        private set

    /**
     * A String, like the AUDIT_STATUS_ codes, so checks against them compare text, not numbers.
     */
    var auditStatus: String? = null
        private set

    var lines: List<QualityLineBean>? = null
        private set

    companion object {

        const val AUDIT_STATUS_ING: String = "1"
        const val AUDIT_STATUS_PASS: String = "2"
        const val AUDIT_STATUS_REJECT: String = "3"
    }
}
