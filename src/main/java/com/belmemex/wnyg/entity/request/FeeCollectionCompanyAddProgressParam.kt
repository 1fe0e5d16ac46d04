/*
 * Holds progress content for a task together with a reason category, a reason id list, a contract
 * status, file parameters and three string lists; every field starts null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionCompanyAddProgressParam {
    var taskId: String? = null
    var content: String? = null
    var reasonCategoryId: String? = null
    var reasonIds: List<String>? = null
    var contractStatus: String? = null
    var fileParams: List<FeeCollectionFileBody>? = null
    var fileList: List<String>? = null
    var voiceList: List<String>? = null
    var picList: List<String>? = null
}
