/*
 * Identifies a point to delete by its point id and task item id.
 */
package com.belmemex.wnyg.entity.request

class IdleDelPointParam {
    var pointId: String? = null
    var taskItemId: String? = null
}
