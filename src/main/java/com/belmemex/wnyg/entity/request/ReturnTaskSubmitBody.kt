/*
 * Mutable body; text fields start empty and communityId starts null.
 */
package com.belmemex.wnyg.entity.request

class ReturnTaskSubmitBody {
    var remark = ""

    var score = ""

    var taskItemId = ""

    var toUserId = ""

    var communityId: String? = null
}
