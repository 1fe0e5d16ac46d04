/*
 * Holds a task id with two string lists, noticeUrlList and localPicList.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionTaskAddNoticeBody {
    var taskId: String? = null
    var noticeUrlList: List<String>? = null
    var localPicList: List<String>? = null
}
