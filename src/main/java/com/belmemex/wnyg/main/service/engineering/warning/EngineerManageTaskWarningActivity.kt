/*
 * Shows a task warning and picks its data source from the type extra. Type "3" loads equipment
 * defect info through WarningViewModel, and any other type loads task detail through
 * InspectionEditViewModel. initView reads the id and type from the intent. initData then sends the
 * one matching request and sets the titles and the visibility of the equipment rows. subscribe
 * binds whichever LiveData answers into the layout. The call button reads the same LiveData later,
 * so it does nothing until a load has finished.
 */
package com.belmemex.wnyg.main.service.engineering.warning

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.TaskWarningBinding
import com.belmemex.wnyg.entity.response.EquipmentDefectInfoBean
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.extension.setDebouncedClickListener
import com.pelmeza.basecore.util.device.DurationFormatter
import com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class EngineerManageTaskWarningActivity : BindingActivity<TaskWarningBinding>() {

    /**
     * Acts as the base class's viewModel through the override below, and supplies task detail for
     * every type except "3".
     */
    private val editViewModel: InspectionEditViewModel by viewModel()

    /**
     * Supplies defect info for type "3". Because it is not the base viewModel, its loading state
     * is hooked up by hand at the start of initView.
     */
    private val warningViewModel: WarningViewModel by viewModel()

    /**
     * Stays null when the intent has no id extra, and then initData requests nothing.
     */
    private var keyId : String ?= null

    /** 类型 1:未按时执行  2 漏检  3设备缺陷*/
    private var type : String ?= null

    override val viewModel: InspectionEditViewModel get() {
        return editViewModel
    }

    override fun initView() {
        initViewModelLoading(warningViewModel)
        intent.apply {
            if (hasExtra(KEY_ID)) {
                keyId = getStringExtra(KEY_ID)
            }
            if (hasExtra(KEY_TYPE)) {
                // The activity qualifier is needed because Intent has its own type property, and
                // inside the Intent's apply block a bare name would assign that one instead.
                this@EngineerManageTaskWarningActivity.type = getStringExtra(KEY_TYPE)
            }
        }

        // A debounced tap opens the call dialog with the phone number of whichever record has
        // loaded.
        mDataBind.mTvInspectionPerson.setDebouncedClickListener {
            onCallPhoneClick(it)
        }
    }


    override fun initData() {
        super.initData()
        // The block runs only when keyId is non-null, and inside apply, this is the id string
        // passed to the requests.
        keyId?.apply {
            // A null type, which comes from start with a null taskType, falls into the else
            // branch. That branch loads task detail but leaves the title's second text unset.
            if (TextUtils.equals(type, "3")) {
                warningViewModel.requestDefectInfo(this)

                mDataBind.tvContentTitle.setSecondText("设备缺陷")
                mDataBind.taskFinishTime.setLeftText("完成时间：")
                mDataBind.mSrlEquipName.visibility = View.VISIBLE
                mDataBind.mSrlDefectLevel.visibility = View.VISIBLE
                mDataBind.mSrlEquipStatus.visibility = View.VISIBLE
            } else {
                editViewModel.requestTaskDetail(this, null)
                mDataBind.taskFinishTime.setLeftText("应完成时间：")
                mDataBind.mSrlEquipName.visibility = View.GONE
                mDataBind.mSrlDefectLevel.visibility = View.GONE
                mDataBind.mSrlEquipStatus.visibility = View.GONE
                if (TextUtils.equals(type, "1")) {
                    mDataBind.tvContentTitle.setSecondText("未按时执行")
                } else if (TextUtils.equals(type, "2")) {
                    mDataBind.tvContentTitle.setSecondText("漏检")
                }

            }
        }

    }

    /**
     * 拨打电话
     */
    private fun onCallPhoneClick(it: View) {
        // The defect path reads the phone from defect info; other types read it from task detail.
        // The click does nothing unless that data was loaded.
        val phone = if (TextUtils.equals(type, "3")) {
            warningViewModel.getDefectInfo().value?.staffPhone
        } else {
            editViewModel.taskDetail.value?.getMainDealUserTel()
        }
        if (!TextUtils.isEmpty(phone)) {
            CallPhoneDialog.newInstance(phone)
                .show(supportFragmentManager, "CallPhoneDialog")
        }
    }



    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()

        // Besides filling the bound bean, this observer hides the three equipment rows again, so
        // they stay hidden once task detail arrives.
        editViewModel.taskDetail.observe(this, Observer<InspectionTaskRecordDetailBean?> {
            it?.apply {
                mDataBind.bean = this

                if (isInspectionTask()) {
                    mDataBind.tvTaskType.text = getString(R.string.inspection_task)
                } else {
                    mDataBind.tvTaskType.text = getString(R.string.maintenance_task)
                }

                mDataBind.mTvInspectionPerson.text = getMainDealUser()

                // A null manHour is formatted as 0 minutes, and the weight is appended after the
                // duration as "<duration> 权重 <weight>".
                mDataBind.tvStaffNumbers.setSecondText(DurationFormatter.formatMinutes(this.manHour?.toInt() ?: 0) + " 权重 " + weight)
                mDataBind.mSrlEquipName.visibility = View.GONE
                mDataBind.mSrlDefectLevel.visibility = View.GONE
                mDataBind.mSrlEquipStatus.visibility = View.GONE
            }
        })

        // This observer does not assign mDataBind.bean, so every field shown for a defect is set
        // one at a time below.
        warningViewModel.getDefectInfo().observe(this, Observer<EquipmentDefectInfoBean?> {
            it?.apply {
                mDataBind.tvPlanName.setSecondText(planName)
                mDataBind.tvProjectName.setSecondText(projectName)
                mDataBind.tvCommunity.setSecondText(communityName)

                if (isInspectionTask()) {
                    mDataBind.tvTaskType.text = getString(R.string.inspection_task)
                } else {
                    mDataBind.tvTaskType.text = getString(R.string.maintenance_task)
                }

                mDataBind.tvStaffNumbers.setSecondText(DurationFormatter.formatMinutes(this.manHour?.toInt() ?: 0) + " 权重 " + weight)

                // A missing name or phone becomes an empty string, so when both are null the text
                // is a single space.
                mDataBind.mTvInspectionPerson.text = (staffName ?: "") + " " + (staffPhone ?: "")

                mDataBind.startTimeView.setSecondText(startAt)
                mDataBind.taskFinishTime.setSecondText(finishAt)

                mDataBind.mSrlEquipName.setSecondText(equipmentName)
                mDataBind.mSrlDefectLevel.setSecondText(defectName)
                mDataBind.mSrlEquipStatus.setSecondText(healthName)
                mDataBind.tvState.setSecondText(getTaskStateTextShow())
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_engineer_manager_warning
    }

    /**
     * Builds the intent that initView reads. The extra keys here must match the ones used there.
     */
    companion object Launcher {
        private const val KEY_ID = "key_id"
        private const val KEY_TYPE = "type"

        /**
         * @param taskId 任务id
         * @param taskType 类型 1:未按时执行  2 漏检  3设备缺陷
         */
        fun  start(act: Activity, taskId: String, taskType: String?) {
            val intent = Intent(act, EngineerManageTaskWarningActivity::class.java)
            intent.putExtra(KEY_ID, taskId)
            // Without a taskType the type extra is left out, and the activity then treats the page
            // as a non-defect warning.
            taskType?.let {
                intent.putExtra(KEY_TYPE, it)
            }
            act.startActivity(intent)
        }
    }
}
