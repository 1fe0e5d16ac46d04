/*
 * Lets the user record a problem against one piece of equipment, given a problem type, a defect
 * level and a remark, and returns it to the caller. Equipment and order data arrive as intent
 * extras, which can carry a defect to start from. Setting or scanning an equipment id calls
 * loadEquipmentRecord. When the recent record arrives, its fields are copied into the shared
 * defectVo and the defect-level list is loaded. That list then fills the tag layout and restores
 * the selection. A successful submit returns defectVo under KEY_BEAN with RESULT_OK.
 */
package com.belmemex.wnyg.main.service.engineering.mark

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.MarkEquipmentProblemBinding
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.equipment.adapter.DefectTagAdapter
import com.belmemex.wnyg.main.service.equipment.utils.ScanResultParser
import com.belmemex.wnyg.main.service.equipment.viewmodel.EquipmentViewModel
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.activityresult.ScanHelper
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class MarkEquipmentProblemActivity :
    BindingActivity<MarkEquipmentProblemBinding>(),
    View.OnClickListener {
    /**
     * Set from the KEY_ID extra and replaced by a parsed scan result; while null, no record is
     * loaded.
     */
    private var equipmentId: String? = null
    private var equipmentName: String? = null
    private var equipmentAddress: String? = null
    private var dealUser: String? = null
    private var orderSource: String? = null
    private var orderId: String? = null
    /**
     * Filled only when the caller passed a defect via start(); it then replaces defectVo in the
     * view model.
     */
    private var bindProblemBean: InspectionTaskRecordDetailBean.DefectVo? = null
    private lateinit var ticketRecordAdapter: TicketRecordAdapter
    /**
     * Owns defectVo, the working copy that every picker, observer and submit reads and writes,
     * plus the recent record and the submit result.
     */
    private val problemViewModel: ProblemViewModel by viewModel()
    /**
     * Used only for the list of defect levels shown as tags.
     */
    private val recordViewModel: EquipmentViewModel by viewModel()

    /**
     * Exposes the problem view model to the base activity through the overridden property.
     */
    override val viewModel: ProblemViewModel get() {
        return problemViewModel
    }

    /**
     * False keeps the editing widgets visible but disabled and blocks the problem-type picker,
     * whereas isReadOnly hides them altogether.
     */
    private var canEdit = true

    private fun isReadOnly(): Boolean {
        // TextUtils.equals treats a null source as unequal, so a missing extra means editable.
        return TextUtils.equals(orderSource, "1")
    }

    /**
     * 提交
     */
    private fun submitDefect() {
        // The remark is read from the input only at submit time, so typing does not update
        // defectVo until then.
        problemViewModel.defectVo.value?.apply {
            remark = mDataBind.mIncludeProblem.mRemarkInput.getInputContent()
        }
        // 校验
        problemViewModel.defectVo.value?.let {
            if (TextUtils.isEmpty(it.questionId)) {
                ToastUtils.show("请选择问题类型")
                return
            }
            if (TextUtils.isEmpty(it.defectValue)) {
                ToastUtils.show("请标记缺陷等级")
                return
            }

            problemViewModel.submitDefect()
        }
    }

    /**
     * 加载设备巡检工单记录
     */
    private fun loadEquipmentRecord() {
        // A null id, for example from a scan that did not parse, skips the whole load and leaves
        // defectVo unchanged.
        if (equipmentId != null) {
            problemViewModel.defectVo.value?.apply {
                // The qualified this is needed because inside apply the bare name would resolve to
                // defectVo's own property.
                equipmentId = this@MarkEquipmentProblemActivity.equipmentId
            }

            problemViewModel.defectVo.value?.apply {
                equipmentNo = this@MarkEquipmentProblemActivity.equipmentId
            }
            // A missing order id is sent as an empty string while the equipment id is required.
            problemViewModel.loadRecentRecord(orderId ?: "", equipmentId!!)
        }
    }

    /**
     * 绑定缺陷标记数据
     */
    private fun bindDefectList() {
        val defectList = recordViewModel.defectList.value
        if (!defectList.isNullOrEmpty()) {
            val defectTagAdapter =
                DefectTagAdapter(this, defectList.map { it.name ?: "" }.toList())
            mDataBind.mIncludeProblem.mDefectTagLayout.adapter = defectTagAdapter

            var text = ""
            // Builds one "name：remark" line per defect, e.g. A/r1 and B/null give "A：r1\nB：".
            defectList.forEachIndexed { index, engineerManageDefectBean ->
                text += if (index == 0) {
                    "${engineerManageDefectBean.name ?: ""}：${
                        engineerManageDefectBean.remark
                            ?: ""
                    }"
                } else {
                    "\n${engineerManageDefectBean.name ?: ""}：${
                        engineerManageDefectBean.remark
                            ?: ""
                    }"
                }
            }

            mDataBind.mIncludeProblem.mTvDefectDesc.text = text
            problemViewModel.defectVo.value?.let { defectVo ->
                // 查看选中的位置索引
                val defectIndex =
                    defectList.indexOfLast {
                        TextUtils.equals(
                            it.value,
                            defectVo.defectValue
                        )
                    }
                defectTagAdapter.apply {
                    if (defectIndex >= 0) {
                        setSelectedList(defectIndex)
                    }
                }

                bindSelectedDefect()
            }
        }
    }

    /**
     * 绑定记录详情数据
     */
    private fun bindRecordDetails() {
        problemViewModel.recentRecord.value?.let {
            // 获取recordId
            problemViewModel.defectVo.value?.let { defectVo ->
                // 如果是从巡检汇入的问题，则取recordId
                if (defectVo.isFromInspection()) {
                    // Only problems from inspection take the record's recordId; others keep the
                    // ticketOrderId set in initData.
                    defectVo.recordId = it.recordId
                }
            }

            // 负责人
            val detailBean =
                it.handlerList.takeIf { list ->
                    !list.isNullOrEmpty()
                }?.firstOrNull { handle -> handle.isMainHandler() }
            detailBean?.apply {
                // Shows the first handler flagged as main as "name phone", or clears the row when
                // none exists, replacing the dealUser extra.
                mDataBind.mDealUserItem.setRightText("${detailBean.staffName} ${detailBean.staffPhone}")
            } ?: mDataBind.mDealUserItem.setRightText("")


            // 设备位置
            mDataBind.mEquipmentAddressItem.setRightText(it.equipmentAddress)
            // 事件记录
            if (!it.exceptionList.takeIf { list ->
                    !list.isNullOrEmpty()
                }.isNullOrEmpty()
            ) {
                // The double-bang is covered by the non-empty check just above.
                ticketRecordAdapter.setList(it.exceptionList!!)
                mDataBind.mRvCheckRecord.visibility = View.VISIBLE
            } else {
                mDataBind.mRvCheckRecord.visibility = View.GONE
            }
        } ?: let {
            // With no recent record the event list stays hidden.
            mDataBind.mRvCheckRecord.visibility = View.GONE
        }
    }

    /**
     * Pushes the problem type name and remark from defectVo into the views; the defect level is
     * restored separately through the tag adapter.
     */
    private fun bindSelectedDefect() {
        problemViewModel.defectVo.value?.let {
            mDataBind.mIncludeProblem.mTvProblemType.text = it.questionName

            mDataBind.mIncludeProblem.mRemarkInput.getInputView().setText(it.remark)
        }
    }

    /**
     * Uses the fields that initView fills from the intent.
     */
    override fun initData() {
        super.initData()

        mDataBind.mDealUserItem.setRightText(dealUser)
        // 设备名称
        mDataBind.mEquipmentNameItem.setRightText(equipmentName)
        // 设备位置
        mDataBind.mEquipmentAddressItem.setRightText(equipmentAddress)

        //声明来源
        problemViewModel.defectVo.value?.apply {
            source = orderSource
            // 如果不是从巡检中汇入的问题，则声明ticketOrderId
            if (!isFromInspection()) {
                // The order id is attached as ticketOrderId only for problems not from inspection,
                // mirroring how bindRecordDetails sets recordId.
                ticketOrderId = orderId
            }
        }
        loadEquipmentRecord()
    }

    override fun initView() {
        intent?.let {
            equipmentId = intent.getStringExtra(KEY_ID)
            equipmentName = intent?.getStringExtra(EXTRA_EQUIPMENT_NAME)
            equipmentAddress = intent?.getStringExtra(EXTRA_EQUIPMENT_ADDRESS)
            dealUser = intent?.getStringExtra(EXTRA_DEAL_USER)
            orderSource = intent?.getStringExtra(EXTRA_ORDER_SOURCE)
            orderId = intent?.getStringExtra(EXTRA_ORDER_ID)
            // The hasExtra check relies on start() omitting the extra when no defect is given, so
            // the cast never sees a missing value.
            if (intent.hasExtra(EXTRA_BIND_DEFECT)) {
                bindProblemBean =
                    intent.getSerializableExtra(EXTRA_BIND_DEFECT) as InspectionTaskRecordDetailBean.DefectVo
            }

            // Defaults to editable when the extra is absent.
            canEdit = intent?.getBooleanExtra(EXTRA_CAN_EDIT, true) ?: true
        }

        // 绑定数据
        bindProblemBean?.let {
            mDataBind.apply {
                // Replacing the LiveData value means later edits go into the caller's bean rather
                // than the view model's default instance.
                problemViewModel.defectVo.value = bindProblemBean
                bindSelectedDefect()
            }
        }

        mDataBind.apply {
            // 只读
            mLLMarkProblemLayout.visibility = if (!isReadOnly()) View.VISIBLE else View.GONE
            mTvSubmit.visibility = if (!isReadOnly()) View.VISIBLE else View.GONE

            //事件记录
            mRvCheckRecord.layoutManager = LinearLayoutManager(this@MarkEquipmentProblemActivity)
            dividerBuilder().colorRes(R.color.color_single_line_divider).size(1).build().addTo(mRvCheckRecord)
            ticketRecordAdapter = TicketRecordAdapter(this@MarkEquipmentProblemActivity)
            mRvCheckRecord.adapter = ticketRecordAdapter
            mRvCheckRecord.visibility = View.GONE

            mEquipmentScanItem.setRightClickListener {
                // 扫一扫
                ScanHelper.startScan(this@MarkEquipmentProblemActivity)
            }

            mIncludeProblem.mProblemTypeLayout.setOnClickListener {
                if (canEdit) {
                    // 选择缺陷问题
                    ChooseWorkOrderLineActivity.start(
                        this@MarkEquipmentProblemActivity,
                        9,
                        1,
                        isSelectProblem = true
                    )
                }
            }

            // Only one defect level can be chosen at a time.
            mIncludeProblem.mDefectTagLayout.setMaxSelectCount(1)
            mIncludeProblem.mDefectTagLayout.setOnTagClickListener { view, position, parent ->
                val defectList = recordViewModel.defectList.value
                // Tapping a tag copies that defect's name and value into defectVo; the position
                // indexes the same list the adapter was built from.
                defectList?.get(position)?.let {
                    problemViewModel.defectVo.value?.apply {
                        defectName = it.name
                    }
                    problemViewModel.defectVo.value?.apply {
                        defectValue = it.value
                    }
                }
                false
            }

            mTvSubmit.apply {
                isEnabled = canEdit
            }
            mDataBind.mIncludeProblem.mRemarkInput.getInputView().isEnabled = canEdit
            mDataBind.mIncludeProblem.mDefectTagLayout.isEnabled = canEdit
        }

        AnalyticsTracker.track(
            "patrol_equipment_defect_visit",
            mapOf(
                "equipment_id" to (equipmentId ?: "")
            )
        )
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_mark_equipment_problem
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.commit -> {
                submitDefect()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the current problem type or equipment stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_PROBLEM -> {
                    if (data?.hasExtra(KEY_BEAN) == true) {
                        (data.getSerializableExtra(KEY_BEAN) as NameAndValueBean?)?.let {
                            mDataBind.mIncludeProblem.mTvProblemType.text = it.name
                            problemViewModel.defectVo.value?.apply {
                                // The picker's value becomes questionId and its name questionName,
                                // the two fields submitDefect checks and bindSelectedDefect shows.
                                questionId = it.value
                            }
                            problemViewModel.defectVo.value?.apply {
                                questionName = it.name
                            }
                        }
                    }
                }

                REQUEST_SCAN_CODE -> {
                    // A new scan switches the screen to another piece of equipment and reloads its
                    // record.
                    equipmentId = ScanResultParser.parse(ScanHelper.getScanResult(data))
                    loadEquipmentRecord()
                }
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        problemViewModel.recentRecord.observe(this) {
            it?.let { record ->
                problemViewModel.defectVo.value?.apply {
                    remark = record.remark
                    defectValue = record.defectValue
                    defectName = record.defectName
                    questionId = record.questionId
                    questionName = record.questionName
                    equipmentId = record.equipmentId
                    equipmentNo = record.equipmentNo
                }
                bindRecordDetails()
                // The defect-level list is requested only after a record arrives, so tag
                // preselection uses the record's defectValue.
                recordViewModel.loadDefectList()
            }
        }

        recordViewModel.defectList.observe(this) {
            bindDefectList()
        }

        problemViewModel.submitResult.observe(this) {
            ToastUtils.show("提交成功")
            // Reuses the launching intent, so the caller gets its original extras plus the
            // submitted defect.
            val intent = intent
            problemViewModel.defectVo.value?.let { defectVo ->
                intent.putExtra(KEY_BEAN, defectVo)
                // The result is set and the screen closed only when defectVo exists; otherwise
                // only the toast is shown.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Keys shared by start(), initView and onActivityResult, plus the request codes this screen
     * checks in onActivityResult.
     */
    companion object Launcher {
        private const val KEY_ID = "key_id"
        private const val KEY_BEAN = "key_bean"
        private const val EXTRA_EQUIPMENT_NAME = "equipmentName"
        private const val EXTRA_EQUIPMENT_ADDRESS = "equipmentAddress"
        private const val EXTRA_DEAL_USER = "dealUser"
        private const val EXTRA_ORDER_SOURCE = "orderSource"
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_BIND_DEFECT = "hasBindProblemBean"
        private const val EXTRA_CAN_EDIT = "canEdit"


        private const val REQUEST_SELECT_PROBLEM = 1
        private const val REQUEST_SCAN_CODE = 100

        /**
         * Opens the screen for a result; the caller's requestCode is how it recognises the
         * returned defect under KEY_BEAN.
         */
        fun start(
            act: Activity,
            equipmentId: String,
            equipmentName: String,
            equipmentAddress: String,
            dealUser: String,
            orderSource: String,
            orderId: String,
            requestCode: Int,
            bindProblem: InspectionTaskRecordDetailBean.DefectVo? = null,
            canEdit: Boolean = true
        ) {
            val starter = Intent(act, MarkEquipmentProblemActivity::class.java)
            starter.putExtra(KEY_ID, equipmentId)
            starter.putExtra(EXTRA_EQUIPMENT_NAME, equipmentName)
            starter.putExtra(EXTRA_EQUIPMENT_ADDRESS, equipmentAddress)
            starter.putExtra(EXTRA_DEAL_USER, dealUser)
            starter.putExtra(EXTRA_ORDER_SOURCE, orderSource)
            starter.putExtra(EXTRA_ORDER_ID, orderId)
            if (bindProblem != null) {
                starter.putExtra(EXTRA_BIND_DEFECT, bindProblem)
            }
            starter.putExtra(EXTRA_CAN_EDIT, canEdit)
            act.startActivityForResult(starter, requestCode)
        }
    }
}
