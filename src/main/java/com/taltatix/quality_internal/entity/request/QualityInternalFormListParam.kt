/*
 * Filter set for the form list. isEmpty and reset cover the same three fields: categoryIds,
 * lineValue and projectId.
 */
package com.taltatix.quality_internal.entity.request

import android.text.TextUtils
import com.pelmeza.basecore.entity.NameAndValueBean

class QualityInternalFormListParam {
    var categoryIds: MutableList<String>? = null
    var lineValue: String? = null
    var formName: String? = null
    var enabled: Boolean? = null
    var projectId: String? = null
    var localProjectName: String? = null
    var localCommunityList: MutableList<NameAndValueBean>? = null


    /**
     * formName, enabled, localProjectName and localCommunityList are not read.
     */
    fun isEmpty(): Boolean {
        return (categoryIds == null || categoryIds!!.isEmpty())
                && TextUtils.isEmpty(lineValue)
                && TextUtils.isEmpty(projectId)
    }

    /**
     * Leaves formName, enabled, localProjectName and localCommunityList unchanged; isEmpty returns
     * true right after.
     */
    fun reset() {
        categoryIds = null
        lineValue = null
        projectId = null
    }
}
