/*
 * Holds the fields of a bulletin comment request, each nullable and unset until the caller assigns
 * it.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.datasource.FileUrlAndSortBody

class InformationBulletinAddCommentBody {
    var bulletinId: String? = null
    var parentId: String? = null
    var remark: String? = null
    var files: MutableList<FileUrlAndSortBody>? = null
    var targetId: String? = null
}
