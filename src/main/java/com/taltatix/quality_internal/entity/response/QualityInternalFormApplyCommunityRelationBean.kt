/*
 * Response record linking an apply ID to a non-community, a project and an organization; every
 * field defaults to null.
 */
package com.taltatix.quality_internal.entity.response

class QualityInternalFormApplyCommunityRelationBean(
        val applyId: String? = null,
        val id: String? = null,
        val nonCommunityId: String? = null,
        val nonCommunityName: String? = null,
        val nonProjectId: String? = null,
        val nonProjectName: String? = null,
        val organizationId: String? = null,
)
