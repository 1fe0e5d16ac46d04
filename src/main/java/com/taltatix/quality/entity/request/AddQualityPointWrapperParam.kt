/*
 * Bundles a list of points and lines with the point group, project and community they belong to
 * into one request body.
 */
package com.taltatix.quality.entity.request

import com.taltatix.quality.entity.response.QualityLineBean

class AddQualityPointWrapperParam {
    var pointGroupId: String? = null

    var projectId: String? = null
    var projectName: String? = null
    var communityName: String? = null
    var communityId: String? = null
    var points: List<AddQualityPointParam>? = null
    var lines: List<QualityLineBean>? = null

}
