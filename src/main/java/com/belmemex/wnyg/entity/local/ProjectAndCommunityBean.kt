/*
 * Serializable holder pairing one project's id and name with one community's id and name.
 */
package com.belmemex.wnyg.entity.local

import java.io.Serializable

class ProjectAndCommunityBean : Serializable {
    var projectId: String? = null
    var projectName: String? = null
    var communityId: String? = null
    var communityName: String? = null
}
