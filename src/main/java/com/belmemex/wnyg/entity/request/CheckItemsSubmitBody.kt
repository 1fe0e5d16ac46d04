/*
 * Submits one task item's check result; every field starts empty, including the picture list.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.scope.TaskPic

class CheckItemsSubmitBody {
    var taskItemId = ""
    var checkResult = ""
    var checkRemark = ""
    var score = ""
    var checkPictures: MutableList<TaskPic> = ArrayList()

    var correctedRequirement = ""
}
