/*
 * Holds the task content filter by line value and category; isEmpty is true only when both are
 * null or empty, and reset clears both to null.
 */
package com.taltatix.quality_internal.entity.request

import android.text.TextUtils

class QualityInternalTaskContentFilterParam {
    var lineValue: String? = null
    var categoryId: String? = null

    /**
     * 是否为空
     */
    val isEmpty: Boolean
        get() = TextUtils.isEmpty(lineValue) && TextUtils.isEmpty(categoryId)

    /**
     * 重置
     */
    fun reset() {
        lineValue = null
        categoryId = null
    }
}
