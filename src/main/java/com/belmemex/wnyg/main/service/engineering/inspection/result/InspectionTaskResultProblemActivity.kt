/*
 * Shows the failed inspection items for one piece of equipment within an inspection task, and lets
 * the user open or create a work order for each. The task id and a starting equipment record
 * arrive in the launch intent. The task's equipment list is then loaded, and the entry matching
 * the current equipment replaces it. showEquipment then requests that equipment's record detail,
 * which is flattened into the items whose result is false and handed to the adapter. Scanning a
 * code from the top bar can switch to another equipment of the same task, and creating a ticket
 * refreshes the matching rows and broadcasts the ticket on the event bus.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.result

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityInspectionTaskResultProblemBinding
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.engineering.equipment.EquipmentListViewModel
import com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel
import com.belmemex.wnyg.main.service.equipment.utils.ScanResultParser
import com.pelmeza.router.RouterHelper
import com.belmemex.wnyg.activityresult.ScanHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 巡检任务-巡检结果（异常项）
 * 说明：同一设备下所有异常项
 */
class InspectionTaskResultProblemActivity : BindingActivity<ActivityInspectionTaskResultProblemBinding>() {
    /**
     * The screen's main view model, also returned by the viewModel override; it supplies the
     * record detail and ticket creation.
     */
    private val editViewModel: InspectionEditViewModel by viewModel()
    /**
     * Holds the task's equipment list, used both to refresh the current equipment and to resolve
     * scanned equipment ids.
     */
    private val equipmentViewModel: EquipmentListViewModel by viewModel()
    private var taskId: String? = null
    /**
     * The equipment currently shown; it is replaced when a list refresh finds the same id, or when
     * a scan finds an entry that has a recordId.
     */
    private var equipmentBean: EngineerManageEquipmentBean? = null

    private lateinit var problemAdapter: ProblemAdapter

    override fun getLayoutId(): Int = R.layout.activity_inspection_task_result_problem

    override fun initData() {
        super.initData()
        // Does nothing while taskId is null, so without the KEY_ID extra no list, equipment or
        // items are ever loaded.
        loadTask()
    }

    override fun initView() {
        if (intent.hasExtra(KEY_ID)) {
            taskId = intent.getStringExtra(KEY_ID)
        }
        if (intent.hasExtra(KEY_BEAN)) {
            // The cast requires the extra to be an EngineerManageEquipmentBean, as put by start
            // below.
            equipmentBean = intent?.getSerializableExtra(KEY_BEAN) as EngineerManageEquipmentBean
        }

        // Only the list view model's loading state is wired here; the edit view model is exposed
        // through the viewModel override.
        initViewModelLoading(equipmentViewModel)

        mDataBind.run {

            topBar.setRightClickListener {
                onRightClick(it)
            }

            recyclerView.layoutManager = LinearLayoutManager(this@InspectionTaskResultProblemActivity)
            problemAdapter = ProblemAdapter(this@InspectionTaskResultProblemActivity)
            recyclerView.adapter = problemAdapter

            problemAdapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
        }

        AnalyticsTracker.onEvent("patrol_task_submit_result_visit", mapOf("task_id" to (taskId ?: "")))
    }

    override val viewModel: InspectionEditViewModel get() = editViewModel

    override fun subscribe() {
        super.subscribe()

        // Each emission can call showEquipment, which in turn leads to a recordDetail emission
        // observed below.
        equipmentViewModel.equipmentList.observe(this) {
            onEquipmentListChanged(it)
        }

        editViewModel.recordDetail.observe(this) {
            onRecordLoaded(it)
        }

        editViewModel.addTicketResult.observe(this) {
            onTicketCreated(it)
        }
    }

    private fun loadTask() {
        taskId?.let { equipmentViewModel.loadEquipmentList(it) }
    }

    private fun onRightClick(view: View) {
        ScanHelper.startScan(this)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter data directly, so it refers to the rows last set by
        // onRecordLoaded.
        val item = problemAdapter.data[position]
        when (view.id) {
            R.id.tvWorkOrder -> {
                // A row without a ticketOrderId does nothing on this click.
                item.ticketOrderId?.let { ticketId ->
                    RouterHelper.navigate(this, "WorkOrderDetailActivity", "ticket", mapOf("key_id" to ticketId))
                }
            }
            R.id.tvAdd -> {
                // Ignored when no equipment is set.
                equipmentBean?.let {
                    editViewModel.createTicket(it.equipmentId, item)
                }
            }
        }
    }

