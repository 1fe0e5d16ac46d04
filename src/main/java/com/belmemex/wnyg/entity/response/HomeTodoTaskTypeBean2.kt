/*
 * Models a checkable to-do task type with optional nested children; the synthetic "all" item has
 * moduleId "0", so isAll is true for it, and it starts checked.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class HomeTodoTaskTypeBean2(
    val firstModuleId: String?,
    val firstModuleName: String?,
    val count: String?
) {
    var moduleId: String? = null
    var moduleName: String? = null
    var checkState = false
    var children: List<HomeTodoTaskTypeBean2>? = null

    /**
     * A null count parses as 0, but a non-numeric count throws NumberFormatException.
     */
    fun countInt(): Int = Integer.parseInt(count ?: "0")

    val isAll: Boolean
        get() = TextUtils.equals(moduleId, "0")

    companion object {
        fun newAllItem(): HomeTodoTaskTypeBean2 {
            return HomeTodoTaskTypeBean2("", "", "0").apply {
                moduleId = "0"
                moduleName = "全部"
                checkState = true
            }
        }
    }
}
