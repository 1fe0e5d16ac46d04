/*
 * Nullable pair of a special application reason id and its name.
 */
package com.belmemex.wnyg.entity.response

data class FeeCollectionCompanySpecialApplyReasonBean(
    /** 特殊申请原因id */
    val reasonId: String?,
    /** 特殊申请原因名称 */
    val name: String?,
)
