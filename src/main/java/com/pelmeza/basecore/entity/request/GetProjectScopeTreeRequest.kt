/*
 * Carries keyword, project and community filters for a scope-tree request; the list getters wrap
 * one chosen id in a list, and reset clears every field.
 */
package com.pelmeza.basecore.entity.request

import android.text.TextUtils
import java.io.Serializable

/**
 * @title：工程信息
 */
class GetProjectScopeTreeRequest: Serializable {
    /**
     * 关键字，项目名称或小区名称 否
     */
    var keyWord: String? = null
    /**
     * 所属项目
     */
    var projectId: String? = null
    var projectName: String? = null
    /**
     * 所属小区
     */
    var communityId: String? = null

    var communityName: String? = null

    /**
     * Null, not an empty list, when no community is set; id "c1" gives listOf("c1").
     */
    val communityList: List<String>? get() {
        if (TextUtils.isEmpty(communityId)) {
            return null
        }
        return listOf(communityId ?: "")
    }

    val projectList: List<String>? get() {
        if (TextUtils.isEmpty(projectId)) {
            return null
        }
        return listOf(projectId ?: "")
    }

    /**
     * Names are not checked, so a name set without its id still counts as empty.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(communityId) &&TextUtils.isEmpty(keyWord) && TextUtils.isEmpty(projectId)
    }

    fun reset(){
        keyWord = null
        projectId = null
        projectName = null
        communityId = null
        communityName = null
    }
}
