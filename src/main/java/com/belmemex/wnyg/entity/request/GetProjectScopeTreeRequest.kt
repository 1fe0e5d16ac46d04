/*
 * Serializable holder of a selected community, a selected project and a keyword, with names stored
 * beside the IDs; the list getters wrap the single ID for callers that expect lists.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import java.io.Serializable

class GetProjectScopeTreeRequest : Serializable {
    var communityId: String? = null
    var communityName:String?=null

    var keyWord:String?=null

    var projectId: String? = null
    var projectName:String?=null

    fun reset() {
        communityId = null
        communityName = null
        keyWord = null
        projectId = null
        projectName = null
    }

    /**
     * Returns null for a null or empty ID, otherwise a one-item list, so "c1" gives ["c1"].
     */
    fun getCommunityList(): List<String>? {
        return if (TextUtils.isEmpty(this.communityId)) {
            null
        } else {
            listOf<String>(this.communityId ?: "")
        }
    }

    /**
     * Names are ignored and only the two IDs and the keyword count, so a name set without its ID
     * still reads as empty.
     */
    val isEmpty: Boolean
        get() = TextUtils.isEmpty(this.communityId) && TextUtils.isEmpty(this.keyWord) && TextUtils.isEmpty(
            this.projectId
        )

    fun getProjectList(): List<String>? {
        return if (TextUtils.isEmpty(this.projectId)) {
            null
        } else {
            listOf<String>(this.projectId ?: "")
        }
    }
}
