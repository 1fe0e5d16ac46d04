/*
 * Holds nullable filters for a parking-slot list query.
 */
package com.belmemex.wnyg.entity.car.request

import android.text.TextUtils

class CarPortListRequest {
    var projectId: String? = null
    var communityId: String? = null
    var keyWord: String? = null

    /**
     * True when both IDs are null or empty; keyWord is neither checked here nor cleared by reset.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(projectId) && TextUtils.isEmpty(communityId)
    }

    fun reset() {
        this.projectId = null
        this.communityId = null
    }
}
