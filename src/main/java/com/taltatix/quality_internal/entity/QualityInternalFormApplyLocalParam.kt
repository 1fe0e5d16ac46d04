/*
 * Serializable holder of a project id and name, a community list and a form id, all nullable and
 * null by default.
 */
package com.taltatix.quality_internal.entity

import com.pelmeza.basecore.entity.NameAndValueBean
import java.io.Serializable

class QualityInternalFormApplyLocalParam : Serializable {
    var projectId: String? = null
    var projectName: String? = null
    var communityList: MutableList<NameAndValueBean>? = null
    var fromId: String? = null
}
