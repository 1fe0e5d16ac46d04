/*
 * Groups the inspection points of one point group under its id and name, with a read-only remark.
 */
package com.taltatix.quality.entity.response

/**
 * 点组实体
 */
class QualityTaskPointGroupBean(
    val pointGroupId: String?,
    val pointGroupName: String?,
    val pointVos: List<QualityTaskPointBean>?
) {
    var remark: String? = null
        private set
}
