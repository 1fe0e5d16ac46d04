/*
 * Holds a special application for a task: remark, litigation type, reason ids, a day count kept as
 * a string, attachments and three string lists.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionCompanySpecialApplyParam {
    var taskId: String? = null
    var remark: String? = null
    var litigateType: String? = null
    var reasonIds: List<String>? = null
    var days: String? = null
    var attachments: List<FeeCollectionFileBody>? = null
    var fileList: List<String>? = null
    var voiceList: List<String>? = null
    var picList: List<String>? = null
}
