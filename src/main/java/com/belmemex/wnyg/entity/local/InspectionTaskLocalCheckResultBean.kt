package com.belmemex.wnyg.entity.local

/**
 * 本地检查巡查结果实体
 */
class InspectionTaskLocalCheckResultBean {

    /**
     * 二级列表的position
     */
    var floorPosition: Int? = -1

    /**
     * 二级列表里面具体巡查项的position
     */
    var taskItemPosition: Int? = -1


    /**
     * 错误信息
     */
    var errorMsg:String?=null
}
