/*
 * Shows one fee-collection task for a house and runs the actions that belong to it. The task and
 * house ids arrive as intent extras. initData starts three loads (task detail, called history,
 * house members) through Koin view models, and the LiveData observers in subscribe redraw the
 * screen or reload data. updateTaskDetailUi fills the header, the work-order counts, the operator
 * buttons and the required to-do list, and it may run the first unfinished required task
 * automatically, once. handleLevelTask sends a chosen task, by its itemValue, to another screen, a
 * dialog, a phone call or a view-model request; results and event-bus messages come back through
 * the same reload methods.
 */
package com.belmemex.wnyg.main.service.feecollection.task.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionTaskDetailBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLegaBody
import com.belmemex.wnyg.entity.request.FeeCollectionTaskAddLevelProgressBody
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.entity.response.FeeCollectionLevelTaskBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskProgressBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as onClick
import com.belmemex.wnyg.ext.showConfirm
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberManagerActivity
import com.belmemex.wnyg.main.service.feecollection.constant.FeeCollectionCalledType
import com.belmemex.wnyg.main.service.feecollection.widget.dialog.HouseMemberGuideDialog
import com.belmemex.wnyg.main.service.feecollection.widget.dialog.LawsuitChoiceDialog
import com.belmemex.wnyg.main.service.feecollection.widget.dialog.PostedNoticeDialog
import com.belmemex.wnyg.main.service.feecollection.widget.dialog.RingUpChoiceDialog
import com.belmemex.wnyg.main.service.feecollection.util.style.LevelColorStyler
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.FeeCollectionAddSpecialApplyActivity
import com.belmemex.wnyg.main.service.feecollection.task.apply.record.start.detail.FeeCollectionSpecialApplyStartRecordDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.assistant.add.FeeCollectionAddLeaderAssistantActivity
import com.belmemex.wnyg.main.service.feecollection.task.assistant.detail.FeeCollectionAssistantCreateDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.calledrecord.FeeCollectionAddCalledRecordActivity
import com.belmemex.wnyg.main.service.feecollection.task.detail.adapter.CalledHistoryAdapter
import com.belmemex.wnyg.main.service.feecollection.task.detail.adapter.TodoAdapter
import com.belmemex.wnyg.main.service.feecollection.task.detail.viewmodel.CalledHistoryListViewModel
import com.belmemex.wnyg.main.service.feecollection.task.lawsuit.FeeCollectionLawSuitActivity
import com.belmemex.wnyg.main.service.feecollection.task.lawsuit.LawSuitViewModel
import com.belmemex.wnyg.main.service.feecollection.task.markreason.FeeCollectionMarkReasonActivity
import com.belmemex.wnyg.main.service.feecollection.task.record.FeeCollectionTaskRecordListActivity
import com.belmemex.wnyg.main.service.feecollection.task.reserve.FeeCollectionCalledReserveActivity
import com.belmemex.wnyg.main.service.feecollection.task.reserve.record.FeeCollectionReserveRecordListActivity
import com.belmemex.wnyg.main.service.feecollection.task.reserve.record.detail.FeeCollectionReserveRecordDetailActivity
import com.belmemex.wnyg.main.service.pay.detail.HouseCalledBillDetailActivity
import com.belmemex.wnyg.main.service.workorder.list.house.FeeCollectionHouseTicketListActivity
import com.belmemex.wnyg.utils.PermissionUtils
import com.taltatix.baseui.widget.WorkOrderBottomOperatorLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 催缴任务详情
 */

class FeeCollectionTaskDetailActivity : BindingActivity<ActivityFeeCollectionTaskDetailBinding>(),View.OnClickListener {

    /**
     * Read from the "key_id" extra. loadTaskDetail, loadCalledHistory and the progress submissions
     * depend on it, and the loaders do nothing while it is null or empty.
     */
    private var taskId: String? = null

    /**
     * Read from the "key_house_id" extra. When it is null or empty, updateTaskDetailUi fills it
     * from the loaded detail and then loads the house members; it is also sent as the house code.
     */
    private var houseId: String? = null

    /**
     * Both adapters are created in initView; onCalledHistoryChanged and updateTaskDetailUi replace
     * their contents.
     */
    private lateinit var mTodoAdapter: TodoAdapter
    private lateinit var mCalledHistoryAdapter: CalledHistoryAdapter

