/*
 * Lets a user assign a work order to a handler and optional assistants. The order detail loaded by
 * detailViewModel prefills the line, subject, elevator flag and maintenance unit, both on screen
 * and in mViewModel.workOrder. Line and subject pickers return through activity-result launchers.
 * Staff pickers return through the "work_order_choose_user" LiveEventBus channel, and selectMode
 * and editingPosition decide which slot that result fills. submitAssign validates the choices,
 * writes them into workOrder and calls assignWorkOrder; the assignResult observer then broadcasts
 * the order id and closes the screen. initView must set orderId before initData loads the detail,
 * and both staff pickers do nothing until that detail has arrived.
 */
package com.taltatix.ticket.feature.assign

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.chooseitem.KQCommonChooseActivity
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.comm.subject.ChooseWorkOrderProjectActivity
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.TicketSettingsBinding
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.basecore.ext.isResultOk
import com.pelmeza.basecore.ext.textValue

import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage

import org.koin.androidx.viewmodel.ext.android.viewModel

class AssignWorkOrderActivity : BindingActivity<TicketSettingsBinding>(), View.OnClickListener {

    companion object {
        /**
         * Passes the order id under "key_id", which initView reads back.
         */
        fun start(activity: Activity, orderId: String) {
            Intent(activity, AssignWorkOrderActivity::class.java).apply {
                putExtra("key_id", orderId)
                activity.startActivity(this)
            }
        }
    }

    private val mViewModel by viewModels<AssignWorkOrderViewModel>()

    private val detailViewModel: WorkOrderDetailViewModel by viewModel()

    override val viewModel: AssignWorkOrderViewModel
        get() = mViewModel

    override fun getLayoutId(): Int = R.layout.ticket_activity_assign_work_order

    private lateinit var orderId: String

