/*
 * Body for creating an inspection plan. addPlanHandlerList combines the main and assistant
 * handlers into planHandlerList, and isInspectionPlan decides whether the assistants are included.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

import com.belmemex.wnyg.entity.response.InspectionHandlerBean

class AddInspectionPlanBody {
    var categoryIds: List<String>? = null
    var templateId: String? = null
    var enabled: Boolean? = null
    var equipmentIds: List<String>? = null
    var mainDealUser: List<InspectionHandlerBean>? = null
    var assistantDealUser: List<InspectionHandlerBean>? = null
    var projectId: String? = null
    var projectName: String? = null
    var communityId: String? = null
    var communityName: String? = null
    var planHandlerList: MutableList<InspectionHandlerBean>? = null
    var planName: String? = null
    var remark: String? = null
    var planCategory: String? = null
    var planStartAt: String? = null
    /**
     * Rebuilds planHandlerList from scratch: main handlers first, then assistant handlers only
     * when this is not an inspection plan. If mainDealUser is null, the list stays null and
     * assistants are not added either. For example, two main handlers and one assistant give three
     * entries with category "2", but two with category "1".
     */
    fun addPlanHandlerList() {
        planHandlerList = null
        if (mainDealUser != null) {
            if (planHandlerList == null) {
                planHandlerList = mutableListOf()
            }
            planHandlerList?.clear()
            planHandlerList?.addAll(mainDealUser!!)
        }

        if (!isInspectionPlan()) {
            if (assistantDealUser != null) {
                planHandlerList?.addAll(assistantDealUser!!)
            }
        }
    }

    /**
     * True only when planCategory is exactly "1"; null or any other value counts as false.
     */
    fun isInspectionPlan(): Boolean {
        return TextUtils.equals(planCategory, "1")
    }

}
