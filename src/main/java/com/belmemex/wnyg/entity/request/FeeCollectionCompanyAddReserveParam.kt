/*
 * Carries the same six reserve fields as FeeCollectionAddReserveBody, ordered with taskId first;
 * all start null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionCompanyAddReserveParam {
    var taskId: String? = null
    var reserveId: String? = null
    var reserveCategoryId: String? = null
    var reserveCategoryName: String? = null
    var content: String? = null
    var reserveAt: String? = null
}
