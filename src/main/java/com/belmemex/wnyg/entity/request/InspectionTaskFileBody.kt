/*
 * Describes one file attached to a task submission; newFileBody fills all four fields from a URL,
 * a position and a type.
 */
package com.belmemex.wnyg.entity.request

import com.pelmeza.basecore.utils.MediaUtils

class InspectionTaskFileBody {
    var mediaType: String? = null
    var sortNo: Int? = null    // 排序
    var type: String? = null
    var url: String? = null


    companion object {
        fun newFileBody(url: String, index: Int, type: String): InspectionTaskFileBody {
            return InspectionTaskFileBody().apply {
                // mediaType is stored as a string: "2" when MediaUtils.isAudio accepts the URL,
                // otherwise "1".
                mediaType = if (MediaUtils.isAudio(url)) 2.toString() else 1.toString()
                sortNo = index
                this.type = type
                this.url = url
            }
        }
    }

    override fun toString(): String {
        return "InspectionTaskFileBody(mediaType=$mediaType, sortNo=$sortNo, type=$type, url=$url)"
    }
}
