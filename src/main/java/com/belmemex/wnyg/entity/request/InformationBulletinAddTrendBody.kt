/*
 * Holds the fields of a bulletin trend request; all four start null until callers set them.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.datasource.FileUrlAndSortBody

class InformationBulletinAddTrendBody {
    var bulletinId: String? = null
    var remark: String? = null
    var type: String? = null
    var files: MutableList<FileUrlAndSortBody>? = null
}
