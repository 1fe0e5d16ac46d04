package com.belmemex.wnyg.entity.request

/**
 * 指派还是转移对象
 * */
class AppointBusinessOpportunityRequest {

    /**
     *  "extendTime": "",
     *  "remark": "",
     *  "status": "",
     *  "transferId": "",
     *  "transferName": ""
     * */
    var extendTime: String? = null //延长时间

    /**
     * These are plain strings. No time format or status value is checked here.
     */
    var remark: String? = null //备注

    var status: String? = null //状态

    /**指派人 转移人 员工ID */
    var transferId: String? = null

    /**指派人 转移人姓名*/
    var transferName: String? = null
}
