/*
 * Mutable holder for a reserve entry on a task; all six fields are nullable and start as null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionAddReserveBody {
    var reserveId: String? = null
    var taskId: String? = null
    var reserveCategoryId: String? = null
    var reserveCategoryName: String? = null
    var content: String? = null
    var reserveAt: String? = null
}