    /**
     * Set in initData and cleared on the first detail update, or held until house members load
     * when that task is a call, so the automatic task runs once per initData. Later reloads from
     * taskChanged, addProgressResult, the lawsuit result or the bus
     * channels do not run it again.
     */
    private var autoActionPending = false


    /**
     * Supplies calledHistoryList, of which this screen shows only the first record.
     */
    private val calledHistoryViewModel: CalledHistoryListViewModel by viewModel()

    /**
     * Fixed value sent as the period in every HouseIdsParams built here.
     */
    private val period: String
        get() = "2"

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_task_detail

    /**
     * Exposes the task-detail view model to the base class; the Koin delegate is lazy, so it can
     * be declared further down.
     */
    override val viewModel: CalledHistoryDetailViewModel get() = taskDetailViewModel


    /**
     * Reads the extras, then sets up the header, the two lists and the bottom operator buttons.
     */
    override fun initView() {
        initViewModelLoading(lawsuitViewModel)
        taskId = intent?.getStringExtra("key_id")
        houseId = intent?.getStringExtra("key_house_id")
        val tempFeeItemName = intent?.getStringExtra("key_fee_item_name")
        mDataBind.run {
            // Registers the countdown widget as a lifecycle observer so it receives the activity's
            // lifecycle events.
            lifecycle.addObserver(mKQCountDownTimerWidget)
            // Shows the item name passed by the caller until the detail loads; updateTaskDetailUi
            // then overwrites it with bean.feeItemName.
            if (!tempFeeItemName.isNullOrEmpty()) {
                mdtvItemName.text = tempFeeItemName
            }
            include.tvRight.onClick {
                openTaskRecordList()
            }
            initTodoList()
            rvCalledHistory.run {
                layoutManager = LinearLayoutManager(this@FeeCollectionTaskDetailActivity)
                mCalledHistoryAdapter = CalledHistoryAdapter(this@FeeCollectionTaskDetailActivity)
                adapter = mCalledHistoryAdapter
            }
            mOperatorLayout.setChildViewCLickListener(object : WorkOrderBottomOperatorLayout.OnChildViewClickListener{
                override fun onChildViewClick(itemBean: NameAndValueBean, view: View) {
                   // Operator buttons carry only a name and value, so a click is matched back to a
                   // choice task by comparing the value with itemValue in the current detail; with
                   // no detail or no match, nothing happens. Clicks always run the task as manual
                   // (triggerByAuto false).
                   taskDetailViewModel.taskDetail.value?.collectionLevelChoiceTaskVos?.find {
                        TextUtils.equals(itemBean.value, it.itemValue)
                    }?.run {
                        handleLevelTask(this, false)
                    }
                }

            })
        }
    }

    /**
     * Copies the loaded detail into a FeeCollectionTaskHouseInfoBean for the record list; before
     * the detail loads this does nothing. Several navigation paths below use the same copy
     * pattern.
     */
    private fun openTaskRecordList() {
        taskDetailViewModel.taskDetail.value?.run {
            var taskDetail = FeeCollectionTaskHouseInfoBean()
            BeanCopyUtils.copyProperties(this, taskDetail)
            FeeCollectionTaskRecordListActivity.start(this@FeeCollectionTaskDetailActivity, taskDetail)
        }
    }


    /**
     * Adds a one-pixel divider (unit 0 is TypedValue.COMPLEX_UNIT_PX) and opens a required task
     * when its row is tapped.
     */
    private fun initTodoList() {
       mDataBind.rvTodoTask.run {
            this@FeeCollectionTaskDetailActivity.dividerBuilder()
                .size(1, 0)
                .colorRes(R.color.b_f6)
                .build()
                .addTo(this)
            layoutManager = LinearLayoutManager(this@FeeCollectionTaskDetailActivity)
            mTodoAdapter = TodoAdapter()
            adapter = mTodoAdapter
            mTodoAdapter.setOnItemClickListener { _, _, position ->
                val feeCollectionLevelTaskBean = mTodoAdapter.data[position]
                handleLevelTask(feeCollectionLevelTaskBean, false)
            }
        }
    }

