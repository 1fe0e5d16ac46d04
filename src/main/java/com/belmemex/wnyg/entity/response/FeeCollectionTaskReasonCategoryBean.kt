/*
 * Pairs a reason category id with its display name.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionTaskReasonCategoryBean(
    val categoryId: String?,
    val categoryName : String?
)
