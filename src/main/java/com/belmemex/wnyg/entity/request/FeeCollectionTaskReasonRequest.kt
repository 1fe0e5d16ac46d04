/*
 * Holds a level id and a reason category id, both null by default.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionTaskReasonRequest {
    var levelId: String? = null
    var reasonCategoryId: String? = null
}
