/*
 * Holds one maintenance plan as Serializable data and builds display text from it. The derived
 * methods read only the constructor values. They join handler names and equipment names with "、"
 * and map `planCategory` to an inspection or maintenance label. Handlers are split into main
 * handlers and assistants with `isMainHandler()`.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import java.io.Serializable

class EngineeringManagePlanResponse(
    val planId: String,
    val projectId: String?,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val templateId: String?,
    val planName: String?,
    val templateName: String?,
    val standardName: String?,
    val planNo: String?,
    /**
     * 计划类型，1-巡检计划，其他-维保计划
     */
    val planCategory: String?,
    val planStartAt: String?,
    val enabled: Boolean?,
    val remark: String?,
    val createdName: String?,
    val updatedAt: String?,
    val equipmentCategoryIds: MutableList<String>?,
    val equipmentCategoryNames: String?,
    val frequencyDesc: String?,
    val equipmentList: MutableList<EngineerManageEquipmentBean>?,
    val planHandlerList: MutableList<InspectionHandlerBean>?,
    /**
     * 计划是否可编辑
     */
    val editStatus: Boolean?,
    /**
     * 计划开始时间是否可编辑
     */
    val editStartAtStatus: Boolean?
): Serializable {
    /**
     * 判断是否是巡检计划
     */
    fun isInspectionPlan(): Boolean {
        // Only the exact value "1" counts as an inspection plan, so null gives false here, even
        // though `planTypeText` shows the inspection label for null.
        return TextUtils.equals(planCategory, "1")
    }

    /**
     * 获取主要处理人名字字符串
     */
    fun mainDealUserName(): String? {
        // A null or empty handler list gives null. If handlers exist but none of them is a main
        // handler, the result is an empty string, not null.
        if (planHandlerList.isNullOrEmpty()) {
            return null
        }
        val mutableListOf = mutableListOf<InspectionHandlerBean>()
        for (bean in planHandlerList) {
            if (bean.isMainHandler()) {
                mutableListOf.add(bean)
            }
        }
        var str = ""
        // Names are joined in list order. For example, main handlers A and B give "A、B", and a
        // single handler A gives "A".
        for ((index, value) in mutableListOf.withIndex()) {
            if (index == 0) {
                str += value.staffName
            } else {
                str += "、${value.staffName}"
            }
        }
        return str
    }

    /**
     * 获取协助处理人名字字符串
     */
    fun assistantUserName(): String? {
        if (planHandlerList.isNullOrEmpty()) {
            return null
        }
        val mutableListOf = mutableListOf<InspectionHandlerBean>()
        for (bean in planHandlerList) {
            if (!bean.isMainHandler()) {
                mutableListOf.add(bean)
            }
        }
        var str = ""
        for ((index, value) in mutableListOf.withIndex()) {
            if (index == 0) {
                str += value.staffName
            } else {
                str += "、${value.staffName}"
            }
        }
        // Unlike `mainDealUserName`, an empty result is turned into null. This happens when every
        // handler is a main handler.
        if (TextUtils.isEmpty(str)) {
            return null
        }
        return str
    }

    /**
     * 获取设备列表名字字符串
     */
    fun equipmentListNameStr(): String {
        // A null or empty equipment list gives "" rather than null.
        if (equipmentList.isNullOrEmpty()) {
            return ""
        }
        var str = ""
        for ((index, value) in equipmentList.withIndex()) {
            if (index == 0) {
                str += value.equipmentName
            } else {
                str += "、${value.equipmentName}"
            }
        }
        return str
    }

    /**
     * 计划类型展示字符串
     */
    fun planTypeText(): String {
        // Null or empty `planCategory` shows the inspection label, "1" shows it as well, and any
        // other value shows the maintenance label.
        if (TextUtils.isEmpty(planCategory)) {
            return "巡检计划"
        }
        return if (TextUtils.equals(planCategory, "1")) "巡检计划" else "维保计划"
    }
}
