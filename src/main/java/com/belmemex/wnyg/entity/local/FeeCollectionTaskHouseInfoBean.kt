/*
 * Serializable holder for one house in a fee-collection task: name, project, house and task ids,
 * level name and colour, and the optional task detail.
 */
package com.belmemex.wnyg.entity.local

import com.belmemex.wnyg.entity.response.FeeCollectionTaskDetailBean
import java.io.Serializable

class FeeCollectionTaskHouseInfoBean : Serializable {
    var houseName: String? = null
    var projectId: String? = null
    var levelName:String?=null
    var levelColor:String?=null
    var houseId: String? = null
    var taskId: String? = null

    var taskDetailBean: FeeCollectionTaskDetailBean? = null
}
