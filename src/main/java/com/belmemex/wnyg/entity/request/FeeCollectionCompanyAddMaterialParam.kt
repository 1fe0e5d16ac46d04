/*
 * Holds a task's remark with file parameters and three separate string lists for files, voice and
 * pictures; all start null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionCompanyAddMaterialParam {
    var taskId: String? = null
    var remark: String? = null
    var fileParams: List<FeeCollectionFileBody>? = null
    var fileList: List<String>? = null
    var voiceList: List<String>? = null
    var picList: List<String>? = null
}
