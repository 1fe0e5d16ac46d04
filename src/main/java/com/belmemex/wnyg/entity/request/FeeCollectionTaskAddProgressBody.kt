/*
 * Holds the fields of a fee-collection task progress entry: text, a result id, a task id and lists
 * of file, picture and voice strings, all starting null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionTaskAddProgressBody {
    var collectionFileParams: List<FeeCollectionFileBody>? = null
    var content: String? = null
    var fileList: List<String>? = null
    var picList: List<String>? = null
    var progressResultId: String? = null
    var taskId: String? = null
    var voiceList: List<String>? = null
}
