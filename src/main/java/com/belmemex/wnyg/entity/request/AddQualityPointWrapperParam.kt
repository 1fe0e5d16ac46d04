/*
 * Groups a batch of AddQualityPointParam points with the community, project, point group and
 * quality lines they belong to. Every field is nullable and starts null.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.response.QualityLineBean

class AddQualityPointWrapperParam {

    /**小区id */
    var communityId: String? = null


    var communityName: String? = null


    var lines: List<QualityLineBean>? = null

    /**点位分组id */
    var pointGroupId: String? = null

    var points: List<AddQualityPointParam>? = null


    /**项目Id */
    var projectId: String? = null

    /**项目Name */
    var projectName: String? = null


}
