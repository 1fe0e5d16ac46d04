/*
 * Holds a task item's rectification feedback, remark and pictures, all starting blank or empty.
 */
package com.belmemex.wnyg.entity.request

import com.belmemex.wnyg.entity.scope.TaskPic

class RectificationTaskSubmitBody {
    var correctedFeedback:String  = ""
    var correctedPictures: MutableList<TaskPic> = mutableListOf()
    var correctedRemark:String = ""
    var taskItemId:String = ""
}
