package com.belmemex.wnyg.entity.response

import java.io.Serializable

/**
 * Like FeeCollectionCompanyTaskDetailBean.LevelTaskBean but without reportRecordVo, and adding
 * isEnable, which is true unless set otherwise.
 */
class FeeCollectionLevelTaskBean:Serializable {
    var taskId:String?=null
    var relationId:String?=null
    ////起草报告 submit
    var levelId:String?=null
    //true 当前完成
    var finish:Boolean?=null
    ///企业版首次登录任务	login
    //	添加费用项任务	feeItem
    //	添加合同任务	contract
    //	新增计划任务	plan
    //	上传按揭任务	mortgage
    var itemValue: String?=null
    //	企业版首次登录任务	login
    //	添加费用项任务	feeItem
    //	添加合同任务	contract
    //	新增计划任务	plan
    //	首次录入合同完成任务	firstFee
    //	首次上传按揭完成任务	firstMortgage
    //	花名册提交任务	roster
    //	管护上传任务	guard
    //	上报缴费任务	pay
    //	考核经营组织任务	assessGo
    //	考核经营人员任务	assessGs
    //	登录APP的任务登录Type	login
    //	提交花名册任务	roster
    var itemName:String?=null
    //所有任务用一个名称字段？返回详情?
    var content:String?=null
    //	是否启用客户端路由
    var isEnable=true

    /**
     * A null finish counts as not finished.
     */
    val isFinish: Boolean
    get() = finish == true
}
