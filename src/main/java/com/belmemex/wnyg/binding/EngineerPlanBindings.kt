/*
 * Declares ViewsBinding holders for the engineering plan list, detail and add screens, with views
 * found by id as each object is built. The list's tab layout and pager come from a nested Content
 * holder that searches only inside contentLayout. The detail binding also exposes data, whose
 * setter turns a plan response into several lines of text in planInfoTv.
 */
package com.belmemex.wnyg.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.EngineeringManagePlanResponse
import com.belmemex.wnyg.widget.CommTitleLayout
import com.google.android.material.tabs.TabLayout
import com.taltatix.baseui.widget.SettingRelativeLayout
import com.zhy.view.flowlayout.TagFlowLayout

/** activity_engineer_manage_plan_list (EngineerManagePlanListActivity). */
class ActivityEngineerManagePlanListBinding(root: View) : ViewsBinding(root) {
    val titleContainer: CommTitleLayout = find(R.id.titleContainer)
    val searchLayout: View = find(R.id.searchLayout)
    val floatingBtn: View = find(R.id.floatingBtn)
    val sureTv: TextView = find(R.id.sureTv)
    val contentLayout = Content(find(R.id.contentLayout))

    /** The tabs and their pages. */
    class Content(root: View) {
        val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
        val vp: ViewPager = root.findViewById(R.id.vp)
    }
}

/** activity_engineer_manage_plan_detail (EngineerManagePlanDetailActivity); data shows the plan's name, project, community, template and start. */
class ActivityEngineerManagePlanDetailBinding(root: View) : ViewsBinding(root) {
    val mTvEdit: TextView = find(R.id.editBtn)
    val typeTv: TextView = find(R.id.typeTv)
    val reporterSr: SettingRelativeLayout = find(R.id.reporterSr)
    val mSrlAssistantUser: SettingRelativeLayout = find(R.id.mSrlAssistantUser)
    val frequencySr: SettingRelativeLayout = find(R.id.frequencySr)
    val equipmentFl: TagFlowLayout = find(R.id.equipmentFl)
    var data: EngineeringManagePlanResponse? = null
        set(value) {
            field = value
            // planInfoTv is looked up again on every assignment. A null plan makes run yield null,
            // which clears the view's text.
            find<TextView>(R.id.planInfoTv).text = value?.run {
                // Fields that are null or blank are dropped and the rest are joined with line
                // breaks. For example, planName "Pump check", a blank planNo, projectName "P1",
                // communityName "C2", templateName "T", a null planStartAt and remark "r" give
                // four lines: Pump check, P1 C2, T and r.
                listOf(planName, planNo, "$projectName $communityName", templateName, planStartAt, remark).filterNot { it.isNullOrBlank() }.joinToString("\n")
            }
        }
}

/** activity_add_engineer_manage_plan (AddEngineerManagePlanActivity). */
class ActivityAddEngineerManagePlanBinding(root: View) : ViewsBinding(root) {
    val mTitleLayout: CommTitleLayout = find(R.id.mTitleLayout)
    val mSrlChooseProject: SettingRelativeLayout = find(R.id.mSrlChooseProject)
    val mSrlChooseCommunity: SettingRelativeLayout = find(R.id.mSrlChooseCommunity)
    val mSrlChoosePlanType: SettingRelativeLayout = find(R.id.mSrlChoosePlanType)
    val mSrlChoosePlanTemplate: SettingRelativeLayout = find(R.id.mSrlChoosePlanTemplate)
    val mSrlChooseEquipment: SettingRelativeLayout = find(R.id.mSrlChooseEquipment)
    val mRvEquipment: RecyclerView = find(R.id.mRvEquipment)
    val mEtPlanName: EditText = find(R.id.mEtPlanName)
    val mSrlChooseStartTime: SettingRelativeLayout = find(R.id.mSrlChooseStartTime)
    val mSrlChooseMainPerson: SettingRelativeLayout = find(R.id.mSrlChooseMainPerson)
    val mSrlChooseAssistantPerson: SettingRelativeLayout = find(R.id.mSrlChooseAssistantPerson)
}