    private var dealHandler: WorkOrderHandle? = null
    private lateinit var assistantAdapter: AssistantUserAdapter
    /**
     * Handles the line picker's "key_bean" result and ignores cancelled or empty results.
     */
    private val lineChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!isResultOk(it)) return@registerForActivityResult
            it.data?.apply {
                val item = this.getSerializableExtra("key_bean") as NameAndValueBean?
                if (item != null) {
                    // Subjects belong to a line, so a different line drops the subject: current
                    // "A", picked "B" clears it, while picking "A" again keeps it. Two null values
                    // count as equal.
                    if (!TextUtils.equals(mViewModel.workOrder.value?.lineValue, item.value)) {
                        mDataBind.mTvChooseSubject.text = ""
                        //线路有变化，清空检修项目
                        mViewModel.workOrder.value?.subjectId = null
                    }
                    mDataBind.mTvChooseProfessionLine.text = item.name
                    mViewModel.workOrder.value?.lineName = item.name
                    mViewModel.workOrder.value?.lineValue = item.value
                }
            }
        }
    /**
     * Stores the picked subject's id for submission and shows its text.
     */
    private val subjectChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!isResultOk(it)) return@registerForActivityResult
            it.data?.apply {
                val item = this.getSerializableExtra("key_bean") as SubjectBean?
                if (item != null) {
                    mDataBind.mTvChooseSubject.text = item.showContent()
                    mViewModel.workOrder.value?.subjectId = item.id
                }
            }
        }
    /**
     * 1 while the handler picker is open, 2 while an assistant picker is open, -1 before any pick.
     */
    private var selectMode = -1
    /**
     * Row index of the assistant being replaced by the next picker result, or -1 when no row is
     * waiting.
     */
    private var editingPosition = -1

    override fun initView() {
        // A missing extra leaves an empty id rather than a null.
        orderId = intent.getStringExtra("key_id").orEmpty()
        mDataBind.mTvChooseProfessionLine.setSafeClickListener(this)
        mDataBind.mTvChooseSubject.setSafeClickListener(this)
        mDataBind.mTvSendImmediate.setSafeClickListener(this)
        mDataBind.mTvDealPerson.setSafeClickListener(this)
        mDataBind.mTvAddAssistantUser.setSafeClickListener(this)
        // Writes go through workOrder.value?, so they are dropped while that value is null.
        mDataBind.switchButton.setOnCheckedChangeListener { button, isChecked ->
            mViewModel.workOrder.value?.elevator = isChecked
        }
        assistantAdapter = AssistantUserAdapter()
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.adapter = assistantAdapter
        assistantAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mIvDelete -> {
                    // Removes the row from the backing list first, then tells the adapter which
                    // position went.
                    assistantAdapter.data.removeAt(position)
                    assistantAdapter.notifyItemRemoved(position)
                }
                R.id.mTvDealPerson -> {
                    //点击选择协助人
                    chooseAssistant(position)
                }
            }
        }

        reportEventWithParams("ticket_order_send_visit", hashMapOf("order_id" to orderId))
    }

    override fun initData() {
        super.initData()
        // Uses the orderId set in initView, so initView must run before this.
        detailViewModel.loadWorkOrderDetail(orderId)
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        detailViewModel.orderDetail.observe(this) {
            // Copies the loaded order into both the views and workOrder, so an unchanged field is
            // still submitted with its existing value.
            if (it?.orderVo != null) {
                mDataBind.mTvChooseProfessionLine.text = it.orderVo?.lineName
                mDataBind.mTvChooseSubject.text = it.orderVo?.subjectNameShow()
                mDataBind.switchButton.isChecked = it.orderVo?.elevator ?: false
                mViewModel.workOrder.value?.lineName = it.orderVo?.lineName
                mViewModel.workOrder.value?.lineValue = it.orderVo?.lineValue
                mViewModel.workOrder.value?.subjectId = it.orderVo?.subjectId
                mViewModel.workOrder.value?.elevator = it.orderVo?.elevator
                mViewModel.workOrder.value?.maintenanceUnitId = it.orderVo?.maintenanceUnitId
                mViewModel.workOrder.value?.maintenanceUnitName = it.orderVo?.maintenanceUnitName
            }
        }
        // Any emission counts as success: shows a toast, posts orderId for other screens, and
        // closes this one.
        mViewModel.assignResult.observe(this) {
            showToastMessage("指派成功")
            LiveEventBus.get("channel_send_work_order_success", String::class.java).post(orderId)
            finish()
        }
        /**
         * 监听页面返回结果
         */
        LiveEventBus.get("work_order_choose_user", List::class.java).observe(this, {
            // Only the first user in the returned list is used, in both modes.
            if (it.isNullOrEmpty()) return@observe
            if (selectMode == 1) {//选择处理人返回
                // Replaces any earlier handler. The picked phone is copied into inputPhone and
                // shown in the phone field, which the user may still edit.
                dealHandler = it[0] as WorkOrderHandle?
                dealHandler?.apply {
                    this.inputPhone = this.staffPhone
                    mDataBind.mTvDealPerson.text =
                        this.staffName + " " + this.getWorkOrderCountShow()
                    mDataBind.mEtDealPersonTel.setText(this.getStarffPhone())
                }
            } else {//选择协助人返回
                // With no row waiting (editingPosition -1), the result is ignored.
                if (editingPosition < 0) return@observe
                val handle = it[0] as WorkOrderHandle
                handle.inputPhone = handle.staffPhone
                assistantAdapter.notifyItemChanged(editingPosition)
                // Replaces the edited row at the same index with the picked user, then clears
                // editingPosition so a later result cannot overwrite it.
                assistantAdapter.removeAt(editingPosition)
                assistantAdapter.addData(editingPosition, handle)
                editingPosition = -1
            }
        })
    }

    private fun submitAssign() {
        // Nothing is sent if workOrder has no value.
        val value = mViewModel.workOrder.value ?: return
        //处理人
        if (dealHandler == null) {
            showToastMessage("请选择处理人")
            return
        }
        // Clears earlier handlers first, so pressing send again after a failed check does not add
        // duplicates. The handler may already have been added by the time an assistant check
        // fails; the next attempt clears it again.
        value.handlers?.clear()
        dealHandler?.apply {
            // The phone field's text, not the picked staff phone, is what gets submitted.
            val phone = this@AssignWorkOrderActivity.mDataBind.mEtDealPersonTel.textValue()
            if (TextUtils.isEmpty(phone)) {
                showToastMessage("请完善处理人电话")
                return
            }
            // "1" marks the handler; assistants are marked "2" below.
            handlerType = "1"
            staffPhone = phone
            value.addDealUser(this)
        }
        //协助人
        if (assistantAdapter.data.isNotEmpty()) {
            // Blank rows without a staffId are skipped. For example, rows [A with phone, blank, B
            // without phone] give [A, B], and B stops the send.
            val list = assistantAdapter.data.filter { !TextUtils.isEmpty(it.staffId) }.toList()
            if (list.firstOrNull { TextUtils.isEmpty(it.inputPhone) } != null) {
                showToastMessage("请完善协助人电话")
                return
            }
            list.forEach {
                it.handlerType = "2"
                it.staffPhone = it.inputPhone.orEmpty()
                value.addDealUser(it)
            }
        }
        // The remark is read only at send time.
        mViewModel.workOrder.value?.sendRemark =
            this@AssignWorkOrderActivity.mDataBind.mEtSendDesc.textValue()
        mViewModel.assignWorkOrder(orderId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvChooseProfessionLine -> {//线路
                // Passes the current line value to the line picker.
                lineChooserLauncher.launch(
                    KQCommonChooseActivity.getIntent(
                        this,
                        KQCommonChooseActivity.CHOOSE_TYPE_LINE,
                        mViewModel.workOrder.value?.lineValue
                    )
                )
            }
            R.id.mTvChooseSubject -> {//维修项目
                // The subject picker gets the project id and the current line, so the subjects it
                // offers depend on the chosen line.
                subjectChooserLauncher.launch(
                    ChooseWorkOrderProjectActivity.getIntent(
                        this,
                        detailViewModel.orderDetail.value?.orderVo?.projectId,
                        mViewModel.workOrder.value?.lineValue
                    )
                )
            }
            R.id.mTvDealPerson -> {
                //点击选择处理人
                if (detailViewModel.orderDetail.value?.orderVo == null) return
                selectMode = 1
                val ids: ArrayList<String> = ArrayList<String>().apply {
                    if (dealHandler != null) {
                        this.add(dealHandler?.staffId.orEmpty())
                    }
                }
                // Passes the project id plus every chosen staff id, twice, so the picker knows who
                // is already selected.
                WorkOrderChooseUserActivity.startPage(
                    this, true, detailViewModel.orderDetail.value?.orderVo?.projectId.orEmpty(),
                    collectStaffIds(), true, collectStaffIds()
                )
            }
            R.id.mTvAddAssistantUser -> {
                //点击添加协助人
                if (assistantAdapter.data.isNotEmpty() && TextUtils.isEmpty(assistantAdapter.data[assistantAdapter.data.size - 1].staffId)) {
                    showToastMessage("请完善协助人信息后再添加")
                    return
                }
                assistantAdapter.data.add(WorkOrderHandle.newEmptyHandle())
                assistantAdapter.notifyItemInserted(assistantAdapter.data.size - 1)
            }
            R.id.mTvSendImmediate -> {
                submitAssign()
            }
        }
    }

    /**
     * Builds the handler's id first, then the ids of filled assistant rows. Example: handler "s1"
     * and rows ["s2", blank] give ["s1", "s2"]. A handler with a null staffId contributes an empty
     * string.
     */
    private fun collectStaffIds(): ArrayList<String> {
        val list = ArrayList<String>()
        if (dealHandler != null) {
            list.add(dealHandler?.staffId.orEmpty())
        }
        if (!assistantAdapter.data.isNullOrEmpty()) {
            val helpList = assistantAdapter.data.filter { !TextUtils.isEmpty(it.staffId) }.toList()
            val helpIds = helpList.map { it.staffId.orEmpty() }.toList()
            list.addAll(helpIds)
        }
        return list
    }

    /**
     * Records which row is being edited so the bus observer can replace that row when the picker
     * returns.
     */
    private fun chooseAssistant(position: Int) {
        if (detailViewModel.orderDetail.value?.orderVo == null) return
        selectMode = 2
        editingPosition = position
        val excludeIds: ArrayList<String> = ArrayList<String>().apply {
            if (assistantAdapter.data.isNotEmpty()) {
                this.addAll(
                    assistantAdapter.data.filter { !TextUtils.isEmpty(it.staffId) }.toList()
                        .map { it.staffId.orEmpty() }.toList()
                )
            }
        }
        WorkOrderChooseUserActivity.startPage(
            this, true, detailViewModel.orderDetail.value?.orderVo?.projectId.orEmpty(),
            collectStaffIds(), true, collectStaffIds()
        )
    }
}
