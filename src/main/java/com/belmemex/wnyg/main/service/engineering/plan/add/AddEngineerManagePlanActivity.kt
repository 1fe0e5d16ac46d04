/*
 * Drives a form screen that creates a new engineering plan or edits an existing one, collecting
 * project, community, plan category, template, equipment, handlers, name and start time into the
 * shared addPlanBody held by planViewModel. Picker screens are started with request codes 1 to 5,
 * and their results land in onActivityResult, while dialogs and LiveData observers fill the
 * remaining fields. Changing the project, community, plan category or template clears the later
 * choices that depend on it, such as the template and the equipment. submitPlan checks the fields
 * in a fixed order and then calls addPlan or updatePlan. The success observers post on an event
 * channel and close the screen.
 */
package com.belmemex.wnyg.main.service.engineering.plan.add

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityAddEngineerManagePlanBinding
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.response.CommunityBean
import com.belmemex.wnyg.entity.response.EngineeringManagePlanResponse
import com.belmemex.wnyg.entity.response.InspectionHandlerBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.belmemex.wnyg.ext.ToastUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.comm.dialog.SingleChoiceDialog
import com.belmemex.wnyg.main.service.engineering.plan.EngineerPlanViewModel
import com.belmemex.wnyg.main.service.engineering.plan.add.adapter.EngineerManageEquipmentAdapter
import com.belmemex.wnyg.main.service.engineering.plan.equipment.EngineerManagePlanChooseEquipmentActivity
import com.belmemex.wnyg.main.service.patrol.dialog.TaskChoiceDialog
import com.belmemex.wnyg.main.service.patrol.dialog.ScanResultDialog
import com.belmemex.wnyg.main.service.equipment.viewmodel.EquipmentViewModel
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.widget.picker.DatePickerDialog
import com.belmemex.wnyg.widget.picker.DatePickerValue
import com.belmemex.wnyg.widget.picker.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * 新增/编辑 工程管理-计划（新增/编辑计划）
 */
