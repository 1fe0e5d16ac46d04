package com.pelmeza.basecore.entity.response

import android.text.TextUtils
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean
import java.io.Serializable

/**
 * Describe: 字典
 */

class AppDictionary(
    /**
     * PROJECT_FORMAT = [数据字典]项目类型
     * PROJECT_COST_TYPE = [数据字典]计费方式
     * CHARGE_MODEL = [数据字典]收费模式
     * PROJECT_CONTRACT = [数据字典]合同模板
     * ORDER_TYPE = [数据字典]工单类型
     * SERVICE_QUALITY_CHECK = [数据字典]服务质量检查类型
     * ORDER_SOURCE = [数据字典]工单来源
     * PRIORITY = [数据字典]工单优先级
     * ORDER_REASON = [数据字典]工单原因
     * SERVICE_QUALITY_LINE = [数据字典]配合路线
     * ELEVATOR_SERVICE_QUALITY_LINE = [数据字典]扶梯服务质量检查表类型
     * ORDER_STATUS = [数据字典]工单状态
     * OWNER_REPORT_TYPE = [数据字典]业主报事内容
     * OWNER_COMPLAINT_TYPE = [数据字典]业主投诉内容
     * OWNER_REPAIR_TYPE = [数据字典]业主报修内容
     * COMPLETE_LABEL = [数据字典]完成：标签
     * ELEVATOR_COMPLETE_LABEL = [数据字典]完成：电梯标签
     * VISIT_LABEL = [数据字典]回访：标签
     * TICKET_ELEVATOR_REPAIR_TYPE = [数据字典]电梯工单：大维修类型
     * PMS_REPORT_TOOL = [数据字典]pms上报工具
     * PMS_REPORT_TEAM = [数据字典]pms上报班组
     * PMS_REPORT_EQUIPMENT = [数据字典]pms报事内容
     * PMS_REPORT_DOWNTIME = [数据字典]pms停梯原因
     * PMS_CUSTOMER_TYPE = [数据字典]客户类型
     */
    val VISIT_LABEL: SubClass,
    val ORDER_REASON: SubClass,
    val OWNER_COMPLAINT_TYPE: SubClass,
    val PMS_REPORT_TOOL: SubClass,
    val ORDER_TYPE: SubClass,
    val PRIORITY: SubClass,
    val SERVICE_QUALITY_LINE: SubClass,
    val PMS_REPORT_TEAM: SubClass,
    val OWNER_REPORT_TYPE: SubClass,
    val PROJECT_FORMAT: SubClass,
    val COMPLETE_LABEL: SubClass,
    val ELEVATOR_COMPLETE_LABEL: SubClass,
    val ELEVATOR_SERVICE_QUALITY_LINE: SubClass,
    val OWNER_REPAIR_TYPE: SubClass,
    val ORDER_SOURCE: SubClass,
    val SERVICE_QUALITY_CHECK: SubClass,
    val PMS_REPORT_EQUIPMENT: SubClass,
    val PMS_REPORT_DOWNTIME: SubClass,
    val TICKET_ELEVATOR_REPAIR_TYPE: SubClass,
    /**
     * INPUT_TYPE = [基础数据字典]输入类型
     * RELATION = [基础数据字典]联系人关系
     * CARD_TYPE = [基础数据字典]证件类型
     * MARITAL_STATUS = [基础数据字典]婚姻状况
     * INCOME_RANGE = [基础数据字典]收入范围
     * ETHNICITY = [基础数据字典]民族
     * EDUCATION = [基础数据字典]文化程度
     * JOB_TYPES = [基础数据字典]职业类型
     * JOB_LEVEL = [基础数据字典]职务级别
     * RED_LIST_TYPE = [基础数据字典]红名单标签
     * BLACK_LIST_TYPE = [基础数据字典]黑名单标签
     * NATIONALITY = [基础数据字典]国籍
     * FIT_DEGREE = [基础数据字典]装修程度
     * POLITICS_STATUS = [基础数据字典]政治面貌
     * FITMENT_STATUS = [基础数据字典]装修情况
     * HOUSE_STATUS = [数据字典]房屋类型
     * HOUSE_FORMAT = [数据字典]房屋结构
     * HOUSE_USAGE = [数据字典]房屋用途
     * HOUSE_TOWARD = [数据字典]房屋朝向
     * CAPACITY_RANGE = [数据字典]承载范围
     */
    val INPUT_TYPE: SubClass,
    val ORDER_STATUS: SubClass,
    val PROJECT_CONTRACT: SubClass,
    val CHARGE_MODEL: SubClass,
    val PMS_CUSTOMER_TYPE: SubClass,
    val PROJECT_COST_TYPE: SubClass,
    val RELATION: SubClass,
    val CARD_TYPE: SubClass,
    val MARITAL_STATUS: SubClass,
    val INCOME_RANGE: SubClass,
    val ETHNICITY: SubClass,
    val EDUCATION: SubClass,
    val JOB_TYPES: SubClass,
    val JOB_LEVEL: SubClass,
    val RED_LIST_TYPE: SubClass,
    val BLACK_LIST_TYPE: SubClass,
    val NATIONALITY: SubClass,
    val FIT_DEGREE: SubClass,
    val POLITICS_STATUS: SubClass,
    val FITMENT_STATUS: SubClass,
    val HOUSE_STATUS: SubClass,
    val HOUSE_FORMAT: SubClass,
    val HOUSE_USAGE: SubClass,
    val HOUSE_TOWARD: SubClass,
    val CAPACITY_RANGE: SubClass,
    /**
     * BELONG_MODULE = [基础数据字典]标签所属模块：
     *      MANAGE -> 管理模块
     *      DETAIL -> 详情模块
     *      HELP_LABEL -> 辅助标签
     */
    val BELONG_MODULE: SubClass
) {


    // One dictionary, identified by dictionaryId and code. Its items list may be null, so callers
    // must handle both null and empty.
    data class SubClass(
        val dictionaryId: String,
        val code: String,
        val items: List<Item>?,
        val name: String,
    ) {
         data class Item(
            val dictionaryItemId: String,
            val name: String,
            val value: String,
        ): Serializable {

            /**
             * This is declared outside the constructor, so it is left out of equals, hashCode and
             * copy. Two items that differ only in selection compare equal.
             */
            var chooseFlag: Boolean = false
            /**
             * Gson fills this class without running its constructor, so this initializer is
             * skipped. A value absent from the JSON stays null rather than true.
             */
            var enabled: Boolean? = true

            /**
             * Carries over the name, the value and the enabled flag, which may be null. The
             * chooseFlag selection is not copied.
             */
            fun toNameAndValueBean(): NameAndValueBean {
                return NameAndValueBean(
                    name = name,
                    value = value
                ).apply {
                    enabledFlag = enabled
                }
            }
        }
    }

    companion object {
        /**
         * 从Spf中获取[AppDictionary]缓存对象
         */
        fun getBean(): AppDictionary? {
            // Returns null when the cached string is null or empty.
            return if (!TextUtils.isEmpty(Settings.Account.globalDictionary)) {
                // Parses the cached JSON with a new Gson on every call, so repeated calls return
                // separate objects. Gson skips Kotlin null checks, so a dictionary missing from
                // the JSON leaves its property null despite the non-null type.
                Gson().fromJson(Settings.Account.globalDictionary, AppDictionary::class.java)
            } else {
                null
            }
        }
    }
}
