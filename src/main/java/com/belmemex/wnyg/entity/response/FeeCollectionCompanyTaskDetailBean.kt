/*
 * Holds one fee-collection task's full details as nullable, read-only constructor properties, and
 * nests a reason entry type and a node type. The class implements java.io.Serializable. Two
 * computed members turn raw server strings into values the UI can use. getTaskLevelBgColor parses
 * levelColor into a color int and falls back to a resource color. isTaskStatusEnable tests
 * taskStatus against three fixed codes. Only the nested LevelTaskBean has mutable properties.
 */
package com.belmemex.wnyg.entity.response

import android.content.Context
import android.graphics.Color
import android.text.TextUtils

import com.pelmeza.basecore.ext.getCompatColor
import com.belmemex.wnyg.R

import java.io.Serializable

/**
 * Every property is nullable, so readers must handle missing values. Java serialization of this
 * object also needs the runtime lists and their elements (handlerVos, levelTaskVos,
 * contractReturnedPlanVos, taskReasonVos) and contractVo to be serializable, or it throws
 * NotSerializableException.
 */
class FeeCollectionCompanyTaskDetailBean(
        //项目名称
        val communityName: String?,
        val contractId: String?,
        val contractVo: FeeCollectionCompanyContractBean?,
        val createdAt: String?,
        //当前合同累计收缴费用
        val currentFee: String?,
        //当前合同计划费用
        val currentPlanFee: String?,
        //延期时间
        val currentReturnedDate: String?,
        //是否启用该等级
        val enabled: Boolean?,
        //	费用项
        val feeItemId: String?,
        //费用项名称
        val feeItemName: String?,
        val finishAt: String?,
        //关联Handler
        val handlerVos: List<KQHandlerStaffBean>?,
        val lastReturnedDate: String?,
        val lawType: String?,
        val levelColor: String?,
        //是否ABC类
        val levelId: String?,
        //ABC中文
        val levelName: String?,
        val levelTaskVos: List<LevelTaskBean>?,
        val contractReturnedPlanVos: List<FeeCollectionCompanyTaskPlanListBean>?,
        val litigate: Boolean?,
        val overdue: Boolean?,
        //甲方名称
        val partyAName: String?,
        val partyAPhone: String?,
        val planPoint: Long?,
        val processPoint: String?,
        //项目ID
        val projectId: String?,
        //项目名称
        val projectName: String?,
        //原因分类名称
        val reasonCategoryName: String?,
        //原因说明
        val reasonDescribe: String?,
        //原因名称
        val reasonNames: String?,
        val remark: String?,
        val returnedAt: String?,
        //当前收缴费用率
        val returnedFee: String?,
        //“normal/urged“ normal 未催促 urged 已催促
        val returnedType: String?,
        val surplusDay: String?,
        //任务编号
        val taskCode: String?,
        val taskId: String?,
        //任务名称
        val taskName: String?,
        //延期时间对象
        val taskReasonVos: List<TaskReasonBean>?,
        val taskStatus: String?,
        //合同费用
        val contractFee: String?,
        val warning:Boolean?,
        val warningSendSmS:Boolean?
) : Serializable {

    // Starts from the color_3781f2 resource and keeps it unless levelColor is non-empty and
    // parses. For example, "#FF0000" yields 0xFFFF0000, while null, "" or an unparsable string
    // returns the resource color.
    fun getTaskLevelBgColor(context: Context): Int {
        var color = context.getCompatColor(R.color.color_3781f2)
        try {
            // TextUtils.isEmpty treats null and "" the same, so both skip parsing.
            if (!TextUtils.isEmpty(levelColor)) {
                // Color.parseColor throws IllegalArgumentException for an unknown string such as
                // "#12", which the catch below absorbs.
                color = Color.parseColor(levelColor)
            }
        } catch (e: Exception) {
            // The failure is only logged, and color still holds the resource fallback.
            e.printStackTrace()
        }
        return color
    }

    // Returns true unless taskStatus is exactly "0", "2" or "3". A null taskStatus, or any other
    // value such as "1", gives true, because TextUtils.equals(null, "0") is false.
    val isTaskStatusEnable: Boolean
        get() = !TextUtils.equals(taskStatus, "0") && !TextUtils.equals(taskStatus, "2") && !TextUtils.equals(
                taskStatus,
                "3"
        )


    // One element of taskReasonVos, holding the reason's id and name plus its own taskId.
    class TaskReasonBean(val reasonId: String?,
                         val reasonName: String?,
                         val taskId: String?) : Serializable


    //节点数据

    class LevelTaskBean : Serializable {
        /**
         * The properties are vars that default to null, so an instance can be filled one field at
         * a time after construction.
         */
        var taskId: String? = null
        var relationId: String? = null
        ////起草报告 submit
        var levelId: String? = null
        //true 当前完成
        var finish: Boolean? = null
        ///企业版首次登录任务	login
        //	添加费用项任务	feeItem
        //	添加合同任务	contract
        //	新增计划任务	plan
        //	上传按揭任务	mortgage
        var itemValue: String? = null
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
        var itemName: String? = null

        //所有任务用一个名称字段？返回详情?
        var content: String? = null

        //	客户端路由
        var localTip: String? = null
        //上报记录
        val reportRecordVo: FeeCollectionCompanyTaskPlanRecordBean? = null
    }


}
