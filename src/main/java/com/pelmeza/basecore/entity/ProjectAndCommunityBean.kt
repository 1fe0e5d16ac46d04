/*
 * Serializable holder pairing a project's id and name with a community's id and name; every field
 * is nullable and starts as null.
 */
package com.pelmeza.basecore.entity

import java.io.Serializable

class ProjectAndCommunityBean : Serializable {
    var projectId: String? = null

    var projectName: String? = null

    var communityId: String? = null

    var communityName: String? = null
}
