/*
 * Shows one engineering management plan, identified by the id passed in the "key_id" extra that
 * Launcher.start sets. initData asks the plan view model for the detail. subscribe observes that
 * detail and fills the binding: labels, visible rows and the assignee text differ between
 * inspection plans and maintenance plans, and equipment names are shown as tags in a flow layout.
 * The edit label appears only when the plan allows editing, and clicking the edit button opens the
 * add-plan screen with the loaded detail. When a save succeeds, an event-bus message triggers a
 * new request for the same id.
 */
package com.belmemex.wnyg.main.service.engineering.plan.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityEngineerManagePlanDetailBinding
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.main.service.engineering.plan.EngineerPlanViewModel
import com.belmemex.wnyg.main.service.engineering.plan.add.AddEngineerManagePlanActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 工程管理计划详情
 */
class EngineerManagePlanDetailActivity : BindingActivity<ActivityEngineerManagePlanDetailBinding>(),
    View.OnClickListener {

    /**
     * 当前界面vm
     */
    private val detailViewModel: EngineerPlanViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, EngineerPlanViewModel::class, null)
    }

    private val planId by lazy {
        // If the extra is missing or is not a String, the id falls back to an empty string, and
        // that value is still sent with the request.
        intent?.extras?.get("key_id") as? String ?: ""
    }

    /**
     * Writes the id under the same "key_id" key that planId reads, so both must change together.
     */
    companion object Launcher {
        fun start(context: Context, planId: String) {
            val intent = Intent(context, EngineerManagePlanDetailActivity::class.java)
            intent.putExtra("key_id", planId)
            context.startActivity(intent)
        }
    }

    override val viewModel: EngineerPlanViewModel get() {
        return detailViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_engineer_manage_plan_detail
    }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    private fun loadDetail() {
        // The result is not returned here; it arrives through the getPlanDetail LiveData observed
        // in subscribe.
        detailViewModel.requestPlanDetail(planId)
    }

    override fun initView() {
        // Hidden until the loaded detail says editing is allowed.
        mDataBind.mTvEdit.run {
            this.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.editBtn) {
            //编辑
            detailViewModel.getPlanDetail().value?.let {
                // A null editStartAtStatus is passed as false.
                AddEngineerManagePlanActivity.launch(this, it, it.editStartAtStatus ?: false)
            }
        }
    }

    override fun subscribe() {
        detailViewModel.getPlanDetail().observe(this) {
            it?.run {
                // Only an explicit true shows the edit label; null or false hide it.
                mDataBind.mTvEdit.visibility =
                    if (this.editStatus == true) View.VISIBLE else View.GONE
                mDataBind.data = this
                mDataBind.reporterSr.apply {
                    // The run receiver is named because inside apply "this" refers to the row
                    // view, not the plan.
                    setSecondText(this@run.mainDealUserName() ?: "无")
                }
                mDataBind.mSrlAssistantUser.setSecondText(this.assistantUserName() ?: "无")
                // Inspection plans relabel the assignee row as inspector and hide the assistant
                // row; maintenance plans show it and use the maintenance frequency label.
                if (this.isInspectionPlan()) {
                    mDataBind.typeTv.text = getString(R.string.inspection_task_name_title)
                    mDataBind.reporterSr.setLeftText("巡检人")
                    mDataBind.mSrlAssistantUser.visibility = View.GONE
                    mDataBind.frequencySr.setLeftText(getString(R.string.plan_inspection_frequency))
                } else {
                    mDataBind.typeTv.text = getString(R.string.repair_task_name_title)
                    mDataBind.reporterSr.setLeftText("维保人")
                    mDataBind.mSrlAssistantUser.visibility = View.VISIBLE
                    mDataBind.frequencySr.setLeftText(getString(R.string.plan_maintenance_frequency))
                }

                mDataBind.frequencySr.setSecondText(this.frequencyDesc)

                // When equipmentList is null the flow layout keeps whatever adapter it already
                // had.
                this.equipmentList?.let { equipList ->
                    mDataBind.equipmentFl.run {
                        val dataList = arrayListOf<String>()
                        equipList.forEach { itemData: EngineerManageEquipmentBean ->
                            dataList.add(itemData.equipmentNameShow())
                        }
                        adapter = object :
                            TagAdapter<String>(dataList) {
                            override fun getView(
                                parent: FlowLayout?,
                                position: Int,
                                data: String?
                            ): View {
                                // Each tag gets a newly inflated item view, which is not attached
                                // here; the returned view is what the flow layout displays.
                                val tagView = layoutInflater.inflate(
                                    R.layout.item_comm_flow_layout,
                                    parent,
                                    false
                                )
                                tagView.findViewById<TextView>(R.id.tv).text = data
                                return tagView
                            }
                        }
                    }
                }
            }
        }
        // Any post on this channel, with any payload, re-requests the same planId, and the
        // observer follows this activity's lifecycle.
        LiveEventBus.get("channel_engineer_manage_add_plan_success", Any::class.java).observe(this,
            Observer { loadDetail() })
    }
}
