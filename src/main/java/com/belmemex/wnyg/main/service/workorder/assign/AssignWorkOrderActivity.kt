/*
 * Lets the user dispatch a work order. It reads the order id from the launching intent, loads the
 * order detail, and copies the line, subject, elevator flag and maintenance unit into the
 * assignment body held by AssignWorkOrderViewModel. The line and subject pickers return through
 * activity-result launchers. The handler and assistant pickers answer on the
 * "work_order_choose_user" event bus channel, with chooseUserMode and editingPosition recording
 * which slot the answer fills. Sending checks the handler and phones, rebuilds the body's handler
 * list and calls assignWorkOrder; on success the order id is posted on a success channel and the
 * screen finishes.
 */
package com.belmemex.wnyg.main.service.workorder.assign

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.AnalyticsTracker
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityAssignWorkOrderBinding
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.SubjectBean
import com.belmemex.wnyg.entity.response.WorkOrderDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.ViewExtKt3
import com.belmemex.wnyg.main.service.workorder.chooseuser.WorkOrderChooseUserActivity
import com.taltatix.ticket.feature.detail.WorkOrderDetailViewModel
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.main.service.workorder.project.ChooseWorkOrderProjectActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 派单
 */
class AssignWorkOrderActivity : BaseActivity<ActivityAssignWorkOrderBinding>(),
    View.OnClickListener {

    /**
     * The assignment body and the submit call come from the androidx viewModels delegate, while
     * the order detail view model is resolved through Koin.
     */
    private val viewModelLazy: Lazy<AssignWorkOrderViewModel> = viewModels()
    private val orderDetailViewModelLazy: Lazy<WorkOrderDetailViewModel> = viewModel()

    override fun initData() {
        super.initData()
        // orderId is lateinit and only assigned in initView, so this call needs initView to have
        // run first, or it throws UninitializedPropertyAccessException.
        orderDetailViewModelLazy.value.loadWorkOrderDetail(orderId)
    }

    private lateinit var orderId: String
    /**
     * Set just before a user picker opens and read when the picked list arrives; any value other
     * than 1 sends the result to the assistant row at editingPosition.
     */
    private var chooseUserMode = -1//-1-无 1-处理人 2-协助人
    /**
     * Adapter row waiting for an assistant pick; it is reset to -1 once filled, so a later event
     * on the channel leaves the list alone.
     */
    private var editingPosition: Int = -1
    /**
     * Holds only the first user of the last handler pick; sending is refused while it is null.
     */
    private var selectedHandler: WorkOrderHandle? = null
    private lateinit var assistantAdapter: AssistantUserAdapter
    /**
     * Registered as field initializers, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private var lineLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dealLineResult(it)
        }
    private var subjectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dealSubjectResult(it)
        }

    companion object {
        /**
         * The id travels under "key_id", the same key initView reads back.
         */
        fun start(activity: Activity, orderId: String) {
            val intent = Intent(activity, AssignWorkOrderActivity::class.java).apply {
                putExtra("key_id", orderId)
            }
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_assign_work_order
    }

    override fun initView() {
        // A missing extra becomes an empty id, so the lateinit is always assigned here.
        orderId = intent.getStringExtra("key_id") ?: ""
        mDataBind.apply {
            ViewExtKt3.setClick(mTvChooseProfessionLine, this@AssignWorkOrderActivity)
            ViewExtKt3.setClick(mTvChooseSubject, this@AssignWorkOrderActivity)
            ViewExtKt3.setClick(mTvSendImmediate, this@AssignWorkOrderActivity)
            ViewExtKt3.setClick(mTvDealPerson, this@AssignWorkOrderActivity)
            ViewExtKt3.setClick(mTvAddAssistantUser, this@AssignWorkOrderActivity)
            // Writes straight into the current body and is dropped if the body LiveData holds
            // null. When fillOrderDetail changes isChecked this also fires, and fillOrderDetail
            // then assigns the order's own elevator value after it.
            switchLift.setOnCheckedChangeListener { _, isChecked ->
                viewModelLazy.value.getAssignBody().value?.elevator = isChecked
            }
            assistantAdapter = AssistantUserAdapter()
            recyclerView.layoutManager = LinearLayoutManager(this@AssignWorkOrderActivity)
            recyclerView.adapter = assistantAdapter
            assistantAdapter.x0 { _, view, position ->
                when (view.id) {
                    R.id.mTvDealPerson -> {
                        chooseAssistantUser(position)
                    }
                    R.id.iv_delete -> {//删除
                        // Removing the row also drops its staff id from collectAssistantStaffIds
                        // and from the handlers sent later.
                        assistantAdapter.data.removeAt(position)
                        assistantAdapter.notifyItemRemoved(position)
                    }
                }
            }

            AnalyticsTracker.onEvent(
                "ticket_order_send_visit",
                hashMapOf("order_id" to orderId)
            )
        }
    }

    /**
     * Does nothing until the order detail has loaded, because the picker is scoped to the order's
     * project id.
     */
    private fun chooseAssistantUser(position: Int) {
        val orderVo = orderDetailViewModelLazy.value.getWorkOrderDetail().value?.orderVo ?: return
        chooseUserMode = 2
        editingPosition = position
        val assistantOrganIds = ArrayList<String>()
        if (assistantAdapter.data.isNotEmpty()) {
            assistantAdapter.data.filter { !TextUtils.isEmpty(it.staffId) }.forEach {
                assistantOrganIds.add(it.staffId ?: "")
            }
        }
        // The handler plus every filled assistant is passed both as existing and as already chosen
        // ids; the picked users come back on the event bus channel handled in subscribe, not as an
        // activity result.
        WorkOrderChooseUserActivity.startFromActivity(
            activity = this,
            selectDept = true,
            selectProjectId = orderVo.projectId ?: "",
            existedIds = collectAssistantStaffIds(),
            isMultiChoice = true,
            getAlreadyChoseIds = collectAssistantStaffIds()
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvChooseProfessionLine -> {
                val currentData = viewModelLazy.value.getAssignBody().value
                // The picked line returns through lineLauncher to dealLineResult.
                lineLauncher.launch(
                    ChooseWorkOrderLineActivity.createIntent(
                        activity = this,
                        chooseMode = 1,
                        assignedLineCode = currentData?.lineValue,
                        checkScope = true
                    )
                )
            }

            R.id.mTvChooseSubject -> {
                // orderVo may still be null here, so the project id passed can be null; the body's
                // current line value goes along as well.
                val orderVo = orderDetailViewModelLazy.value.getWorkOrderDetail().value?.orderVo
                subjectLauncher.launch(
                    ChooseWorkOrderProjectActivity.createIntent(
                        this,
                        orderVo?.projectId,
                        viewModelLazy.value.getAssignBody().value?.lineValue
                    )
                )
            }

            R.id.mTvDealPerson -> {//添加处理人
                // Ignored until the detail has loaded; mode 1 makes the event bus reply replace
                // selectedHandler instead of filling an assistant row.
                val orderVo = orderDetailViewModelLazy.value.getWorkOrderDetail().value?.orderVo ?: return
                chooseUserMode = 1
                val assistantOrganIds = ArrayList<String>()
                selectedHandler?.let {
                    assistantOrganIds.add(it.staffId ?: "")
                }
                WorkOrderChooseUserActivity.startFromActivity(
                    activity = this,
                    selectDept = true,
                    selectProjectId = orderVo.projectId ?: "",
                    existedIds = collectAssistantStaffIds(),
                    isMultiChoice = true,
                    getAlreadyChoseIds = collectAssistantStaffIds()
                )
            }

            R.id.mTvAddAssistantUser -> {//添加协助人
                // A new empty row is only added when the list is empty or its last row already has
                // a staff id.
                if (assistantAdapter.data.isNotEmpty() && TextUtils.isEmpty(assistantAdapter.data.last().staffId)) {
                    ToastUtils.showToast("请完善协助人信息后再添加")
                    return
                }
                assistantAdapter.data.add(WorkOrderHandle.newEmptyHandle())
                assistantAdapter.notifyItemInserted(assistantAdapter.data.size - 1)
            }

            R.id.mTvSendImmediate -> {
                val data = viewModelLazy.value.getAssignBody().value ?: return
                if (selectedHandler == null) {
                    ToastUtils.showToast("请选择处理人")
                    return
                }
                // Cleared before refilling so that repeated taps, for example after a failed phone
                // check, do not pile up duplicate entries. For example, a handler plus two
                // assistant rows, one still empty, yields two entries: type "1" for the handler
                // and type "2" for the filled assistant.
                data.handlers?.clear()
                selectedHandler?.let {
                    // The phone is taken from the edit field at send time, so a number the user
                    // typed overrides the one the picker filled in.
                    val phone = EditTextUtils.getTextString(mDataBind.mEtDealPersonTel)
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast("请完善处理人电话")
                        return
                    }
                    it.handlerType = "1"
                    it.staffPhone = phone
                    data.addDealUser(it)
                }
                if (assistantAdapter.data.isNotEmpty()) {
                    // Only rows with a staff id are checked, so a blank trailing row is skipped
                    // rather than blocking the send; the first filled row without inputPhone stops
                    // it.
                    val firstNullPhoneItem =
                        assistantAdapter.data.filter { !TextUtils.isEmpty(it.staffId) }
                            .find { TextUtils.isEmpty(it.inputPhone) }
                    if (firstNullPhoneItem != null) {
                        ToastUtils.showToast("请完善协助人电话")
                        return
                    }
                    assistantAdapter.data.filter { !TextUtils.isEmpty(it.staffId) }
                        .forEach {
                            it.handlerType = "2"
                            it.staffPhone = it.inputPhone ?: ""
                            data.addDealUser(it)
                        }
                }

                // The remark is read from the field only at send time.
                viewModelLazy.value.getAssignBody().value?.sendRemark =
                    EditTextUtils.getTextString(mDataBind.mEtSendDesc)
                // The outcome arrives through getAssignSuccess, observed in subscribe.
                viewModelLazy.value.assignWorkOrder(orderId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        // A null detail is skipped, so the form keeps whatever it already shows.
        orderDetailViewModelLazy.value.getWorkOrderDetail().observe(this) {
            if (it == null) {
                return@observe
            }
            fillOrderDetail(it)
        }

        viewModelLazy.value.getAssignSuccess().observe(this) {
            ToastUtils.showToast("指派成功")
            // The order id is posted on the success channel before this screen closes.
            LiveEventBus.get("channel_send_work_order_success", String::class.java).post(orderId)
            finish()
        }

        // Both pickers answer on this one channel, and chooseUserMode decides the target. A null
        // or empty list is ignored.
        LiveEventBus.get("work_order_choose_user", List::class.java).observe(this, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            if (chooseUserMode == 1) {
                // Only the first element is kept even though the picker opened in multi-choice
                // mode, and its inputPhone is seeded from staffPhone.
                selectedHandler = it[0] as WorkOrderHandle?
                selectedHandler?.let { handle ->
                    handle.inputPhone = handle.staffPhone
                    mDataBind.mTvDealPerson.text = "${handle.staffName} ${handle.workOrderCountShow}"
                    mDataBind.mEtDealPersonTel.setText(handle.starffPhone)
                }
            } else {
                // Runs only while a row is being edited; the cast throws ClassCastException if the
                // list holds anything other than WorkOrderHandle.
                if (editingPosition >= 0) {
                    val handle = it[0] as WorkOrderHandle
                    handle.inputPhone = handle.staffPhone
                    assistantAdapter.notifyItemChanged(editingPosition)
                    assistantAdapter.o0(editingPosition)
                    assistantAdapter.j(editingPosition, handle)
                    editingPosition = -1
                }
            }
        })
    }

    /**
     * Returns the same lazy assignment view model used throughout this screen.
     */
    override fun getViewModel(): AssignWorkOrderViewModel {
        return viewModelLazy.value
    }

    /**
     * 拿到了工单详情,自动填充一些字段
     */
    private fun fillOrderDetail(data: WorkOrderDetailBean) {
        // Nothing happens if orderVo is null. Both the views and the body are filled, so sending
        // without touching any picker still sends the order's existing line, subject, elevator
        // flag and maintenance unit.
        data.orderVo?.also {
            mDataBind.mTvChooseProfessionLine.text = it.lineName
            mDataBind.mTvChooseSubject.text = it.subjectNameShow()
            mDataBind.switchLift.isChecked = it.elevator ?: false

            val sendUserBody = viewModelLazy.value.getAssignBody().value
            sendUserBody?.lineName = it.lineName
            sendUserBody?.lineValue = it.lineValue
            sendUserBody?.subjectId = it.subjectId
            sendUserBody?.elevator = it.elevator
            sendUserBody?.maintenanceUnitId = it.maintenanceUnitId
            sendUserBody?.maintenanceUnitName = it.maintenanceUnitName
        }
    }

    private fun dealLineResult(it: ActivityResult?) {
        // A cancelled result, missing data or missing bean leaves the form unchanged.
        if (!ActivityResultUtils.isResultOk(it)) {
            return
        }
        val data = it?.data ?: return
        val nameAndValueBean =
            data.getSerializableExtra("key_bean") as NameAndValueBean?
                ?: return
        // The subject is cleared in the view and the body when the picked line differs, because
        // subjects are picked with the line value passed to their picker. For example, body line
        // "A" and picked "B" clears it, while picking "A" again keeps it; TextUtils.equals also
        // treats two nulls as equal.
        if (!TextUtils.equals(viewModelLazy.value.getAssignBody().value?.lineValue, nameAndValueBean.value)) {//线路有变更
            mDataBind.mTvChooseSubject.text = ""
            viewModelLazy.value.getAssignBody().value?.subjectId = null
        }

        mDataBind.mTvChooseProfessionLine.text = nameAndValueBean.name
        viewModelLazy.value.getAssignBody().value?.lineName = nameAndValueBean.name
        viewModelLazy.value.getAssignBody().value?.lineValue = nameAndValueBean.value
    }

    private fun dealSubjectResult(it: ActivityResult?) {
        // Same guards as dealLineResult; only the subject id is stored in the body, and the
        // displayed text comes from showContent.
        if (!ActivityResultUtils.isResultOk(it)) {
            return
        }
        val data = it?.data ?: return
        val item =
            data.getSerializableExtra("key_bean") as SubjectBean?
                ?: return
        mDataBind.mTvChooseSubject.text = item.showContent()
        viewModelLazy.value.getAssignBody().value?.subjectId = item.id
    }

    /**
     * 处理人-协助人
     */
    private fun collectAssistantStaffIds(): ArrayList<String> {
        // Puts the handler first, then every assistant row with a non-empty staff id; a handler
        // without a staff id adds an empty string. For example, handler "s1" and rows ["s2",
        // empty] give ["s1", "s2"].
        val ids = ArrayList<String>()
        selectedHandler?.let {
            ids.add(it.staffId ?: "")
        }
        if (assistantAdapter.data.isNotEmpty()) {
            assistantAdapter.data.filter { !TextUtils.isEmpty(it.staffId) }.forEach {
                ids.add(it.staffId ?: "")
            }
        }
        return ids
    }
}
