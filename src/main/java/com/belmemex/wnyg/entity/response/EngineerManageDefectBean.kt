/*
 * Holds one defect record; only id is required, and every other constructor field may be null.
 */
package com.belmemex.wnyg.entity.response

class EngineerManageDefectBean(
    val id: String,
    val name: String?,
    val value: String?,
    val relatedHealthId: String?,
    val relatedHealthName: String?,
    val relatedHealthValue: String?,
    val remark: String?,
    val createdName: String?,
    val updatedAt: String?,

    ) {
    /**
     * These two start null and are the only mutable fields; as a plain class, instances compare by
     * reference.
     */
    var userId :String? = null
    var saveTime :Long? = null
}
