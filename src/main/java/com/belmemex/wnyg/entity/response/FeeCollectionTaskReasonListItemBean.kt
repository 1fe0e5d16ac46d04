/*
 * Joins a reason's id and name with its category's id and name.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionTaskReasonListItemBean(
    val reasonCategoryId: String?,
    val reasonCategoryName : String?,
    val reasonId: String?,
    val reasonName : String?
)
