/*
 * Plays two roles chosen by the is_create argument. In detail mode it loads the opportunity and
 * shows one "label: value" row per SHOWN entry. In create mode it puts one EditText per FIELDS
 * entry into the rows, and save builds a bean from them, checks it with checkSubmit and hands it
 * to the activity-shared CreateBusinessOpportunityViewModel. Once that view model's `created` gets
 * an id, the activity finishes.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.baseinfo

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import com.belmemex.wnyg.main.service.businessopportunity.add.CreateBusinessOpportunityViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.DetailTabFragment
import kotlin.reflect.KMutableProperty1
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The opportunity's base information: shown in the detail, or (create) the form of a new opportunity, kept by [save]. */
class BaseInfoFragment : DetailTabFragment() {
    /**
     * sharedViewModel scopes this to the host activity, so other parts of the activity see the
     * same `created` value.
     */
    private val createViewModel by sharedViewModel<CreateBusinessOpportunityViewModel>()
    /**
     * Filled only in create mode, during onViewCreated. Before that it is empty, and save would
     * then build a bean with every field left null.
     */
    private val inputs = mutableMapOf<KMutableProperty1<BusinessOpportunityListBean, String?>, EditText>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class has already started refreshData, but in create mode loadRows answers
        // null, so the rows are never cleared and the inputs added below stay.
        if (!isCreate) return
        // mutableMapOf keeps insertion order, so the inputs are read back in FIELDS order.
        FIELDS.forEach { (label, field) -> rows.addView(EditText(requireContext()).apply { hint = label; inputs[field] = this }) }
        // This fragment is the lifecycle owner, so the finish is not delivered after the fragment
        // is destroyed.
        createViewModel.created.observe(this) { requireActivity().finish() }
    }

    /**
     * Bundle.getBoolean answers false when the argument is absent, so a fragment built without the
     * flag shows the detail.
     */
    private val isCreate get() = requireArguments().getBoolean("is_create")

    /**
     * Returning null in create mode is what keeps refreshData from wiping the form.
     */
    override suspend fun loadRows() = if (isCreate) null else BusinessOpportunityApi.api.detail(opportunityId).run {
        // A null value prints as an empty string, e.g. a missing grade shows "定位档次: ".
        rowsOr(result, message) { SHOWN.map { (label, show) -> "$label: ${show(data).orEmpty()}" } }
    }

    /**
     * In create mode this reloads nothing, because loadRows answers null.
     */
    fun refreshBaseInfo() = refreshData()

    /**
     * Always false, so back presses are never consumed here.
     */
    fun onBackPressed() = false

    fun save() {
        val bean = BusinessOpportunityListBean()
        // Text is trimmed, and blank input becomes null: "  12 " is stored as "12", and "   " as
        // null.
        inputs.forEach { (field, input) -> field.set(bean, input.text.toString().trim().ifEmpty { null }) }
        // checkSubmit answers an ok flag and a message, and the message is shown only when the
        // check fails.
        val (ok, message) = bean.checkSubmit()
        if (ok) createViewModel.create(bean) else showToastMessage(message)
    }

    companion object {
        /**
         * The id is still required even when creating, because the base class reads it from the
         * same arguments.
         */
        fun newInstance(id: String, isCreate: Boolean) = BaseInfoFragment().withId(id, "is_create" to isCreate)

        /**
         * Each label is the input's hint, and each property is where its text goes; every field is
         * typed as String?, the ids and coordinates included.
         */
        private val FIELDS = listOf<Pair<String, KMutableProperty1<BusinessOpportunityListBean, String?>>>(
            "商机项目全称" to BusinessOpportunityListBean::opportunityName, "开发商全称" to BusinessOpportunityListBean::developerName,
            "一级业态" to BusinessOpportunityListBean::firstFormatId, "一级业态名称" to BusinessOpportunityListBean::firstFormatName,
            "二级业态" to BusinessOpportunityListBean::secondFormatId, "二级业态名称" to BusinessOpportunityListBean::secondFormatName,
            "面积" to BusinessOpportunityListBean::businessArea, "定位档次" to BusinessOpportunityListBean::businessGrade,
            "商机状态" to BusinessOpportunityListBean::opportunityStatus, "所属小组" to BusinessOpportunityListBean::departmentId,
            "所属小组名称" to BusinessOpportunityListBean::departmentName, "纬度" to BusinessOpportunityListBean::latitude,
            "经度" to BusinessOpportunityListBean::longitude, "项目地址" to BusinessOpportunityListBean::businessAddress,
            "东至街道" to BusinessOpportunityListBean::roadEast, "西至街道" to BusinessOpportunityListBean::roadWest,
            "南至街道" to BusinessOpportunityListBean::roadSouth, "北至街道" to BusinessOpportunityListBean::roadNorth,
            "省份编码" to BusinessOpportunityListBean::provinceCode, "省份名称" to BusinessOpportunityListBean::provinceName,
            "拓展负责人" to BusinessOpportunityListBean::handlerStaffId, "拓展负责人姓名" to BusinessOpportunityListBean::handlerStaffName,
            "报备人" to BusinessOpportunityListBean::reportStaffId, "报备人姓名" to BusinessOpportunityListBean::reportStaffName,
        )

        /**
         * Each lambda may answer null. The four roads are joined with " / ", and missing ones show
         * as blanks, e.g. only east "A" gives "A /  /  / ".
         */
        private val SHOWN = listOf<Pair<String, (BusinessOpportunityListBean) -> String?>>(
            "商机项目全称" to { it.opportunityName }, "开发商" to { it.developerName }, "业态" to { it.getTypeShow() },
            "面积" to { it.getAreaShow() }, "定位档次" to { it.businessGrade }, "商机来源" to { it.opportunitySource },
            "项目建成期" to { it.projectPeriod }, "保护期" to { it.protectionPeriod }, "省市区" to { it.areaNameShow },
            "项目地址" to { it.businessAddress }, "坐标" to { it.latLngShow() },
            "四至" to { "${it.roadEast.orEmpty()} / ${it.roadWest.orEmpty()} / ${it.roadSouth.orEmpty()} / ${it.roadNorth.orEmpty()}" }, "创建时间" to { it.createdAt },
        )
    }
}
