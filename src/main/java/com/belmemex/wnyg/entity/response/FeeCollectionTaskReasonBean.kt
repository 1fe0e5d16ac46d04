/*
 * Pairs a reason id with its display name.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionTaskReasonBean(
    val reasonId: String?,
    val reasonName : String?
)