    private fun onRecordLoaded(data: InspectionTaskRecordDetailBean?) {
        data?.let {
            val list: MutableList<InspectionTaskItem> = mutableListOf()
            // Null or empty floors and item lists are skipped. For example, floors with results
            // [true, false] and [false, null] yield two rows, because a null result is not counted
            // as failed.
            it.taskFloorList?.takeIf { floorList -> floorList.isNotEmpty() }?.forEach { floor ->
                floor.taskItemList?.takeIf { itemList -> itemList.isNotEmpty() }?.forEach { item ->
                    if (item.result == false) {
                        list.add(item)
                    }
                }
            }
            problemAdapter.setProjectName(it.projectName)
            // Replaces all rows, so switching equipment never mixes items from two records.
            problemAdapter.setList(list)
        }
    }

    /**
     * 工单添加成功回调
     */
    private fun onTicketCreated(ticketId: String?) {
        if (!TextUtils.isEmpty(ticketId)) {
            // Tracks the adapter position by hand, because forEach gives no index.
            var index = 0
            problemAdapter.data.forEach {
                // Only rows whose ticketOrderId already equals the returned id are refreshed; if
                // none match, nothing is refreshed or posted. Each match posts one Pair of
                // floorItemId and ticket id.
                if (TextUtils.equals(it.ticketOrderId, ticketId)) {
                    problemAdapter.notifyItemChanged(index)
                    LiveEventBus.get("channel_engineer_manage_add_ticket_success", Pair::class.java)
                        .post(Pair(it.floorItemId, ticketId))
                }
                index++
            }
        }
    }

    /**
     * 设备列表更新
     */
    private fun onEquipmentListChanged(list: List<EngineerManageEquipmentBean>?) {
        if (list?.isNotEmpty() == true) {
            list.forEach {
                // Matched by id only. Every match calls showEquipment, so duplicate ids in the
                // list would request the record detail more than once.
                if (TextUtils.equals(it.equipmentId, equipmentBean?.equipmentId)) {
                    equipmentBean = it
                    showEquipment()
                }
            }
        }
    }

    /**
     * 处理设备
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled; cancelled scans and other codes fall
        // through silently.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val zxingMessage = ScanHelper.getScanResult(data)
            val equipmentId = ScanResultParser.parse(zxingMessage)

            if (equipmentId != null) {
                // 设备ID不为空：从任务详情中获取对应设备
                equipmentViewModel.equipmentList.value?.let {
                    var bean: EngineerManageEquipmentBean? = null
                    // If the list holds duplicate ids, the last matching entry wins.
                    it.forEach {
                        if (TextUtils.equals(it.equipmentId, equipmentId)) {
                            bean = it
                        }
                    }

                    if (bean != null) {
                        // 如果CheckRecordID为空，则提示"当前设备暂无巡检记录"
                        if (TextUtils.isEmpty(bean!!.recordId)) {
                            ToastUtils.showToast("当前设备暂无巡检记录")
                        } else {
                            // CheckRecordID 不为空 张贴设备信息
                            equipmentBean = bean
                            showEquipment()
                        }
                    } else {
                        // 未找到设备
                        ToastUtils.showToast("任务下没有当前设备")
                    }
                } ?: run {
                    // 未找到设备
                    ToastUtils.showToast("任务下没有当前设备")
                }
            } else {
                // 未找到设备
                ToastUtils.showToast("未找到有效设备")
            }
        }
    }

    /**
     * 展示设备
     */
    private fun showEquipment() {
        // Nothing is shown or loaded while no equipment is set; otherwise a missing taskId or
        // recordId is passed on as an empty string.
        equipmentBean?.let {
            // 设置设备名
            mDataBind.tvEquipmentName.text = getString(R.string.fill_xx, it.equipmentName)
            // 加载当前设备的巡检任务
            editViewModel.loadRecordDetail(taskId ?: "", it.recordId ?: "", it.equipmentId, it.equipmentName, true)
        }
    }

    /**
     * start always sets both extras, so launches through it pass the hasExtra checks in initView.
     */
    companion object Launcher {

        private const val KEY_ID = "key_id"
        private const val KEY_BEAN = "key_bean"

        // equipmentBean 设备详情
        fun start(act: Activity, taskId: String, equipmentBean: EngineerManageEquipmentBean) {
            val intent = Intent(act, InspectionTaskResultProblemActivity::class.java)
            intent.putExtra(KEY_ID, taskId)
            intent.putExtra(KEY_BEAN, equipmentBean)
            act.startActivity(intent)
        }
    }
}