    /**
     * Routes a task by comparing its itemValue with each FeeCollectionCalledType. triggerByAuto is
     * true only when updateTaskDetailUi calls this. In that case the WX_SMS, FACE_TO_FACE,
     * RESERVE_NEXT, LEADER_ASSIST, SPECIAL_APPLY, MARK_REASON and FOLLOW_PROGRESS branches return
     * at once. A finished MARK_LAWYER or POSTED_NOTICE task returns without its toast. A null or
     * empty itemValue, or a value that matches no branch, does nothing.
     */
    private fun handleLevelTask(feeCollectionLevelTaskBean: FeeCollectionLevelTaskBean, triggerByAuto: Boolean) {
        if (feeCollectionLevelTaskBean.itemValue.isNullOrEmpty()) {
            return
        }
        // Falls back to an empty string, so the bill screens still receive a one-element id list
        // when houseId is null.
        var houseCode = houseId ?: ""
        when {
            // Opens the bill detail for this house with callType "1" and the task id attached.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.WX_SMS.itemValue -> {
                if (triggerByAuto) {
                    return
                }
                val houseIdsParams = HouseIdsParams()
                houseIdsParams.houseIds = mutableListOf(houseCode)
                houseIdsParams.mainHouseId = houseId
                houseIdsParams.period = period
                houseIdsParams.callType = "1"
                houseIdsParams.taskId = taskId
                HouseCalledBillDetailActivity.start(this, houseIdsParams)
            }

            // A null member list means the members have not loaded yet, and nothing happens. An
            // empty list means the house has no members: the guide dialog is shown, but only for a
            // manual click. Otherwise the first member with relationType value "1" becomes spouse
            // and the first with value "2" becomes child; expired must be exactly false, so
            // members whose expired is null are skipped.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.RING_UP.itemValue -> {
                val houseMemberBean = houseMemberViewModel.userInHouse.value
                if (houseMemberBean.isNullOrEmpty()) {
                    if (houseMemberBean != null && !triggerByAuto) {
                        showHouseMemberManager()
                    }
                } else {
                    var spouse = houseMemberBean.find {
                        TextUtils.equals(it.relationType?.value, "1")
                                && it.expired == false
                    }
                    var child = houseMemberBean.find {
                        TextUtils.equals(it.relationType?.value, "2")
                                && it.expired == false
                    }
                    // The dialog is told only whether a child exists. spouse can still be null, in
                    // which case ringUp shows the empty-phone toast.
                    RingUpChoiceDialog(child != null, callSpouse = {
                        ringUp(spouse)
                    }, callChild = {
                        ringUp(child)
                    }).show(supportFragmentManager)

                }
            }

