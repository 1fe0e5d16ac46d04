/*
 * Nullable response record pairing a non-community's ID and name with a project's code, ID and
 * name; form list responses carry a list of these.
 */
package com.taltatix.quality_internal.entity.response

class QualityInternalFormNonCommunityBean(
        /**
         * 我的家 ID
         */
        val nonCommunityId: String?,
        /**
         * 我的家名字
         */
        val nonCommunityName: String?,

        val nonProjectCode: String?,
        /**
         * 项目id
         */
        val nonProjectId: String?,
        /**
         * 项目名称
         */
        val nonProjectName: String?
)
