/*
 * Describes an inspection point with its project, community, building location, bound line, remark
 * and latest audit result.
 */
package com.taltatix.quality.entity.response

class QualityPointBean {
    /**
     * auditStatus is a nullable String, so compare it with these codes as strings, for example
     * with TextUtils.equals.
     */
    companion object{
        //审核状态：1：审核中；2：通过；3：拒绝
        const val AUDIT_STATUS_ING = "1"
        const val AUDIT_STATUS_PASS = "2"
        const val AUDIT_STATUS_REJECT = "3"
    }
    /**
     * Every property in this class has a private setter, so outside code can read them but never
     * assign them. lines holds a list, alongside the single lineValue and lineName further down.
     */
    var lines: List<QualityLineBean>? = null
        private set

    var pointGroupId: String? = null//点位组Id
        private set
    var pointGroupName: String? = null//点位组名称
        private set
    var projectId: String? = null
        private set
    var projectName: String? = null
        private set
    var pointId: String? = null
        private set
    var pointName: String? = null
        private set
    var formatId: String? = null//模型Id
        private set
    var communityId: String? = null
        private set
    var communityName: String? = null
        private set
    var buildingId: String? = null
        private set
    var floorId: String? = null
        private set
    var unitId: String? = null
        private set
    var fullAddress: String? = null
        private set
    var address: String? = null
        private set
    var source: String? = null
        private set
    var extra: String? = null
        private set

    var enabled: Boolean? = null
        private set

    var lineValue: String? = null//绑定的线路Id
        private set
    var lineName: String? = null//绑定的线路名称
        private set
    var remark: String? = null//备注
        private set

    /**
     * auditId, auditStatus and auditRemark describe only the latest audit and stay null unless
     * they are filled in.
     */
    var auditId: String? = null//最新的审核Id
        private set
    var auditStatus: String? = null//审核状态：1：审核中；2：通过；3：拒绝
        private set
    var auditRemark: String? = null
        private set
}