            // Same bill screen as WX_SMS, but with callType "2" and no task id.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.FACE_TO_FACE.itemValue -> {
                if (triggerByAuto) {
                    return
                }
                val houseIdsParams = HouseIdsParams()
                houseIdsParams.houseIds = mutableListOf(houseCode)
                houseIdsParams.mainHouseId = houseId
                houseIdsParams.period = period
                houseIdsParams.callType = "2"
                HouseCalledBillDetailActivity.start(this, houseIdsParams)
            }

            // A finished task with a relationId opens the existing reservation record; otherwise a
            // new reservation is started from a copy of the detail.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.RESERVE_NEXT.itemValue -> {
                if (triggerByAuto) {
                    return
                }
                if (feeCollectionLevelTaskBean.isFinish && !feeCollectionLevelTaskBean.relationId.isNullOrEmpty()) {
                    FeeCollectionReserveRecordDetailActivity.start(this, feeCollectionLevelTaskBean.relationId ?: "")
                } else {
                    taskDetailViewModel.taskDetail.value?.run {
                        var taskDetail = FeeCollectionTaskHouseInfoBean()
                        BeanCopyUtils.copyProperties(this, taskDetail)
                        FeeCollectionCalledReserveActivity.Companion.start(this@FeeCollectionTaskDetailActivity, taskDetail, null)
                    }
                }
            }

            // A finished task with a relationId shows the existing assistance record; otherwise it
            // opens the form to add one from the copied detail.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.LEADER_ASSIST.itemValue -> {
                if (triggerByAuto) {
                    return
                }
                if (feeCollectionLevelTaskBean.isFinish && !feeCollectionLevelTaskBean.relationId.isNullOrEmpty()) {
                    FeeCollectionAssistantCreateDetailActivity.start(this, feeCollectionLevelTaskBean.relationId ?: "")
                }else {
                    taskDetailViewModel.taskDetail.value?.run {
                        var taskDetail = FeeCollectionTaskHouseInfoBean()
                        BeanCopyUtils.copyProperties(this, taskDetail)
                        FeeCollectionAddLeaderAssistantActivity.start(this@FeeCollectionTaskDetailActivity, taskDetail)
                    }
                }
            }

            // A finished task with a relationId opens the special-apply record; otherwise it opens
            // a new application. The record path also requires the detail to be loaded, even
            // though it uses only relationId.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.SPECIAL_APPLY.itemValue -> {
                if (triggerByAuto) {
                    return
                }
                if (feeCollectionLevelTaskBean.isFinish && !feeCollectionLevelTaskBean.relationId.isNullOrEmpty()) {
                    taskDetailViewModel.taskDetail.value?.run {
                        FeeCollectionSpecialApplyStartRecordDetailActivity.start(this@FeeCollectionTaskDetailActivity,feeCollectionLevelTaskBean.relationId ?: "")
                    }
                }else {
                    taskDetailViewModel.taskDetail.value?.run {
                        var taskDetail = FeeCollectionTaskHouseInfoBean()
                        BeanCopyUtils.copyProperties(this, taskDetail)
                        FeeCollectionAddSpecialApplyActivity.start(this@FeeCollectionTaskDetailActivity,taskDetail)
                    }
                }
            }

            // A finished mark gives only a toast, and only for a manual click. Otherwise the user
            // confirms, and markLawyer is called with the taskId held in the loaded detail, not
            // with the activity's field.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.MARK_LAWYER.itemValue -> {
                if (feeCollectionLevelTaskBean.isFinish) {
                    if (!triggerByAuto) {
                        ToastUtils.showToast("已标记")
                    }
                    return
                }
                showConfirm("确认线下已发送律师函",onOkClick ={
                    taskDetailViewModel.taskDetail.value?.run {
                        val taskId = this.taskId
                        if (taskId != null) {
                            taskDetailViewModel.markLawyer(taskId)
                        }
                    }
                })

            }

            // The notice dialog gets the detail's task id, or "" if it is null; on a successful
            // edit both the detail and the history reload.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.POSTED_NOTICE.itemValue -> {
                if (feeCollectionLevelTaskBean.isFinish) {
                    if (!triggerByAuto) {
                        ToastUtils.showToast("已张贴/邮寄催费通知单")
                    }
                    return
                }
                taskDetailViewModel.taskDetail.value?.run {
                    PostedNoticeDialog(this.taskId?:"",editSuccess = {
                        //refresh task detail and called history
                        loadTaskDetail()
                        loadCalledHistory()
                    }).show(supportFragmentManager)
                }
            }

            // A finished task whose lawType is present and not "3" reopens the lawsuit screen to
            // view it. The flag passed is true only when lawType is "1", and the detail bean
            // itself is attached. Any other state, including lawType "3", shows the choice dialog
            // again.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.TAKE_LEGA.itemValue -> {
                taskDetailViewModel.taskDetail.value?.run {
                    val lawType = lawType
                    if (feeCollectionLevelTaskBean.isFinish && !lawType.isNullOrEmpty()
                        && !(TextUtils.equals(lawType, "3"))) {
                        //has finish legaSuit,check up info
                        var taskDetail = FeeCollectionTaskHouseInfoBean()
                        BeanCopyUtils.copyProperties(this, taskDetail)
                        taskDetail.taskDetailBean = this
                        FeeCollectionLawSuitActivity.start(this@FeeCollectionTaskDetailActivity, taskDetail, TextUtils.equals(lawType, "1"))
                        // Leaves only the run block, which also ends handleLevelTask because no
                        // code follows it.
                        return@run
                    }
                    // Choices 0 and 1 open the lawsuit screen with the flag true or false. Choice
                    // 2 submits lawType "3" directly, and the lawsuit submit-result observer then
                    // reloads the screen.
                    LawsuitChoiceDialog(callBack = {
                        when (it) {
                            0 -> {
                                var taskDetail = FeeCollectionTaskHouseInfoBean()
                                BeanCopyUtils.copyProperties(this, taskDetail)
                                FeeCollectionLawSuitActivity.start(this@FeeCollectionTaskDetailActivity, taskDetail, true)

                            }
                            1 -> {
                                var taskDetail = FeeCollectionTaskHouseInfoBean()
                                BeanCopyUtils.copyProperties(this, taskDetail)
                                FeeCollectionLawSuitActivity.start(this@FeeCollectionTaskDetailActivity, taskDetail, false)
                            }
                            2 -> {
                                val lawBody = FeeCollectionTaskAddLegaBody()
                                lawBody.taskId = this.taskId
                                lawBody.lawType = "3"
                                lawsuitViewModel.submitLegal(lawBody)
                            }
                        }
                    }).show(supportFragmentManager)
                }
            }

            // The `taskId ?: return` inside the argument list aborts the call entirely when taskId
            // is null; levelId falls back to "".
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.MARK_REASON.itemValue -> {
                if (triggerByAuto) {
                    return
                }
                FeeCollectionMarkReasonActivity.start(
                    this,
                    taskId ?: return,
                    houseCode,
                    taskDetailViewModel.taskDetail.value?.levelId ?: "",
                )
            }

            // Opens the form for a new called record; as in MARK_REASON, a null taskId ends the
            // method without opening anything.
            feeCollectionLevelTaskBean.itemValue == FeeCollectionCalledType.FOLLOW_PROGRESS.itemValue -> {

                if (triggerByAuto) {
                    return
                }
                FeeCollectionAddCalledRecordActivity.start(
                    this,
                    taskId ?: return,
                    houseCode,
                )
            }
            else -> {

            }
        }
    }

    /**
     * Invites the user to add house members. After an edit, the channel_house_member_edit_success
     * bus event reloads the member list here.
     */
    private fun showHouseMemberManager() {
        HouseMemberGuideDialog(goAdd = {
            val intent = Intent(this, HouseMemberManagerActivity::class.java)
            intent.putExtra("houseCode", houseId ?: "")
            startActivity(intent)
        }).show(supportFragmentManager)
    }

    /**
     * The flag is set before the loads start, so the first detail to arrive can run the automatic
     * task.
     */
    override fun initData() {
        super.initData()
        autoActionPending = true
        loadTaskDetail()
        loadCalledHistory()
        loadHouseMemberList()
    }


    /**
     * Each branch that uses the detail does nothing until it has loaded; the two ticket rows open
     * the same list screen, with "2" for repair and "1" for report.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.mLLRepairTicketInfo -> {
                taskDetailViewModel.taskDetail.value?.run {
                    var taskDetail = FeeCollectionTaskHouseInfoBean()
                    BeanCopyUtils.copyProperties(this, taskDetail)
                    FeeCollectionHouseTicketListActivity.start(this@FeeCollectionTaskDetailActivity,taskDetail,
                        "2")
                }
            }

            R.id.mLLReportTicketInfo -> {
                taskDetailViewModel.taskDetail.value?.run {
                    var taskDetail = FeeCollectionTaskHouseInfoBean()
                    BeanCopyUtils.copyProperties(this, taskDetail)
                    FeeCollectionHouseTicketListActivity.start(this@FeeCollectionTaskDetailActivity,taskDetail,
                        "1")
                }
            }

            // Needs both a loaded detail and a non-empty houseId. Unlike the WX_SMS path it sends
            // no callType or task id.
            R.id.mTvAllBill -> {
                if (taskDetailViewModel.taskDetail.value == null) {
                    return
                }
                val houseCode = houseId
                if (houseCode.isNullOrEmpty()) {
                    return
                }
                val houseIdsParams = HouseIdsParams()
                houseIdsParams.houseIds = mutableListOf(houseCode)
                houseIdsParams.mainHouseId = houseCode
                houseIdsParams.period = period
                HouseCalledBillDetailActivity.start(this, houseIdsParams)
            }

            R.id.mTvCalledHistoryMore -> {
                taskDetailViewModel.taskDetail.value?.run {
                    var taskDetail = FeeCollectionTaskHouseInfoBean()
                    BeanCopyUtils.copyProperties(this, taskDetail)
                    FeeCollectionTaskCalledHistoryActivity.start(this@FeeCollectionTaskDetailActivity,taskDetail)
                }
            }

            // Opens the reservation list from a copy of the detail; the copy is made inside also
            // so it is passed in a single expression.
            R.id.mTvReserveRecord -> {
                taskDetailViewModel.taskDetail.value?.run {
                    FeeCollectionReserveRecordListActivity.start(this@FeeCollectionTaskDetailActivity, FeeCollectionTaskHouseInfoBean().also {
                        BeanCopyUtils.copyProperties(this, it)
                    }, true)
                }
            }

            else -> {}
            }
        }




    /**
     * All observers are bound to this activity's lifecycle, so bus events and results arriving
     * after it is destroyed are not delivered.
     */
    override fun subscribe() {
        super.subscribe()
        // Every new detail redraws the whole screen, including the automatic-task check.
        taskDetailViewModel.taskDetail.observe(this, {
            updateTaskDetailUi()

        })
        // Reloads both the detail and the history, so a change shows up in both places.
        taskDetailViewModel.taskChanged.observe(this, {

            loadTaskDetail()
            loadCalledHistory()
        })
        calledHistoryViewModel.calledHistoryList.observe(this, {
            onCalledHistoryChanged(it)
        })

        // While the automatic task is still pending, for example a ring-up held back until members
        // loaded, the arrival of members re-runs updateTaskDetailUi so that task can go ahead.
        houseMemberViewModel.userInHouse.observe(this, {
            if (it.isNullOrEmpty()) {
            }
            if (autoActionPending) {
                updateTaskDetailUi()
            }
        })

        // Fires after submitLevelProgress succeeds, whether the call came from ringUp or from the
        // bus channel; it reloads both views.
        taskDetailViewModel.addProgressResult.observe(this, {
            ToastUtils.showToast("提交成功")
            loadTaskDetail()
            loadCalledHistory()
        })

        lawsuitViewModel.getSubmitResult().observe(this, {
            loadTaskDetail()
            loadCalledHistory()
        })

        // The payload is a called-type code. An empty or null payload is ignored; otherwise a
        // progress record is submitted for this task.
        LiveEventBus.get("channel_fee_collection_called_type", String::class.java)
            .observe(this,  {
                if (!it.isNullOrEmpty()) {
                    val progressBody = FeeCollectionTaskAddLevelProgressBody.newBody(
                        taskId.orEmpty(),
                        it
                    )
                    submitLevelProgress(progressBody)
                }
            })

        //刷新任务详情
        LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java)
            .observe(this, {
                loadTaskDetail()
            })

        //刷新催缴历史
        LiveEventBus.get("channel_fee_collection_refresh_call_history", Any::class.java)
            .observe(this, {
                loadCalledHistory()
            })

        //刷新房屋成员
        LiveEventBus.get("channel_house_member_edit_success", Any::class.java)
            .observe(this, {
                loadHouseMemberList()
            })
    }

    /**
     * Rejects a body with no task id, showing a toast, before it reaches the view model.
     */
    private fun submitLevelProgress(progressBody: FeeCollectionTaskAddLevelProgressBody) {
        if (progressBody.taskId.isNullOrEmpty()) {
            ToastUtils.showToast("参数错误，任务id为空")
            return
        }
        taskDetailViewModel.addLevelProgress(progressBody)
    }

    /**
     * An empty or null list shows the empty view. Otherwise only the first record is shown;
     * subList(0, 1) cannot go out of range because the list is known to be non-empty.
     */
    private fun onCalledHistoryChanged(it: List<FeeCollectionTaskProgressBean>?) {
        if (it.isNullOrEmpty()) {
            showEmptyCalledHistory()
        }else {
            mCalledHistoryAdapter.setList(it.subList(0, 1))
        }
    }

    /**
     * Builds the empty-state text view in code: full width (-1, MATCH_PARENT), with its height
     * replaced by 80dp converted to pixels.
     */
    private fun showEmptyCalledHistory() {
        var tvEmpty = TextView(this)
        tvEmpty.text = "暂无催缴记录 ~"
        tvEmpty.setTextColor(ContextCompat.getColor(this, R.color.b_7a))
        tvEmpty.textSize = 13f
        tvEmpty.gravity = Gravity.CENTER
        var layoutParams = ViewGroup.LayoutParams(-1,-2)
        layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(80f)
        tvEmpty.layoutParams = layoutParams
        mCalledHistoryAdapter.setEmptyView(tvEmpty)
    }

    /**
     * Dials the member's phone through PermissionUtils and records a RING_UP progress entry
     * straight away, without waiting for the call's outcome. A missing member or phone number
     * shows a toast and records nothing.
     */
    private fun ringUp(bean: User?) {
        val callNumber = bean?.phone
        if (callNumber.isNullOrEmpty()) {
            ToastUtils.showToast("手机号为空，请检查")
            return
        }
        PermissionUtils.callPhone(this, callNumber)
        val ringUpBody = FeeCollectionTaskAddLevelProgressBody.newBody(taskId ?: "", FeeCollectionCalledType.RING_UP.typeCode)
        submitLevelProgress(ringUpBody)
    }

    /**
     * Does nothing until a detail is loaded; it runs on every detail emission and on member loads
     * while the automatic task is pending.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTaskDetailUi() {

        val taskDetailBean = taskDetailViewModel.taskDetail.value
        val progressToolbar = mDataBind.mLLHouseInfo
        var bean = taskDetailBean ?: return
        LevelColorStyler.applyLevelColor(progressToolbar, bean.levelColor)
        // Fills houseId from the detail only when it is missing, then loads the members that the
        // ring-up path needs.
        if (houseId.isNullOrEmpty()) {
            houseId = bean.houseId
            if (!houseId.isNullOrEmpty()) {
                loadHouseMemberList()
            }
        }
        //set timer count down
        if (TextUtils.equals(bean.taskState, "1")) {
            val left = bean.surplusTimeValue()
            if (left > 0) {
                mDataBind.mKQCountDownTimerWidget.visibility = View.VISIBLE
                mDataBind.mKQCountDownTimerWidget.startCountDown(System.currentTimeMillis() + left * 60 * 1000)
            }else {
                mDataBind.mKQCountDownTimerWidget.visibility = View.GONE
            }
        }else {
            mDataBind.mKQCountDownTimerWidget.visibility = View.GONE
        }
        // In taskState "5" the all-bill button is hidden and every task below is marked disabled.
        val finish = TextUtils.equals(bean.taskState, "5")
        mDataBind.mTvAllBill.visibility = if (finish) View.GONE else View.VISIBLE


        //title | arrears msg
        mDataBind.mTvLawsuitFlag.visibility = if (bean.litigate == true) View.VISIBLE else View.GONE
        mDataBind.mdtvItemName.text = bean.feeItemName
        mDataBind.mdtvTitle.text = bean.houseName
        mDataBind.mdtvLevelName.text = bean.levelName
        // A null amount is formatted as "0.0".
        mDataBind.mdtvTotalFee.text = "共计  ${MoneyUtils.formatMoney(bean.totalFee ?: "0.0")}元"
        mDataBind.mdtvCurrentMonth.text = bean.currentCalcDatePeriod
        mDataBind.mdtvCurrentFee.text = "${MoneyUtils.formatMoney(bean.currentFee ?: "0.0")}元"
        mDataBind.mdtvLastMonth.text = bean.historyCalcDatePeriod
        mDataBind.mdtvLastFee.text = "${MoneyUtils.formatMoney(bean.historyFee ?: "0.0")}元"

        //order msg
        var totalOrderCnt = bean.totalOrderCount ?: "0"
        mDataBind.mTvHouseTicketCount.visibility = if (totalOrderCnt.toInt() > 0) View.VISIBLE else View.GONE
        mDataBind.mTvHouseTicketCount.text = "共 $totalOrderCnt 个工单"

        mDataBind.mLLRepairTicketInfo.visibility = if ((bean.repairOrderCount
                ?: "0").toInt() > 0
        ) View.VISIBLE else View.GONE
        mDataBind.mdtvRepairTotal.text = "${bean.repairOrderCount ?: "0"} 单"
        // A count above zero shows, for example, 3 as "3单未关" in the warning colour; zero shows
        // "已全部关单" in the neutral colour.
        val repairToCheckCount = (bean.repairOrderNoCloseCount ?: "0").toInt()
        if (repairToCheckCount > 0) {
            mDataBind.mdtvRepairToCheck.text = "$repairToCheckCount" + "单未关"
            mDataBind.mdtvRepairToCheck.setTextColor(ContextCompat.getColor(this, R.color.tt_fe6a6a))
        }else {
            mDataBind.mdtvRepairToCheck.text = "已全部关单"
            mDataBind.mdtvRepairToCheck.setTextColor(ContextCompat.getColor(this, R.color.b_54))
        }
        mDataBind.mLLReportTicketInfo.visibility = if ((bean.complaintOrderCount
                ?: "0").toInt() > 0
        ) View.VISIBLE else View.GONE
        mDataBind.mdtvComplaintTotal.text = "${bean.complaintOrderCount ?: "0"} 单"
        val complaintToCheckCount = (bean.complaintOrderNoCloseCount ?: "0").toInt()
        if (complaintToCheckCount > 0) {
            mDataBind.mdtvComplaintToCheck.text = "$complaintToCheckCount" + "单未关"
            mDataBind.mdtvComplaintToCheck.setTextColor(ContextCompat.getColor(this, R.color.tt_fe6a6a))
        }else {
            mDataBind.mdtvComplaintToCheck.text = "已全部关单"
            mDataBind.mdtvComplaintToCheck.setTextColor(ContextCompat.getColor(this, R.color.b_54))
        }

        // The empty-order tip appears only when both the repair and the complaint counts are zero.
        mDataBind.mTvEmptyOrderTip.visibility = if ((bean.repairOrderCount
                ?: "0").toInt() > 0 || (bean.complaintOrderCount ?: "0").toInt() > 0
        )
            View.GONE else View.VISIBLE

        //setTodo task
        val collectionLevelChoiceTaskVos = bean.collectionLevelChoiceTaskVos
        // Choice tasks become operator buttons; both the bean's isEnable and the button's
        // enabledFlag follow the finished state.
        if (!collectionLevelChoiceTaskVos.isNullOrEmpty()) {
            collectionLevelChoiceTaskVos.forEach {
                it.isEnable = !finish
            }
            mDataBind.mOperatorLayout.visibility = View.VISIBLE
            mDataBind.mOperatorLayout.setOperators(collectionLevelChoiceTaskVos.map {
                NameAndValueBean(it.itemName, it.itemValue ?: "").also {
                    it.enabledFlag = !finish
                }
            }.toMutableList(), true)
        }else {
            mDataBind.mOperatorLayout.visibility = View.GONE
        }
        // Required tasks fill the to-do list. The automatic-task check below runs only when this
        // list is non-empty, so with no required tasks the pending flag stays set.
        val collectionLevelMustTaskVos = bean.collectionLevelMustTaskVos
        if (!collectionLevelMustTaskVos.isNullOrEmpty()) {
            collectionLevelMustTaskVos.forEach {
                it.isEnable = !finish
            }
            mTodoAdapter.setList(collectionLevelMustTaskVos)
            //auto run first uncompleted task
            val firstUnFinishTask = collectionLevelMustTaskVos.filter {
                it.finish == false && EditTextUtils.isInList(
                    it.itemValue, listOf(
                        FeeCollectionCalledType.RING_UP.itemValue,
                        FeeCollectionCalledType.POSTED_NOTICE.itemValue,
                        FeeCollectionCalledType.TAKE_LEGA.itemValue
                    )
                )

            }
            // If the first candidate is RING_UP and the members have not loaded (null), the flag
            // stays set and the member observer calls this method again later. Otherwise the flag
            // is cleared first, so the run happens at most once, and the first candidate, if any,
            // runs with triggerByAuto set to true.
            if (autoActionPending) {
                if (firstUnFinishTask.firstOrNull()?.itemValue == FeeCollectionCalledType.RING_UP.itemValue
                    && houseMemberViewModel.userInHouse.value == null) {
                    return
                }
                autoActionPending = false
                if (firstUnFinishTask.isNotEmpty()) {
                   handleLevelTask(firstUnFinishTask[0], true)
               }
           }
        }
    }

    /**
     * Koin-provided, created lazily on first access; it holds the task detail and the change,
     * progress and mark-lawyer results.
     */
    private val taskDetailViewModel: CalledHistoryDetailViewModel by viewModel()

    /**
     * Loads the house members used by the ring-up flow.
     */
    private val houseMemberViewModel: HouseDetailViewModel by viewModel()

    /**
     * Submits lawsuit choices, and its submit result triggers a reload.
     */
    private val lawsuitViewModel: LawSuitViewModel by viewModel()

    /**
     * Does nothing while houseId is null.
     */
    private fun loadHouseMemberList() {
        houseId?.run { houseMemberViewModel.getHouseMember(this) }
    }

    /**
     * The !! is guarded by the empty check just above.
     */
    private fun loadTaskDetail() {
        if (!taskId.isNullOrEmpty()) {
            taskDetailViewModel.requestTaskDetail(taskId!!)
        }
    }

    /**
     * Same guard as loadTaskDetail; the result arrives in calledHistoryList.
     */
    private fun loadCalledHistory() {
        if (!taskId.isNullOrEmpty()) {
            calledHistoryViewModel.requestCalledHistoryList(taskId!!)
        }
    }

    companion object {
        /**
         * Puts the extras that initView reads; the fee item name is added only when it is not
         * null, so the header placeholder stays empty otherwise.
         */
        fun start(act: Activity, taskId: String, houseId: String, tempFeeItemName: String? = null) {
            Intent(act, FeeCollectionTaskDetailActivity::class.java).run {
                putExtra("key_id", taskId)
                putExtra("key_house_id", houseId)
                if (tempFeeItemName != null) {
                    putExtra("key_fee_item_name", tempFeeItemName)
                }
                act.startActivity(this)
            }
        }
    }
}
