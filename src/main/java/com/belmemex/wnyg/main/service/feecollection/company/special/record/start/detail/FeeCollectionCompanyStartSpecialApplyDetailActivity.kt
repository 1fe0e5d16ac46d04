/*
 * Shows one company fee-collection special application and its audit state, fetched by the id that
 * the Launcher puts into the Intent. initView reads that id and attaches the attachment fragment,
 * and initData asks SpecialApplyViewModel to load the detail. subscribe watches the view model's
 * detail LiveData and rebinds every field on each emission. A task-change event from LiveEventBus
 * reloads the detail with the same id. Clicks on the explanation, task and auditor rows open
 * follow-up screens or a call dialog, using values from the latest loaded detail.
 */
package com.belmemex.wnyg.main.service.feecollection.company.special.record.start.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.getCompatColor
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FeeCollectionCompanySpecialApplyResponse
import com.belmemex.wnyg.databinding.FeeCollectionCompanySpecialApplyDetailBinding
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.main.service.feecollection.company.detail.FeeCollectionCompanyTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.common.doc.FeeCollectionDocFragment
import com.belmemex.wnyg.main.service.feecollection.company.special.FeeCollectionCompanyAddSpecialApplyActivity
import com.belmemex.wnyg.main.service.feecollection.company.special.SpecialApplyViewModel
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.extension.setRoundedBackground as background
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyStartSpecialApplyDetailActivity : BindingActivity<FeeCollectionCompanySpecialApplyDetailBinding>(),View.OnClickListener{
    /**
     * Read from the "key_id" extra in initView and stays null when the extra is missing.
     */
    private var detailId:String?=null
    private val mViewModel: SpecialApplyViewModel by viewModel()
    /**
     * Assigned in initView, so bindDetail must not run before initView has run.
     */
    private lateinit var mDocFragment: FeeCollectionDocFragment

    companion object Launcher {
        /**
         * Stores the id under "key_id", the same key initView reads back.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, FeeCollectionCompanyStartSpecialApplyDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }
    override fun initData() {
        super.initData()
        loadDetail()
    }

    /**
     * Does nothing when detailId is null or empty, so a screen opened without an id never requests
     * data, and task-change events cannot trigger a load either.
     */
    private fun loadDetail() {
        if (!detailId.isNullOrEmpty()){
            mViewModel.loadSpecialApplyDetail(detailId ?: "")
        }
    }
    override fun initView() {
        detailId = intent.getStringExtra("key_id")
        mDocFragment = FeeCollectionDocFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.doc_fragment_container,mDocFragment)
            .commit()
    }

    /**
     * Hands the base class the same Koin-provided instance that this Activity observes and calls.
     */
    override val viewModel: SpecialApplyViewModel get() = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_company_start_special_apply_detail


    /**
     * Reads the LiveData's current value rather than taking a parameter, and skips everything when
     * that value is null. Audit status values other than "0", "1" and "2" leave the status label
     * and row visibility as they were.
     */
    private fun bindDetail() {
        mViewModel.getSpecialApplyDetail().value?.let { detailBean ->
            mDataBind.apply {
                sriName.setSecondText(detailBean.applyName)
                sriPhone.setSecondText(detailBean.applyPhone)
                sriApplyTime.setSecondText(detailBean.applyAt)
                // 0--待审核  1--审核通过  2--审核驳回
                when(detailBean.auditStatus){
                    "0"->{
                        mTvAuditStatus.text = "待审批"
                        mTvAuditStatus.background(this@FeeCollectionCompanyStartSpecialApplyDetailActivity.getCompatColor(R.color.deep_yellow), 4f)
                        mLLReSubmit.visibility = View.GONE
                        mSrlAuditTime.visibility = View.GONE
                        mSrlAuditRemark.visibility = View.GONE
                    }
                    "1"->{
                        mTvAuditStatus.text = "审批通过"
                        mTvAuditStatus.background(this@FeeCollectionCompanyStartSpecialApplyDetailActivity.getCompatColor(R.color.green_00D06D), 4f)
                        mLLReSubmit.visibility = View.GONE
                        mSrlAuditTime.visibility = View.VISIBLE
                        mSrlAuditRemark.visibility = View.VISIBLE
                    }
                    "2"->{
                        mTvAuditStatus.text = "审批驳回"
                        mTvAuditStatus.background(this@FeeCollectionCompanyStartSpecialApplyDetailActivity.getCompatColor(R.color.red_F15569), 4f)
                        mLLReSubmit.visibility = View.VISIBLE
                        mSrlAuditTime.visibility = View.VISIBLE
                        mSrlAuditRemark.visibility = View.VISIBLE
                    }
                }
                sriTaskName.setSecondText(detailBean.taskName)
                // Null name or phone becomes an empty string, so with both null the row shows a
                // single space.
                sriTaskHolder.setSecondText("${detailBean.partyAName ?: ""} ${detailBean.partyAPhone ?: ""}")
                sriCompanyLevel.setSecondText(detailBean.levelName)
                sriExplain.setSecondText(detailBean.reasonText)
                sriRemark.setSecondText(detailBean.remark)
                //附件
                mDocFragment.setFileList(detailBean.attachments?: arrayListOf())
                //审核人员
                tvName.setSecondText(detailBean.auditStaffs?.mapIndexed { index, it ->
                    if (index == 0)
                    "${it.staffName?:""} ${it.staffPhone?:""}"
                    else "、${it.staffName?:""} ${it.staffPhone?:""}"
                }?.fold("") { acc, s ->
                    acc.plus(s)
                } ?: "")
                //审批时间
                mSrlAuditTime.setSecondText(detailBean.auditAt)
                //审批意见
                mSrlAuditRemark.setSecondText(detailBean.auditRemark)
            }
        }
    }

    /**
     * Each branch acts only when its value from the latest detail is non-empty, so clicks do
     * nothing before the first load.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.sri_explain->{
                // Passes null as the second argument and the detail's abnormalityId as the third
                // to the apply screen.
                val applyId = mViewModel.getSpecialApplyDetail().value?.abnormalityId
                if (applyId.isNullOrEmpty().not()){
                    FeeCollectionCompanyAddSpecialApplyActivity.start(this@FeeCollectionCompanyStartSpecialApplyDetailActivity, null, applyId)
                }
            }
            R.id.sri_task_name->{
                val taskId = mViewModel.getSpecialApplyDetail().value?.taskId
                if (taskId.isNullOrEmpty().not()){
                    FeeCollectionCompanyTaskDetailActivity.start(this@FeeCollectionCompanyStartSpecialApplyDetailActivity,taskId ?: "")
                }
            }
            R.id.tv_name ->{
                // The number comes from the detail's auditStaffPhone field, not from the
                // auditStaffs list shown in the row.
                val phone = mViewModel.getSpecialApplyDetail().value?.auditStaffPhone
                if (phone.isNullOrEmpty().not()){
                    CallPhoneDialog.newInstance(phone).run {
                        show(supportFragmentManager,"tag")
                    }
                }
            }
        }
    }

    /**
     * The response argument is ignored, because bindDetail reads the LiveData value itself.
     */
    private fun onDetailChanged(response: FeeCollectionCompanySpecialApplyResponse?){
        bindDetail()
    }

    override fun subscribe() {
        super.subscribe()
        // The observer is tied to this Activity's lifecycle, so no updates are delivered after it
        // is destroyed.
        mViewModel.getSpecialApplyDetail().observe(this,::onDetailChanged)

        //任务变更
        LiveEventBus.get("channel_fee_collection_company_task_change", Any::class.java).observe(this,::onTaskChanged)
    }

    /**
     * The event payload is unused, and any event on the channel triggers the same reload.
     */
    private fun onTaskChanged(event: Any?){
        //重新请求
        loadDetail()
    }

}
