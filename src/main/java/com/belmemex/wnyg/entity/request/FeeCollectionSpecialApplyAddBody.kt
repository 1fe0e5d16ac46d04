/*
 * Holds a special application for a task with law type, remark, type ids, validity days, local
 * pictures, attachment strings and a local apply id.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionSpecialApplyAddBody {
    var taskId: String? = null
    var lawType
            : String? = null
    var remark: String? = null
    var typeIds: List<String>? = null
    var type
            : String? = null
    /**
     * Kept as a string, unlike whiteListMonth below, which is a nullable Int.
     */
    var validDays: String? = null
    var localPicList: List<String>? = null
    var attachments: List<String>? = null
    var localApplyId
            : String? = null

    var whiteListMonth: Int? = null //白名单月数
}
