/*
 * A screen that shows a maintenance task or record and lets the user edit it, built on the base
 * navigator, which supplies the view model, the binding and the selected equipment. initView sets
 * the task type, prepares the lists, and wires the two photo widgets and the remark field. Their
 * listeners write changes back into the view model's recordDetail and mark the data as changed.
 * bindRecordData fills the views from recordDetail and then clears the changed flag.
 * submitMaintenanceRecord builds an InspectionAddTaskRecordBody from recordDetail, the selected
 * equipment and the remark field, and passes it to submitTaskRecord.
 */
package com.belmemex.wnyg.main.service.engineering.maintenance

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ActivityMaintenanceDetailBinding
import com.belmemex.wnyg.entity.request.InspectionAddTaskRecordBody
import com.belmemex.wnyg.entity.response.InspectionTaskDocBean
import com.belmemex.wnyg.entity.response.MaintenanceTaskStandardItemBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel
import com.belmemex.wnyg.main.service.common.navigator.ActivityNavigator
import com.pelmeza.basecore.util.device.DurationFormatter
import workorder.pic.WorkOrderPicAdapter

class MaintenanceDetailActivity : ActivityNavigator<ActivityMaintenanceDetailBinding>(),
    View.OnClickListener {

    private lateinit var mTaskStandardAdapter: TaskStandardAdapter

    private val mBinding: ActivityMaintenanceDetailBinding
        get() = mDataBind

    override val viewModel: InspectionEditViewModel get() {
        return mViewModel
    }

    /**
     * Nothing is bound while recordDetail has no value. Inside apply, unqualified names resolve to
     * fields of the record.
     */
    override fun bindRecordData() {
        mViewModel.recordDetail.value?.apply {
            mBinding.mTitleLayout.setTitle(planName ?: "")
            bindBaseInfo()
            mBinding.mInfo.mTvName.text = standardName
            // TextUtils.isEmpty is true for both null and "". A record without an id is shown with
            // the task layout, and one with an id is shown with the record layout.
            val isProject = TextUtils.isEmpty(mRecordId)
            if (isProject) {
                mBinding.mInfo.mLLInspectionTaskInfo.visibility = View.VISIBLE
                mBinding.mInfo.mLLRecordInfo.visibility = View.GONE
                // One-time tasks hide the inspection date row.
                mBinding.mInfo.mLLInspectionDate.visibility = if (isOneTimeTask()) View.GONE else View.VISIBLE
                mBinding.mInfo.mTvDeadline.setRightText(getInspectionDate())
                mBinding.mInfo.mTvPersonText.setRightText(getInspectionTime())
                mBinding.mInfo.mTvContent.setRightText(standardShow())
            } else {
                mBinding.mInfo.mLLInspectionTaskInfo.visibility = View.GONE
                mBinding.mInfo.mLLRecordInfo.visibility = View.VISIBLE
                mBinding.mInfo.mTvProject.setRightText(projectName)
                mBinding.mInfo.mTvSpot.setRightText(communityName)
                mBinding.mInfo.mTvMaintenance.setRightText(getMainDealUser())
                // A null manHour is formatted as 0 minutes. The weight text follows the 权重 label.
                mBinding.mInfo.mTvManHour.setRightText("${DurationFormatter.formatMinutes(manHour ?: 0)} 权重 ${getWeightShow()}")
                mBinding.mInfo.mTvUpdateTime.setRightText(updatedAt)
            }

            val taskStandardList = arrayListOf<MaintenanceTaskStandardItemBean>()

            // Only the first floor's items are listed. If the floor list or its item list is null
            // or empty, setList is not called, so the adapter keeps whatever it showed before.
            val taskFloor = taskFloorList
            if (null != taskFloor && taskFloor.isNotEmpty()) {
                with(taskFloor[0]) {
                    taskItemList?.let { array ->
                        if (array.isNotEmpty()) {
                            array.forEach {
                                taskStandardList.add(
                                    MaintenanceTaskStandardItemBean(
                                        title = it.itemName ?: "",
                                        content = it.desc()
                                    )
                                )
                            }
                            mTaskStandardAdapter.setList(taskStandardList)
                        }
                    }
                }
            }

            // getMaintenanceFiles(true) feeds the before-maintenance widget, and false feeds the
            // after-maintenance widget.
            mBinding.mWidgetBeforeMaintenancePic.setChoosePic(getMaintenanceFiles(true))
            mBinding.mEditInputLayout.getInputView().setText(maintenanceRemark)
            mBinding.mWidgetAfterMaintenancePic.setChoosePic(getMaintenanceFiles(false))

            // The document section appears only when standardFiles has entries. A null fileName or
            // url becomes an empty string.
            if (standardFiles.isNullOrEmpty().not()) {
                mBinding.mLLDoc.visibility = View.VISIBLE
                mDocAdapter.setList(standardFiles?.map {
                    InspectionTaskDocBean(it.fileName ?: "", it.url ?: "")
                })
            } else {
                mBinding.mLLDoc.visibility = View.GONE
            }
            // Setting the remark text above fires the remark TextWatcher, which marks the data as
            // changed. Resetting the flag afterwards means freshly loaded data does not count as
            // an edit.
            setDataChanged(false)
            updateEnableState()
        }
    }

    override fun updateEnableState() {
        super.updateEnableState()
        // Photos and the remark are editable only when equipment is selected and isEditable() also
        // allows it.
        val isRecord = null != mEquipmentBean
        mBinding.mWidgetBeforeMaintenancePic.setEnableFlag(isRecord && isEditable())
        mBinding.mWidgetAfterMaintenancePic.setEnableFlag(isRecord && isEditable())
        mBinding.mEditInputLayout.setEditEnable(isRecord && isEditable())
    }


    override fun initView() {
        // The type "2" is set before super.initView, so the base setup already sees it.
        setTaskType("2")
        super.initView()
        with(mBinding) {
            mInfo.mTvDeadline.setLeftText(getString(R.string.engineer_maintenance_date))
            mInfo.mTvPersonText.setLeftText(getString(R.string.engineer_maintenance_time))
            mInfo.mTvMaintenance.setLeftText(getString(R.string.engineer_maintenance_person))
            mRvTaskStandard.layoutManager = LinearLayoutManager(this@MaintenanceDetailActivity)
            // The adapter is also kept in the lateinit field, which bindRecordData uses. initView
            // must therefore run before any record is bound.
            mRvTaskStandard.adapter = TaskStandardAdapter().apply {
                mTaskStandardAdapter = this
            }

            mWidgetBeforeMaintenancePic.setupAdapter(this@MaintenanceDetailActivity, showAddIconDefault = true)
            mWidgetAfterMaintenancePic.setupAdapter(this@MaintenanceDetailActivity, showAddIconDefault = true)

            // This applies the initial enabled state before any record has loaded.
            updateEnableState()

            mWidgetBeforeMaintenancePic.setOnPicChangeListener(object : WorkOrderPicAdapter.OnPicItemChangeListener {
                override fun onAddClick() {
                    // With no equipment selected, tapping add only shows a toast.
                    if (null == mEquipmentBean) {
                        ToastUtils.show(getString(R.string.engineer_please_select_equipment))
                    }
                }

                override fun onPicRemoved(url: String) {
                    mViewModel.recordDetail.value?.apply {
                        // Every entry with this url is removed from the shared maintenanceFiles
                        // list. Both photo widgets remove from this same list.
                        maintenanceFiles?.removeAll {
                            TextUtils.equals(it.url, url)
                        }
                    }
                }

                override fun onPicsChanged() {
                    setDataChanged(true)
                    // The before-maintenance local list is replaced with a copy of the widget's
                    // current valid pictures.
                    mViewModel.recordDetail.value?.beforeMaintenanceLocalFiles =
                        mWidgetBeforeMaintenancePic.getValidPic().toMutableList()
                }
            })
            mWidgetAfterMaintenancePic.setOnPicChangeListener(object : WorkOrderPicAdapter.OnPicItemChangeListener {

                override fun onAddClick() {
                    if (null == mEquipmentBean) {
                        ToastUtils.show(getString(R.string.engineer_please_select_equipment))
                    }
                }

                override fun onPicRemoved(url: String) {
                    mViewModel.recordDetail.value?.apply {
                        maintenanceFiles?.removeAll {
                            TextUtils.equals(it.url, url)
                        }
                    }
                }

                override fun onPicsChanged() {
                    setDataChanged(true)
                    // This mirrors the before-maintenance widget, but writes to the
                    // after-maintenance list.
                    mViewModel.recordDetail.value?.afterMaintenanceLocalFiles =
                        mWidgetAfterMaintenancePic.getValidPic().toMutableList()
                }
            })
            mEditInputLayout.getInputView().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    setDataChanged(true)
                    // The remark is stored trimmed after every edit.
                    mViewModel.recordDetail.value?.maintenanceRemark = p0.toString().trim()
                }
            })
        }

    }

    override fun submitMaintenanceRecord() {
        mViewModel.recordDetail.value?.apply {
            val submitBody = InspectionAddTaskRecordBody()
            // A maintenance submission always reports success, both for the record and, below, for
            // every item on every floor.
            submitBody.result = true
            submitBody.taskId = mTaskId
            // Both ids stay null when no equipment is selected.
            submitBody.recordId = mEquipmentBean?.recordId
            submitBody.equipmentId = mEquipmentBean?.equipmentId
            submitBody.taskFloorList = this.taskFloorList
            // 设置结果为true
            submitBody.taskFloorList?.forEach {
                it.taskItemList?.forEach { itemBean ->
                    itemBean.result = true
                }
            }
            submitBody.defectParam = defectVo
            // The defect is tagged with the selected equipment. Nothing happens when the record
            // has no defect.
            submitBody.defectParam?.equipmentId = mEquipmentBean?.equipmentId
            val beforeMaintenancePics: List<String> =
                (mViewModel.recordDetail.value?.beforeMaintenanceLocalFiles ?: arrayListOf())
            // The remark is read straight from the input view rather than from the stored
            // maintenanceRemark.
            val inputContent = mBinding.mEditInputLayout.getInputContent()
            val afterMaintenancePics: List<String> =
                (mViewModel.recordDetail.value?.afterMaintenanceLocalFiles
                    ?: arrayListOf())
            submitBody.maintenanceRemark = inputContent
            // toMutableList gives the body its own lists, so later picture changes do not alter a
            // submission already built.
            submitBody.beforeMaintenanceLocalFiles = beforeMaintenancePics.toMutableList()
            submitBody.afterMaintenanceLocalFiles = afterMaintenancePics.toMutableList()
            mViewModel.submitTaskRecord(submitBody)
        }
    }

    override fun getDocRecyclerView(): RecyclerView {
        // The base class uses this list to show the standard documents.
        return findViewById(R.id.mRvDoc)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_maintenance_detail
    }

}
