package com.belmemex.wnyg.main.service.common.navigator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.response.InspectionTaskDocBean
import com.belmemex.wnyg.main.service.engineering.equipment.EquipmentListViewModel
import com.belmemex.wnyg.main.service.engineering.equipment.InspectionEquipmentListActivity
import com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel
import com.belmemex.wnyg.main.service.equipment.viewmodel.EquipmentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The task-editing base of the engineering task screens: the task's equipment (the one asked for, else the first,
 * switched through InspectionEquipmentListActivity), that equipment's record, the standard's documents, and the
 * equipment row (R.id.mTvEquipment) and submit button (R.id.mTvSubmit) of the layout. A submit reloads the record;
 * leaving with unsubmitted edits asks first.
 */
abstract class ActivityNavigator<DB : ViewDataBinding> : BindingActivity<DB>(), View.OnClickListener {

    protected val mViewModel: InspectionEditViewModel by viewModel()
    private val mEquipmentListViewModel: EquipmentListViewModel by viewModel()
    protected val mTaskId: String by lazy { intent.getStringExtra(KEY_TASK_ID) ?: "" }
    protected var mEquipmentBean: EngineerManageEquipmentBean? = null
    protected val mRecordId: String? get() = mEquipmentBean?.recordId
    protected lateinit var mDocAdapter: BaseQuickAdapter<InspectionTaskDocBean, BaseViewHolder>
    private var mTaskType = "1"
    private var mDataChanged = false

    open fun bindRecordData() = onTaskDetailLoaded()

    abstract fun getDocRecyclerView(): RecyclerView

    open fun submitMaintenanceRecord() {}

    fun setTaskType(type: String) {
        mTaskType = type
    }

    fun setDataChanged(changed: Boolean) {
        mDataChanged = changed
    }

    fun isEditable() = mViewModel.recordDetail.value?.canEdit() == true

    open fun updateEnableState() {
        findViewById<View>(R.id.mTvSubmit).visibility = if (mEquipmentBean != null && isEditable()) View.VISIBLE else View.GONE
    }

    fun bindBaseInfo() {
        findViewById<TextView>(R.id.mTvEquipment).text = mEquipmentBean?.equipmentNameShow()
    }

    override fun initView() {
        getDocRecyclerView().layoutManager = LinearLayoutManager(this)
        mDocAdapter = object : BaseQuickAdapter<InspectionTaskDocBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: InspectionTaskDocBean) {
                holder.setText(android.R.id.text1, item.fileName)
            }
        }
        getDocRecyclerView().adapter = mDocAdapter
        findViewById<View>(R.id.mTvEquipment).setOnClickListener(this)
        findViewById<View>(R.id.mTvSubmit).setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mEquipmentListViewModel.loadEquipmentList(mTaskId)
    }

    override fun subscribe() {
        super.subscribe()
        mEquipmentListViewModel.equipmentList.observe(this) { list ->
            val id = mEquipmentBean?.equipmentId ?: intent.getStringExtra(KEY_EQUIPMENT_ID)
            onEquipmentChanged(list.firstOrNull { it.equipmentId == id } ?: list.firstOrNull())
        }
        mViewModel.recordDetail.observe(this) { bindRecordData() }
        // a kept record: read the equipment (now with its record) and the record back
        mViewModel.submitResult.observe(this) { mEquipmentListViewModel.loadEquipmentList(mTaskId) }
    }

    open fun onEquipmentChanged(bean: EngineerManageEquipmentBean?) {
        mEquipmentBean = bean
        bindBaseInfo()
        updateEnableState()
        bean?.let { mViewModel.loadRecordDetail(mTaskId, it.recordId ?: "", it.equipmentId, it.equipmentName, true) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvEquipment -> InspectionEquipmentListActivity.start(this, mTaskId, REQUEST_EQUIPMENT, mTaskType, mEquipmentBean?.equipmentId, isEditable())
            R.id.mTvSubmit -> onSubmit()
        }
    }

    // part engplan: the inspection edit screen's members
    protected val taskId: String? get() = mTaskId
    protected val taskRecordDetailBean: EngineerManageEquipmentBean? get() = mEquipmentBean
    protected val checkRecordId: String? get() = mRecordId
    protected val canEdit: Boolean get() = isEditable()
    /** Looking only: a record that can not be edited. */
    protected val isWatch: Boolean get() = !isEditable()
    protected val docAdapter get() = mDocAdapter
    protected val defectViewModel: EquipmentViewModel by viewModel()

    fun setInspectionType(type: String) = setTaskType(type)

    fun setEditing(editing: Boolean) = setDataChanged(editing)

    /** A locked submit button takes no taps (while a record is being sent). */
    fun setSubmitLocked(locked: Boolean) {
        findViewById<View>(R.id.mTvSubmit).isEnabled = !locked
    }

    /** The record of the chosen equipment is shown. */
    open fun onTaskDetailLoaded() {}

    /** After the record is bound: the submit shows for an editable record and takes taps again. */
    fun afterBindDetail() {
        setSubmitLocked(false)
        updateEnableState()
    }

    open fun onSubmit() = submitMaintenanceRecord()

    /** Unsubmitted edits are given up only when the user confirms. */
    override fun onBackPressed() {
        if (mDataChanged) showConfirmDialog(this, "内容尚未提交，确认退出？") { super.onBackPressed() } else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EQUIPMENT && resultCode == Activity.RESULT_OK) {
            onEquipmentChanged(data?.getSerializableExtra("key_bean") as? EngineerManageEquipmentBean)
        }
    }

    companion object {
        const val KEY_TASK_ID = "key_task_id"
        const val KEY_EQUIPMENT_ID = "key_equipment_id"
        private const val REQUEST_EQUIPMENT = 101

        fun start(act: Activity, cls: Class<out Activity>, taskId: String?, equipmentId: String?) {
            act.startActivity(Intent(act, cls).putExtra(KEY_TASK_ID, taskId).putExtra(KEY_EQUIPMENT_ID, equipmentId))
        }
    }
}
