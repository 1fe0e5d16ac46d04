/*
 * Holds notice-list query filters, with platformValue preset to "2". isEmpty looks only at the
 * start and end times. reset clears just those two, so every other filter, including categoryIds
 * and read, survives a reset.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class NoticeListParam {
    var categoryIds: MutableList<String>? = null
    var platformValue: String? = "2"
    var read:Boolean ?=null
    var deptId: String? = null
    var typeValue: String? = null
    var status: String? = null
    var title: String? = null
    var publish: String? = null
    var createdBy: String? = null
    var startAt: String? = null
    var endAt: String? = null

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(startAt) && TextUtils.isEmpty(endAt)
    }

    fun reset(){
        startAt = null
        endAt = null
    }
}