class AddEngineerManagePlanActivity : BindingActivity<ActivityAddEngineerManagePlanBinding>(),
    View.OnClickListener {

    /**
     * Holds an EquipmentViewModel. Here it is registered for the loading indicator in initView and
     * feeds the task list and scan result observers in subscribe.
     */
    private val engineerManageViewModel by viewModel<EquipmentViewModel>()

    /**
     * Owns addPlanBody, the mutable request body that every selection writes into. It also owns
     * the cached template list and the add and update calls, and it is exposed as this screen's
     * viewModel below.
     */
    private val planViewModel by viewModel<EngineerPlanViewModel>()

    /**
     * Supplies the project and community lists. They preselect defaults when a plan is created and
     * reload the communities after the project changes.
     */
    private val commonViewModel by viewModel<CommonViewModel>()

    // 编辑时传入的计划数据
    private var editingPlan: EngineeringManagePlanResponse? = null
    /**
     * Set from the "key_state" extra and read only by the start time row. It stays true when the
     * extra is absent, as in a plain create launch.
     */
    private var editable: Boolean = true

    /**
     * The last picked or loaded start time, passed to the date picker as its initial selection. It
     * is null until the user picks a time or fillPlanData parses the plan's existing start.
     */
    private var planStartTime: DateTime? = null

    // 设备列表适配器
    private lateinit var equipmentAdapter: EngineerManageEquipmentAdapter

    // 计划类型列表
    private val planCategories = listOf(
        Pair("巡检计划", "1"),
        Pair("维保计划", "2")
    )

    /**
     * This entry point always attaches a plan and a state flag. A launch through here therefore
     * always lands in edit mode.
     */
    companion object Launcher {
        // state becomes editable. A value of false only blocks changing the start time, and
        // tapping that row then shows a toast.
        fun launch(act: FragmentActivity, planItem: EngineeringManagePlanResponse, state: Boolean) {
            val intent = Intent(act, AddEngineerManagePlanActivity::class.java)
            intent.putExtra("key_bean", planItem)
            intent.putExtra("key_state", state)
            act.startActivity(intent)
        }
    }

    /**
     * Gives the base activity the plan view model as this screen's view model. The equipment view
     * model is registered separately in initView.
     */
    override val viewModel: EngineerPlanViewModel get() = planViewModel

    override fun getLayoutId(): Int = R.layout.activity_add_engineer_manage_plan

    override fun initView() {
        initViewModelLoading(engineerManageViewModel)

        // A non-null editingPlan makes initData fill the form in edit mode, and it makes
        // submitPlan call updatePlan instead of addPlan.
        if (intent.hasExtra("key_bean")) {
            editingPlan =
                intent.getSerializableExtra("key_bean") as EngineeringManagePlanResponse
        }
        if (intent.hasExtra("key_state")) {
            editable = intent.getBooleanExtra("key_state", false)
        }

        // 设备列表 RecyclerView（横向滚动）
        mDataBind.mRvEquipment.apply {
            // The horizontal list of chosen equipment. Its adapter data is the one list that
            // chooseEquipment, submitPlan and updateEquipmentHint all read.
            layoutManager = LinearLayoutManager(
                this@AddEngineerManagePlanActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            equipmentAdapter = EngineerManageEquipmentAdapter()
            adapter = equipmentAdapter
            // Only taps on a row's delete icon are handled. The adapter's position is removed
            // straight from its data.
            equipmentAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iconDelete) {
                    removeEquipment(position)
                }
            }
        }


    }


    /**
     * Edit mode fills every field from the passed plan and skips the project lookup. Create mode
     * requests the project list, whose observer picks a default project and then a default
     * community, and it preselects the first plan category.
     */
    override fun initData() {
        super.initData()
        if (editingPlan != null) {
            mDataBind.mTitleLayout.setTitle(getString(R.string.edit_plan))
            fillPlanData()
        } else {
            mDataBind.mTitleLayout.setTitle(getString(R.string.create_plan))
            // 新增模式：加载项目
            commonViewModel.getProjectList()
            // 初始化默认计划类型为巡检计划
            planViewModel.addPlanBody.value?.planCategory =
                planCategories[0].second
            // The category code and its label both come from index 0, so the body and the row
            // agree. updatePersonLabels has to run after this, because its row labels depend on
            // planCategory.
            mDataBind.mSrlChoosePlanType.setSecondText(planCategories[0].first)
            updatePersonLabels()
        }
    }

    /**
     * Add success and update success post to the same channel, so any subscriber to it is notified
     * after either a create or an edit, and each then closes the screen.
     */
    override fun subscribe() {
        planViewModel.addSuccess.observe(this) {
            ToastUtils.show("提交成功")
            AnalyticsTracker.onEvent("patrol_plan_post")
            LiveEventBus
                .get("channel_engineer_manage_add_plan_success", String::class.java)
                .post("")
            finish()
        }

        planViewModel.updateSuccess.observe(this) {
            ToastUtils.show("修改成功")
            LiveEventBus
                .get("channel_engineer_manage_add_plan_success", String::class.java)
                .post("")
            finish()
        }

        // Fires after getProjectList in create mode. The bean that
        // ProjectResultBean.getDefaultItemBean picks becomes the selected project and starts the
        // community load. A null or empty list leaves the project unselected.
        commonViewModel.projectList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                val bean = ProjectResultBean.getDefaultItemBean(list)
                if (bean != null) {
                    mDataBind.mSrlChooseProject.setSecondText(bean.showName())
                    planViewModel.addPlanBody.value?.projectId = bean.projectId
                    // 加载小区
                    bean.projectId?.let { commonViewModel.getProjectCommunityList(it) }
                }
            }
        }

        // Fires after the create-mode project default and after a project change in
        // onActivityResult. The default community from CommunityBean.getDefaultItemBean is written
        // into the body, and only its id is stored here, unlike case 3, which also stores the
        // name.
        commonViewModel.projectCommunityList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                val bean = CommunityBean.getDefaultItemBean(list)
                if (bean != null) {
                    mDataBind.mSrlChooseCommunity.setSecondText(bean.communityName)
                    planViewModel.addPlanBody.value?.communityId = bean.communityId
                }
            }
        }

        // 监听模板加载结果
        planViewModel.templates.observe(this) {
            // Templates are loaded lazily by chooseTemplate, so the dialog opens once the result
            // arrives. Setting templates to null elsewhere also fires this observer, but
            // showTemplateDialog returns at once on null.
            showTemplateDialog()
        }

        engineerManageViewModel.taskList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // A single task opens directly without a choice. Several tasks open a chooser
                // dialog, and a null or empty list shows a no-data toast.
                if (list.size == 1) {
                    TaskChoiceDialog.openTask(
                        this,
                        list[0],
                        engineerManageViewModel.taskTypeLive.value
                    )
                } else {
                    val dialog =
                        TaskChoiceDialog(
                            this,
                            engineerManageViewModel.taskTypeLive.value,
                            list
                        )
                    dialog.show(supportFragmentManager)
                }
            } else {
                ToastUtils.show("暂无数据")
            }
        }

        // it!! is reached only after TextUtils.isEmpty returned false, which also rules out null.
        engineerManageViewModel.scanResult.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                val dialog = ScanResultDialog(it!!)
                dialog.show(supportFragmentManager)
            }
        }

    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves every field as it was. The
     * codes are 1 for equipment, 2 for project, 3 for community, 4 for the main handler and 5 for
     * the assistants, matching the codes the choose methods pass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 选择设备
                1 -> {
                    // The returned list replaces the current equipment instead of merging with it.
                    // chooseEquipment hands the current list to the picker as its starting
                    // selection, and an empty result clears the adapter.
                    if (data?.hasExtra("key_item_list") == true) {
                        val itemList =
                            data.getSerializableExtra("key_item_list") as ArrayList<EngineerManageEquipmentBean>
                        if (itemList.isNotEmpty()) {
                            equipmentAdapter.setList(itemList)
                        } else {
                            equipmentAdapter.setList(null)
                        }
                        updateEquipmentHint()
                    }
                }

                // 选择项目
                2 -> {
                    val nameAndValueBean =
                        data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    if (nameAndValueBean != null) {
                        // projectChanged is true whenever the picked value differs from the stored
                        // projectId, including when none was stored yet. For example, with "p1"
                        // stored, picking "p1" keeps every dependent field, while picking "p2"
                        // resets them.
                        val projectChanged = TextUtils.equals(
                            nameAndValueBean.value,
                            planViewModel.addPlanBody.value?.projectId
                        ).not()
                        // 清除旧选中数据
                        if (projectChanged) {
                            mDataBind.mSrlChooseCommunity.setSecondText("")
                            planViewModel.addPlanBody.value?.communityId = null
                            planViewModel.addPlanBody.value?.communityName = null

                            mDataBind.mSrlChoosePlanTemplate.setSecondText("")
                            planViewModel.addPlanBody.value?.templateId = null
                            planViewModel.addPlanBody.value?.categoryIds = null

                            clearEquipment()

                            mDataBind.mSrlChooseMainPerson.setSecondText("")
                            planViewModel.addPlanBody.value?.mainDealUser = null
                            mDataBind.mSrlChooseAssistantPerson.setSecondText("")
                            planViewModel.addPlanBody.value?.assistantDealUser = null

                            // Dropping the cached templates makes chooseTemplate load them again
                            // instead of showing the list from the old selection.
                            planViewModel.templates.value = null
                        }
                        // The name and id are written even when the project did not change, so
                        // picking the same project again only rewrites its display text.
                        mDataBind.mSrlChooseProject.setSecondText(nameAndValueBean.name)
                        planViewModel.addPlanBody.value?.projectId = nameAndValueBean.value
                        planViewModel.addPlanBody.value?.projectName = nameAndValueBean.name
                        if (projectChanged) planViewModel.addPlanBody.value?.projectId?.let {
                            // The new community list reaches the communities observer, which fills
                            // in that project's default community. This runs only when a different
                            // project is picked.
                            commonViewModel.getProjectCommunityList(it)
                        }
                    }
                }

                // 选择小区
                3 -> {
                    // Unlike case 2, picking the same community again changes nothing. The row
                    // text and the body are left as they are.
                    val nameAndValueBean =
                        data?.getSerializableExtra("key_bean") as NameAndValueBean?
                    if (nameAndValueBean != null) {
                        // 清除旧选中数据
                        if (TextUtils.equals(
                                nameAndValueBean.value,
                                planViewModel.addPlanBody.value?.communityId
                            ).not()
                        ) {
                            // A new community clears the template, the equipment and both handler
                            // rows. loadTemplates takes the communityId, so the old templates no
                            // longer apply.
                            mDataBind.mSrlChooseCommunity.setSecondText(nameAndValueBean.name)
                            planViewModel.addPlanBody.value?.communityName = nameAndValueBean.name
                            planViewModel.addPlanBody.value?.communityId = nameAndValueBean.value

                            mDataBind.mSrlChoosePlanTemplate.setSecondText("")
                            planViewModel.addPlanBody.value?.templateId = null
                            planViewModel.addPlanBody.value?.categoryIds = null

                            clearEquipment()

                            mDataBind.mSrlChooseMainPerson.setSecondText("")
                            planViewModel.addPlanBody.value?.mainDealUser = null
                            mDataBind.mSrlChooseAssistantPerson.setSecondText("")
                            planViewModel.addPlanBody.value?.assistantDealUser = null

                            planViewModel.templates.value = null
                        }
                    }
                }

                // 选择主维保人
                4 -> {
                    // The picker returns its choice under "data" as a list of WorkOrderHandle. A
                    // failing cast is caught and logged, and the previous main handler stays in
                    // place.
                    if (data != null && data.hasExtra("data")) {
                        try {
                            val chosenUsers =
                                data.getSerializableExtra("data") as List<WorkOrderHandle>?
                            if (!chosenUsers.isNullOrEmpty()) {
                                // Only the first returned user becomes the main handler, stored as
                                // a one-item list with "1" as the last argument. An empty result
                                // clears both the row and the body.
                                mDataBind.mSrlChooseMainPerson.setSecondText(chosenUsers[0].staffName)
                                planViewModel.addPlanBody.value?.mainDealUser = mutableListOf(
                                    InspectionHandlerBean(
                                        chosenUsers[0].staffId,
                                        chosenUsers[0].staffName,
                                        chosenUsers[0].staffPhone,
                                        "1"
                                    )
                                )
                            } else {
                                mDataBind.mSrlChooseMainPerson.setSecondText("")
                                planViewModel.addPlanBody.value?.mainDealUser = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // 选择协同维保人
                5 -> {
                    if (data != null && data.hasExtra("data")) {
                        try {
                            val chosenUsers =
                                data.getSerializableExtra("data") as List<WorkOrderHandle>?
                            if (!chosenUsers.isNullOrEmpty()) {
                                // Builds the display text with a full-width comma between names,
                                // so users A and B give "A，B". Each user also becomes a handler
                                // bean with "2" as its last argument.
                                var names = ""
                                val assistantList = mutableListOf<InspectionHandlerBean>()
                                chosenUsers.forEachIndexed { index, it ->
                                    names = if (index == 0) {
                                        names + it.staffName
                                    } else {
                                        names + "，" + it.staffName
                                    }
                                    assistantList.add(
                                        InspectionHandlerBean(
                                            it.staffId,
                                            it.staffName,
                                            it.staffPhone,
                                            "2"
                                        )
                                    )
                                }
                                // The whole assistant list is replaced, so anyone deselected in
                                // the picker is removed here as well.
                                mDataBind.mSrlChooseAssistantPerson.setSecondText(names)
                                planViewModel.addPlanBody.value?.assistantDealUser = assistantList
                            } else {
                                mDataBind.mSrlChooseAssistantPerson.setSecondText("")
                                planViewModel.addPlanBody.value?.assistantDealUser = null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each row only starts its picker or dialog. The chosen values come back through
     * onActivityResult, dialog callbacks or observers.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // 选择项目
            R.id.mSrlChooseProject -> {
                chooseProject()
            }

            // 选择小区
            R.id.mSrlChooseCommunity -> {
                chooseCommunity()
            }

            // 选择计划类型
            R.id.mSrlChoosePlanType -> {
                showPlanCategoryDialog()
            }

            // 选择模板
            R.id.mSrlChoosePlanTemplate -> {
                chooseTemplate()
            }

            // 选择设备
            R.id.mSrlChooseEquipment -> {
                chooseEquipment()
            }

            // 选择主维保人
            R.id.mSrlChooseMainPerson -> {
                chooseUsers(true)
            }

            // 选择协同维保人
            R.id.mSrlChooseAssistantPerson -> {
                chooseUsers(false)
            }

            // 选择开始时间
            R.id.mSrlChooseStartTime -> {
                // Only the start time follows the editable flag. In edit mode, fillPlanData
                // disables the project, community and plan type rows as views instead.
                if (editable) {
                    pickStartTime()
                } else {
                    ToastUtils.show("开始时间不可编辑")
                }
            }

            // 提交计划
            R.id.btnSubmit -> {
                submitPlan()
            }
        }
    }

    /**
     * A project is required first. The current project and community ids are passed to the picker,
     * and its result returns under request code 3.
     */
    private fun chooseCommunity() {
        planViewModel.addPlanBody.value?.projectId?.let {
            startActivityForResult(ChooseWorkOrderLineActivity.createIntent(
                this,
                6,
                planViewModel.addPlanBody.value?.projectId,
                planViewModel.addPlanBody.value?.communityId,
                null, null, false
            ), 3)
        } ?: ToastUtils.show("请选择" + mDataBind.mSrlChooseProject.getLeftText())
    }

    /**
     * 选择项目
     */
    private fun chooseProject() {
        // No precondition is checked here. The current projectId is passed to the picker, and its
        // result returns under request code 2.
        val body = planViewModel.addPlanBody.value
        startActivityForResult(ChooseWorkOrderLineActivity.createIntent(
            this,
            7,
            null,
            body?.projectId,
            null, null, false
        ), 2)

    }

    /**
     * 选择计划类型
     */
    private fun showPlanCategoryDialog() {
        // The dialog lists the labels of planCategories in order, so the index it returns maps
        // straight back to the same pair.
        val title = "请选择${mDataBind.mSrlChoosePlanType.getLeftText()}"
        val strList = ArrayList<String>()
        planCategories.forEach {
            strList.add(it.first)
        }
        val dialog = SingleChoiceDialog(title, strList, object : SingleChoiceDialog.OnItemSelectListener {
            override fun onTemplateSelected(index: Int, content: String) {
                val category = planCategories[index]
                // A different category clears the template, the cached templates and the
                // equipment, because loadTemplates takes planCategory. The handlers are kept, and
                // picking the same category only rewrites the same values.
                if (TextUtils.equals(
                        category.second,
                        planViewModel.addPlanBody.value?.planCategory
                    ).not()
                ) {
                    // 清除已选的模板等信息
                    mDataBind.mSrlChoosePlanTemplate.setSecondText("")

                    planViewModel.addPlanBody.value?.templateId = null
                    planViewModel.addPlanBody.value?.categoryIds = null

                    planViewModel.templates.value = null

                    clearEquipment()
                }

                // The labels are refreshed after every pick so the equipment and handler rows
                // match the category.
                mDataBind.mSrlChoosePlanType.setSecondText(category.first)
                planViewModel.addPlanBody.value?.planCategory = category.second
                updatePersonLabels()
            }
        })
        dialog.show(supportFragmentManager)
    }


    /**
     * 根据计划类型更新人员选择标签（主维保人/协同维保人 → 巡检人等）
     */
    private fun updatePersonLabels() {
        // A null body falls into the else branch, which shows the maintenance labels and the
        // assistant row.
        val body = planViewModel.addPlanBody.value
        if (body?.isInspectionPlan() == true) {
            mDataBind.mSrlChooseEquipment.setLeftText(getString(R.string.plan_inspection_equipment))
            mDataBind.mSrlChooseMainPerson.setLeftText("巡检人")
            mDataBind.mSrlChooseAssistantPerson.visibility = View.GONE
        } else {
            mDataBind.mSrlChooseEquipment.setLeftText(getString(R.string.plan_maintenance_equipment))
            mDataBind.mSrlChooseMainPerson.setLeftText("维保人")
            mDataBind.mSrlChooseAssistantPerson.visibility = View.VISIBLE
        }
    }

    /**
     * Both checks are needed because community and category are the two arguments of
     * loadTemplates. An empty cache triggers a load, and the templates observer then opens the
     * dialog; a cached list is shown at once.
     */
    private fun chooseTemplate() {
        val body = planViewModel.addPlanBody.value
        if (TextUtils.isEmpty(body?.communityId)) {
            ToastUtils.show("请选择" + mDataBind.mSrlChooseCommunity.getLeftText())
            return
        }
        if (TextUtils.isEmpty(body?.planCategory)) {
            ToastUtils.show("请选择" + mDataBind.mSrlChoosePlanType.getLeftText())
            return
        }
        val templates = planViewModel.templates.value
        if (templates.isNullOrEmpty()) {
            planViewModel.loadTemplates(
                planViewModel.addPlanBody.value?.communityId ?: "",
                planViewModel.addPlanBody.value?.planCategory ?: ""
            )
        } else {
            showTemplateDialog()
        }
    }

    /**
     * 选择模板
     */
    private fun showTemplateDialog() {
        // Reached both directly and from the templates observer. A null list returns silently,
        // while an empty loaded list shows the empty-data toast.
        val body = planViewModel.templates.value ?: return
        if (body.isNotEmpty()) {
            val title = "请选择${mDataBind.mSrlChoosePlanTemplate.getLeftText()}"
            val strList = ArrayList<String>()
            body.forEach {
                strList.add(it.templateName ?: "")
            }
            val dialog =
                SingleChoiceDialog(title, strList, object : SingleChoiceDialog.OnItemSelectListener {
                    override fun onTemplateSelected(index: Int, content: String) {
                        // body is the list captured when the dialog opened. The index therefore
                        // picks from the same list that produced the labels, even if the LiveData
                        // changes in the meantime.
                        val template = body[index]
                        // A different template clears the chosen equipment, because the template's
                        // category ids filter the equipment picker. Picking the same template
                        // again keeps the equipment.
                        if (TextUtils.equals(
                                template.templateId,
                                planViewModel.addPlanBody.value?.templateId
                            ).not()
                        ) {
                            // 清除已选设备
                            clearEquipment()
                        }
                        mDataBind.mSrlChoosePlanTemplate.setSecondText(template.templateName)
                        // categoryIds is taken from the template and handed to chooseEquipment as
                        // the picker's category filter.
                        planViewModel.addPlanBody.value?.templateId =
                            template.templateId
                        // 设置模板中的设备类别ID用于设备选择
                        planViewModel.addPlanBody.value?.categoryIds =
                            template.equipmentCategoryIds
                    }
                })
            dialog.show(supportFragmentManager)
            return
        }
        ToastUtils.show("计划模板数据为空")
    }

    /**
     * 选择设备（跳转到设备选择页，带分类过滤）
     */
    private fun chooseEquipment() {
        // Equipment needs a community and a template. The category falls back to "1" below when it
        // is missing.
        if (TextUtils.isEmpty(planViewModel.addPlanBody.value?.communityId)) {
            ToastUtils.show("请选择" + mDataBind.mSrlChooseCommunity.getLeftText())
            return
        }
        if (TextUtils.isEmpty(planViewModel.addPlanBody.value?.templateId)) {
            ToastUtils.show("请选择" + mDataBind.mSrlChoosePlanTemplate.getLeftText())
            return
        }
        // New lists are built from the adapter data and the body's categoryIds, so the picker
        // never receives the adapter's own list.
        val itemList = ArrayList<EngineerManageEquipmentBean>()
        itemList.addAll(equipmentAdapter.data)
        val categoryIds = ArrayList<String>()
        categoryIds.addAll(planViewModel.addPlanBody.value?.categoryIds ?: arrayListOf())
        // Request code 1 matches case 1 of onActivityResult, where the returned list replaces the
        // adapter data.
        EngineerManagePlanChooseEquipmentActivity.start(
            this,
            1,
            planViewModel.addPlanBody.value?.communityId ?: "",
            categoryIds,
            itemList,
            planViewModel.addPlanBody.value?.planCategory ?: "1"
        )
    }

    /**
     * 清除所有选中设备
     */
    private fun clearEquipment() {
        // Clears both the adapter and the body's equipmentIds, so neither the UI nor the body
        // keeps equipment from an invalidated selection. It then resets the hint.
        equipmentAdapter.setList(null)
        planViewModel.addPlanBody.value?.equipmentIds = null
        updateEquipmentHint()
    }

    /**
     * 移除某个设备
     */
    private fun removeEquipment(position: Int) {
        // Removes the item from the adapter data in place and notifies only that row. The body's
        // equipmentIds is rebuilt from this data in submitPlan.
        equipmentAdapter.data.removeAt(position)
        equipmentAdapter.notifyItemRemoved(position)
        updateEquipmentHint()
    }

    /**
     * 更新设备选择提示文本
     */
    private fun updateEquipmentHint() {
        // The hint reads "please choose" while the list is empty and "choose more" once at least
        // one item is present.
        if (equipmentAdapter.data.isEmpty()) {
            mDataBind.mSrlChooseEquipment.getSecondView().hint = "请选择"
        } else {
            mDataBind.mSrlChooseEquipment.getSecondView().hint = "选择更多"
        }
    }

    /**
     * Request code 4 or 5 routes the result to the main or assistant case. A project is required,
     * and a null body makes the tap do nothing.
     */
    private fun chooseUsers(main: Boolean) {
        val requestCode = if (main) 4 else 5
        val data = planViewModel.addPlanBody.value

        if (data != null) {
            if (TextUtils.isEmpty(data.projectId)) {
                ToastUtils.show("请选择" + mDataBind.mSrlChooseProject.getLeftText())
                return
            }
            val chosenUsers = ArrayList<String>()
            if (main) {
                // The current handlers' staffIds are passed to the picker as the already chosen
                // ids. For the main row, only entries that pass isMainHandler are kept, and a null
                // staffId becomes an empty string.
                data.mainDealUser?.filter { it.isMainHandler() }?.mapTo(chosenUsers, { it.staffId ?: "" })
            } else {
                data.assistantDealUser?.mapTo(chosenUsers, { it.staffId ?: "" })
            }
            WorkOrderChooseUserActivity.startPage(
                this,
                main,
                data.projectId ?: "",
                chosenUsers,
                false,
                null,
                WorkOrderChooseUserActivity.DATA_TYPE_WORK_ORDER,
                requestCode
            )
        }
    }


    private fun pickStartTime() {
        // The picker range runs from today to the same month and day one year later, for example
        // from year Y to year Y+1.
        val nowYear: Int = DateUtils.getYear(Date())
        val nowMonth: Int = DateUtils.getMonth(Date())
        val nowDay: Int = DateUtils.getDay(Date())

        DatePickerDialog.showDateTimePicker(
            this,
            "开始时间",
            DatePickerValue(nowYear, nowMonth, nowDay),
            DatePickerValue(nowYear + 1, nowMonth, nowDay),
            true,
            planStartTime
        ) { year, month, day, hour, minute ->
            try {
                // The picker values arrive as strings. A non-numeric value throws here and is only
                // logged, leaving the stored start time unchanged.
                val mYear = year.toInt()
                val mMonth = month.toInt()
                val mDay = day.toInt()
                val mHour = hour.toInt()
                val mMinute = minute.toInt()
                planStartTime = DateTime(mYear, mMonth, mDay, mHour, mMinute)
                // dateStr is built from the raw picker strings and is both the displayed and the
                // submitted value. It must match DateUtils.FORMAT_DATE_TIME for the parse below to
                // succeed.
                val dateStr = "$year-$month-$day $hour:$minute:00"
                // 开始时间不能小于当前
                val startTime =
                    DateUtils.parseDate(dateStr, DateUtils.FORMAT_DATE_TIME)
                // A time earlier than the device clock's current time is rejected with a toast and
                // is not written to the row or the body.
                if (startTime.time < System.currentTimeMillis()) {
                    ToastUtils.show("开始时间不能小于当前时间")
                    return@showDateTimePicker
                }
                mDataBind.mSrlChooseStartTime.setSecondText(dateStr)
                planViewModel.addPlanBody.value?.planStartAt = dateStr
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 提交计划
     */
    private fun submitPlan() {
        // A null body makes submission do nothing. The checks stop at the first missing field, and
        // each toast names the row by its left text.
        val data = planViewModel.addPlanBody.value

        data?.let {
            if (TextUtils.isEmpty(it.projectId)) {
                ToastUtils.show("请选择" + mDataBind.mSrlChooseProject.getLeftText())
                return
            }
            if (TextUtils.isEmpty(it.communityId)) {
                ToastUtils.show("请选择" + mDataBind.mSrlChooseCommunity.getLeftText())
                return
            }
            if (TextUtils.isEmpty(it.planCategory)) {
                ToastUtils.show("请选择" + mDataBind.mSrlChoosePlanType.getLeftText())
                return
            }
            if (TextUtils.isEmpty(it.templateId)) {
                ToastUtils.show("请选择" + mDataBind.mSrlChoosePlanTemplate.getLeftText())
                return
            }
            // Equipment is checked through the adapter rather than equipmentIds, because the
            // adapter holds what the user sees and edits.
            if (equipmentAdapter.data.isEmpty()) {
                ToastUtils.show(getString(R.string.engineering_manage_choose_equipment))
                return
            }
            // 设备ID列表通过 equipmentIds 传递
            var equipmentIds = ""
            equipmentAdapter.data.forEachIndexed { index, it ->
                equipmentIds = if (index == 0) {
                    equipmentIds + it.equipmentId
                } else {
                    equipmentIds + "," + it.equipmentId
                }
            }
            // equipmentIds is rebuilt from the adapter just before sending, so any deletions made
            // with removeEquipment are included.
            planViewModel.addPlanBody.value?.equipmentIds = equipmentAdapter.data.map {
                it.equipmentId
            }

            // The plan name is read only at submit time. It is written into the body only after
            // the name and start time checks pass.
            val planName = EditTextUtils.getTextString(mDataBind.mEtPlanName)
            if (TextUtils.isEmpty(planName)) {
                ToastUtils.show(getString(R.string.engineering_manage_hint_plan_name))
                return
            }
            if (TextUtils.isEmpty(it.planStartAt)) {
                ToastUtils.show("请选择" + mDataBind.mSrlChooseStartTime.getLeftText())
                return
            }
            it.planName = planName
            if (it.mainDealUser.isNullOrEmpty()) {
                ToastUtils.show("请选择" + mDataBind.mSrlChooseMainPerson.getLeftText())
                return
            }

            // Only non-inspection plans are checked for overlap, since inspection plans hide the
            // assistant row. For example, a main staffId "A" with assistants "B" and "A" sets
            // chosen and blocks submission, while "B" and "C" pass.
            if (it.isInspectionPlan().not() && it.assistantDealUser.isNullOrEmpty().not()) {
                // mainDealUser was checked as non-empty above, so the first entry's staffId is
                // used.
                val mainUserId = if ((it.mainDealUser?.size ?: 0) > 0) it.mainDealUser?.get(0)?.staffId else null
                var chosen = false
                it.assistantDealUser?.forEach { user ->
                    if (TextUtils.equals(user.staffId, mainUserId)) {
                        chosen = true
                    }
                }
                if (chosen) {
                    ToastUtils.show("协同人和维保人不能重复")
                    return
                }
            }
            // addPlanHandlerList runs after both handler lists are final. Edit mode then sends the
            // original planId to updatePlan.
            planViewModel.addPlanBody.value?.addPlanHandlerList()
            // 如果是计划修改就调用修改
            if (editingPlan != null) {
                planViewModel.updatePlan(editingPlan!!.planId)
            } else {
                planViewModel.addPlan()
            }

        }

    }

    /**
     * 填充已有计划数据（编辑模式）
     */
    private fun fillPlanData() {
        // Copies the plan into the body field by field, so the body starts from the stored plan.
        // The handlers are split by isMainHandler into main and assistant lists, while
        // planHandlerList keeps all of them.
        val plan = editingPlan ?: return
        planViewModel.addPlanBody.value?.let {
            it.projectId = plan.projectId
            it.projectName = plan.projectName
            it.communityId = plan.communityId
            it.communityName = plan.communityName
            it.templateId = plan.templateId
            it.categoryIds = plan.equipmentCategoryIds
            it.planName = plan.planName
            it.planCategory = plan.planCategory
            it.planStartAt = plan.planStartAt
            it.enabled = plan.enabled
            it.remark = plan.remark
            // equipmentIds is preloaded from the plan's equipment. The same list is also shown in
            // the adapter below.
            it.equipmentIds = plan.equipmentList?.map { it1 -> it1.equipmentId }

            // 主维保人/巡检人
            it.mainDealUser = plan.planHandlerList?.filter { it.isMainHandler() }?.toMutableList()
            // 协同维保人
            it.assistantDealUser =
                plan.planHandlerList?.filter { it.isMainHandler().not() }?.toMutableList()

            // 计划处理人（全部）
            it.planHandlerList = plan.planHandlerList?.toMutableList()

            // 解析开始时间
            if (!TextUtils.isEmpty(plan.planStartAt)) {
                // Parsing the existing start gives the picker its initial value. A start string in
                // another format is logged and leaves planStartTime null.
                try {
                    val startDate = DateUtils.parseDate(plan.planStartAt, DateUtils.FORMAT_DATE_TIME)
                    planStartTime = DateTime(
                        DateUtils.getYear(startDate),
                        DateUtils.getMonth(startDate),
                        DateUtils.getDay(startDate),
                        DateUtils.getHour(startDate),
                        DateUtils.getMinute(startDate)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 编辑时项目/小区/计划类型均不可编辑
        mDataBind.mSrlChooseProject.isEnabled = false
        mDataBind.mSrlChooseCommunity.isEnabled = false
        mDataBind.mSrlChoosePlanType.isEnabled = false
        // The locked rows lose their arrow icons and get 15dp of right padding. Template,
        // equipment, handlers and name stay changeable.
        mDataBind.mSrlChooseProject.setIconShow(false)
        mDataBind.mSrlChooseCommunity.setIconShow(false)
        mDataBind.mSrlChoosePlanType.setIconShow(false)
        mDataBind.mSrlChooseProject.setPadding(0, 0, SizeUtils.dp2px(15f), 0)
        mDataBind.mSrlChooseCommunity.setPadding(0, 0, SizeUtils.dp2px(15f), 0)
        mDataBind.mSrlChoosePlanType.setPadding(0, 0, SizeUtils.dp2px(15f), 0)

        // 显示计划数据
        mDataBind.mSrlChooseProject.setSecondText(plan.projectName)
        mDataBind.mSrlChooseCommunity.setSecondText(plan.communityName)
        mDataBind.mSrlChoosePlanType.setSecondText(plan.planTypeText())
        mDataBind.mSrlChoosePlanTemplate.setSecondText(plan.templateName)

        // Each of the plan's equipment items is flagged with chooseFlag before it goes into the
        // adapter.
        plan.equipmentList?.forEach {
            it.chooseFlag = true
        }
        equipmentAdapter.setList(plan.equipmentList)
        updateEquipmentHint()

        mDataBind.mEtPlanName.setText(plan.planName)
        mDataBind.mSrlChooseMainPerson.setSecondText(plan.mainDealUserName())
        mDataBind.mSrlChooseAssistantPerson.setSecondText(plan.assistantUserName())
        mDataBind.mSrlChooseStartTime.setSecondText(plan.planStartAt)

        // The labels are set last because updatePersonLabels reads planCategory, which the body
        // received above.
        updatePersonLabels()

    }

}
