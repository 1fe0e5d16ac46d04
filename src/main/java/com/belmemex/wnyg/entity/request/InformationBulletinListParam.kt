/*
 * Holds list filters for bulletins, and isEmpty and reset both work on the same five filter
 * fields.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class InformationBulletinListParam(var type: String? = null) {
    var bulletinStatuses: MutableList<String>? = null
    var status: String? = null
    var categoryIds: MutableList<String>? = null
    var createdAtEnd: String? = null
    var createdAtStart: String? = null
    var stages: MutableList<String>? = null
    var keyWords: String? = null
    /**
     * Returns true only when categoryIds, stages and bulletinStatuses are null or empty and both
     * dates are null or blank; type, status and keyWords are never checked.
     */
    fun isEmpty(): Boolean {
        return (categoryIds.isNullOrEmpty()) && (TextUtils.isEmpty(createdAtEnd)) &&
                (TextUtils.isEmpty(createdAtStart)) &&
                (stages.isNullOrEmpty()) && (bulletinStatuses.isNullOrEmpty())
    }

    /**
     * Clears exactly the fields isEmpty checks, so isEmpty returns true right after; type, status
     * and keyWords keep their values.
     */
    fun reset() {
        categoryIds = null
        stages = null
        createdAtEnd = null
        createdAtStart = null
        bulletinStatuses = null
    }
}
