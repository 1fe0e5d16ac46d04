/*
 * Mutable holder of assist data for one task, with file parameters and a local file list; every
 * field starts null.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionAddAssistBody {
    var taskId: String? = null
    var remark: String? = null
    var replyStaffId: String? = null
    var collectionFileParams: List<FeeCollectionFileBody>? = null
    var localFileList: List<String>? = null
}
