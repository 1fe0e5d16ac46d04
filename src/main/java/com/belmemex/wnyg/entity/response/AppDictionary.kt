/*
 * Models the app-wide dictionary of option lists, built from the JSON string saved in
 * Settings.Account.globalDictionary. Each top-level property is one category, a SubClass holding
 * its code, name and items. Items carry selection state and convert to NameAndValueBean. bean
 * parses the stored JSON again on every read, so each caller gets a new object.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import java.io.Serializable

class AppDictionary(
    val VISIT_LABEL: SubClass?,//回访标签
    val ORDER_REASON: SubClass?,//"回单原因"
    val OWNER_COMPLAINT_TYPE: SubClass?,//"投诉类型"
    val PMS_REPORT_TOOL: SubClass?,//报修损失 工具
    val ORDER_TYPE: SubClass?,//工单类型
    val PRIORITY: SubClass?,//优先级
    val SERVICE_QUALITY_LINE: SubClass?,//服务质量模块
    val PMS_REPORT_TEAM: SubClass?,//可维修班组
    val OWNER_REPORT_TYPE: SubClass?,
    val PROJECT_FORMAT: SubClass?,//项目业态
    val COMPLETE_LABEL: SubClass?,//"完工标签"
    val OWNER_REPAIR_TYPE: SubClass?,//维修类型
    val ORDER_SOURCE: SubClass?,//工单来源
    val SERVICE_QUALITY_CHECK: SubClass?,//检查内容
    val PMS_REPORT_EQUIPMENT: SubClass?,//报修损失 设备
    val PMS_REPORT_DOWNTIME: SubClass?,//设备停机时间
    val TICKET_ELEVATOR_REPAIR_TYPE: SubClass?,//电梯困人维修类型
    val INPUT_TYPE: SubClass?,//巡检项录入方式
    val ORDER_STATUS: SubClass?,//工单状态
    val PROJECT_CONTRACT: SubClass?,//项目合同
    val CHARGE_MODEL: SubClass?,//收费模式
    val PMS_CUSTOMER_TYPE: SubClass?,//客户性质
    val PROJECT_COST_TYPE: SubClass?,
    val RELATION: SubClass?,
    val CARD_TYPE: SubClass?,
    val MARITAL_STATUS: SubClass?,
    val INCOME_RANGE: SubClass?,
    val ETHNICITY: SubClass?,
    val EDUCATION: SubClass?,
    val JOB_TYPES: SubClass?,
    val JOB_LEVEL: SubClass?,
    val RED_LIST_TYPE: SubClass?,
    val BLACK_LIST_TYPE: SubClass?,
    val NATIONALITY: SubClass?,
    val FIT_DEGREE: SubClass?,
    val POLITICS_STATUS: SubClass?,
    val FITMENT_STATUS: SubClass?,
    val HOUSE_STATUS: SubClass?,
    val HOUSE_FORMAT: SubClass?,
    val HOUSE_USAGE: SubClass?,
    val HOUSE_TOWARD: SubClass?,
    val CAPACITY_RANGE: SubClass?,
    val BELONG_MODULE: SubClass?,//钥匙归属模块
) {
    // A category missing from the stored JSON stays null, and its items list may also be null.
    data class SubClass(
        val dictionaryId: String,
        val code: String,
        val items: List<Item>?,
        val name: String
    ) {
        /**
         * chooseFlag and enabled are declared in the body, so the data-class equals, hashCode and
         * copy ignore them, while Java serialization still carries them.
         */
        data class Item(
            val dictionaryItemId: String,
            val name: String,
            val value: String
        ):Serializable {
            //必选
            var chooseFlag = false
            var enabled: Boolean? = true

            /**
             * Copies name and value, and passes enabled over unchanged, null included.
             */
            fun toNameAndValueBean(): NameAndValueBean {
                return NameAndValueBean(name, value).apply {
                    enabledFlag = enabled
                }
            }
        }
    }

    companion object {
        /**
         * Returns null when globalDictionary is null or empty, while malformed JSON makes Gson
         * throw. Changes to returned items are lost on the next read, because each read parses
         * again.
         */
        val bean: AppDictionary?
            get() {
                val account = Settings.Account
                return if (!TextUtils.isEmpty(account.globalDictionary)) {
                    Gson().fromJson(account.globalDictionary, AppDictionary::class.java)
                } else null
            }
    }


}
