/*
 * Shows one quality-inspection correction task that is waiting for audit, and lets the user pass
 * or reject it. start() puts the task id into the intent, initView reads it back and sets up the
 * views and click routing, initData asks the view model for the detail, and subscribe redraws the
 * screen whenever the detail LiveData changes. The click handlers read the latest detail value and
 * the stored id. When a pass or reject succeeds, the open reason dialog is dismissed, a refresh
 * event goes out on the event bus and the screen closes.
 */
package com.belmemex.wnyg.main.service.quality.correct.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.c0
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.getTextTrim
import com.pelmeza.basecore.utils.MediaUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.ActivityQualityCorrectAuditDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.request.QualityCorrectTaskOperateParam
import com.belmemex.wnyg.entity.response.QualityCorrectAuditListBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.setClick
import com.belmemex.wnyg.ext.setDrawable
import com.belmemex.wnyg.main.service.rental.bargain.PicAdapter
import com.belmemex.wnyg.main.service.certification.dialog.ReasonInputDialog
import com.belmemex.wnyg.main.service.quality.correct.dialog.TaskTrackDialogFragment
import com.belmemex.wnyg.main.service.quality.correct.viewmodel.QualityCorrectAuditViewModel
import com.belmemex.wnyg.utils.DialogUtils
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 质量巡查问题 待审核任务详情
 */
@RouterAnno(path = "QualityCorrectAuditDetailActivity")
class QualityCorrectAuditDetailActivity : BaseActivity<ActivityQualityCorrectAuditDetailBinding>(), View.OnClickListener {

    companion object {
        /**
         * The id travels under "key_id", the same key initView reads; any other key would leave
         * keyId null, so nothing would load.
         */
        fun start(act: Activity, id: String) {
            act.startActivity(
                Intent(
                    act,
                    QualityCorrectAuditDetailActivity::class.java
                ).apply { this.putExtra("key_id", id) })
        }
    }

    /**
     * Resolved lazily through Koin, and also handed to BaseActivity through getViewModel so both
     * use the same instance.
     */
    private val detailViewModel: QualityCorrectAuditViewModel by viewModel()
    /**
     * Both adapters are assigned in initView and used by bindDetail, so initView has to run before
     * any detail is observed.
     */
    private lateinit var mPicAdapter: PicAdapter
    private lateinit var mCorrectPicAdapter: PicAdapter
    /**
     * Holds the most recently opened pass or reject dialog so the success callbacks can dismiss
     * it; each new tap replaces the reference.
     */
    private var reasonDialog: ReasonInputDialog? = null

    /**
     * Stays null when the extra is missing; loadDetail and showTaskTrack then return silently, and
     * confirming a reason shows an error toast instead.
     */
    private var keyId: String? = null

    // region 界面相关方法
    override fun getLayoutId() = R.layout.qa_activity_quality_correct_audit_detail

    override fun getViewModel(): QualityCorrectAuditViewModel = detailViewModel

    override fun initView() {
        keyId = intent?.getStringExtra("key_id")
        binding.apply {
            // Gives the auditor title badge a white fill, rounded corners and a thin
            // accent-coloured outline.
            tvAuditStaffTitle.background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(this@QualityCorrectAuditDetailActivity, com.just.agentweb.R.color.white))
                cornerRadius = c0.a(4f).toFloat()
                setStroke(
                    c0.a(0.5f),
                    ContextCompat.getColor(
                        this@QualityCorrectAuditDetailActivity,
                        R.color.colorAccent
                    )
                )
            }
            // 巡查人员电话
            mClInspectionPerson.rightTextView.apply {
                compoundDrawablePadding = c0.a(10f)
                setDrawable(right = R.mipmap.ic_call_phone_send)
            }
            // Taps are sent to onClick, which tells the views apart by id, so each view routed
            // here needs its own branch there.
            setClick(mClInspectionPerson,this@QualityCorrectAuditDetailActivity)
            // 整改人电话
            mClCorrectPerson.rightTextView.apply {
                compoundDrawablePadding = c0.a(10f)
                setDrawable(right = R.mipmap.ic_call_phone_send)
            }
            setClick(mClCorrectPerson,this@QualityCorrectAuditDetailActivity)
            // 轨迹
            val tvTaskTrack = this@QualityCorrectAuditDetailActivity.findViewById<TextView>(R.id.mTvTitleRight)
            tvTaskTrack.setTextColor(
                ContextCompat.getColor(
                    this@QualityCorrectAuditDetailActivity,
                    R.color.quality_correct
                )
            )
            setClick(tvTaskTrack,this@QualityCorrectAuditDetailActivity)
            // 审核通过 / 驳回任务
            setClick(this@QualityCorrectAuditDetailActivity.findViewById<View>(R.id.cl_pass_operate),this@QualityCorrectAuditDetailActivity)
            setClick(this@QualityCorrectAuditDetailActivity.findViewById<View>(R.id.cl_reject_operate),this@QualityCorrectAuditDetailActivity)
            // 列表
            recyclerPics.apply {
                // Both photo lists use three-column grids, and their adapters start empty until
                // bindDetail fills them.
                layoutManager = GridLayoutManager(this@QualityCorrectAuditDetailActivity, 3)
                mPicAdapter = PicAdapter(this@QualityCorrectAuditDetailActivity, ArrayList(), 9, 1, false)
                adapter = mPicAdapter
            }
            rvPics.apply {
                this.layoutManager = GridLayoutManager(this@QualityCorrectAuditDetailActivity, 3)
                mCorrectPicAdapter = PicAdapter(this@QualityCorrectAuditDetailActivity, ArrayList(), 9, 1, false)
                this.adapter = mCorrectPicAdapter
            }
            // The task code can be long, so tapping it shows the trimmed text in a dialog; an
            // empty code does nothing.
            setClick(mTvTaskCode) {
                val content = getTextTrim(mTvTaskCode)
                if (!content.isNullOrEmpty()) {
                    DialogUtils.showText(this@QualityCorrectAuditDetailActivity, content)
                }
            }
        }
        // The visit is logged with the task id, or an empty value when the extra is missing.
        AnalyticsTracker.onEvent("quality_correct_task_detail_visit", mapOf("id" to keyId.orEmpty()))
    }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    override fun subscribe() {
        super.subscribe()
        // The emitted value is not used; bindDetail reads detail.value again itself.
        detailViewModel.detail.observe(this) { bindDetail() }
        // The correction and audit results both lead to the same close-down sequence.
        detailViewModel.correctSuccess.observe(this) { onCorrectSuccess(it) }
        detailViewModel.auditSuccess.observe(this) { onAuditSuccess(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_pass_operate -> {//审核通过
                showPassDialog()
            }

            R.id.cl_reject_operate -> {//驳回任务
                showRejectDialog()
            }

            R.id.mClInspectionPerson -> {//打电话
                // The phone is taken from whatever detail is loaded at tap time; before loading,
                // or with no number, the tap does nothing.
                val phone = detailViewModel.detail.value?.staffPhone
                if (!phone.isNullOrEmpty()) {
                    CallPhoneDialog.newInstance(phone).show(
                        supportFragmentManager,
                        "CallPhoneDialog"
                    )
                }
            }

            R.id.mClCorrectPerson -> {//打电话
                val phone = detailViewModel.detail.value?.correctPhone
                if (!phone.isNullOrEmpty()) {
                    CallPhoneDialog.newInstance(phone)
                        .show(supportFragmentManager, "CallPhoneDialog")
                }
            }

            R.id.mTvTitleRight -> {//任务轨迹
                showTaskTrack()
            }

            else -> {}
        }
    }
    // endregion

    // region 数据相关方法

    private fun loadDetail() {
        // No request is made without an id, so the screen stays empty.
        val id = keyId ?: return
        detailViewModel.loadDetail(id)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        // A null detail leaves every view as it was.
        val bean = detailViewModel.detail.value ?: return
        binding.apply {
            // 状态
            QualityCorrectAuditListBean.setStatusTextStyle(this@QualityCorrectAuditDetailActivity,mTvStatus,bean.correctStatus,bean.overdue)

            // 顶部任务信息
            mTvTaskCode.text = bean.correctTaskNo
            tvTaskPlan.setRightText(bean.planName)
            tvTaskProject.setRightText(bean.projectName)
            tvTaskCommunity.setRightText(bean.communityName)
            tvTaskDate.setRightText(bean.endAt)
            tvTaskLine.setRightText(bean.lineName)
            mClInspectionPerson.setRightText(bean.staffName)
            mClCorrectPerson.setRightText(bean.correctName)
            // 巡查反馈信息
            tvFeedbackPoint.text = bean.correctTaskNo
            tvFeedbackPoint.text = bean.pointName
            tvFeedbackAddress.text = bean.pointAddress
            tvFeedbackContact.text = "${bean.standardItemText}"
            // The problem photo section is hidden when the file list is null or empty; each URL is
            // flagged as video or picture for the adapter.
            mLLPic.visibility = if (bean.files.isNullOrEmpty()) View.GONE else View.VISIBLE
            mPicAdapter.setList(bean.files?.map {
                WorkOrderPicVideoData(
                    it.url.orEmpty(),
                    MediaUtils.isVideo(it.url)
                )
            })
            tvFeedbackRequirement.text = bean.correctRequired ?: "无"
            tvFeedbackLine.text = bean.questionLineName

            // 整改信息
            mLLCorrect.visibility = if (bean.isForCorrect) View.GONE else View.VISIBLE
            // Visibility follows orderFiles, while the grid items come from orderFileUrlList.
            mLLCorrectPic.visibility =
                if (bean.orderFiles.isNullOrEmpty()) View.GONE else View.VISIBLE
            mCorrectPicAdapter.setList(bean.orderFileUrlList.map {
                WorkOrderPicVideoData(
                    it,
                    MediaUtils.isVideo(it)
                )
            })
            tvCorrectContactContent.text = bean.completeRemark ?: "无"
            // The pass and reject buttons appear only when the task is in the audit state.
            mLLOperatorLayout.visibility = if (bean.isForAudit) View.VISIBLE else View.GONE
        }
    }

    private fun showPassDialog() {
        // The first argument is true here and false in showRejectDialog, which is the only
        // difference in how the two dialogs are built.
        reasonDialog = ReasonInputDialog(true, object : ReasonInputDialog.OnConfirmListener {
            override fun onConfirm(input: String) {
                // keyId is read when the user confirms, not when the dialog opens; the task id
                // goes in as the path argument and orderId is copied from the loaded detail, so it
                // is null if no detail has arrived.
                val keyId = keyId
                if (keyId != null) {
                    val id = keyId
                    val param = QualityCorrectTaskOperateParam()
                    param.orderId = detailViewModel.detail.value?.orderId
                    param.remark = input
                    detailViewModel.pass(id, param)
                } else {
                    ToastUtils.show("参数错误")
                }
            }
        }, 200)
        reasonDialog?.show(supportFragmentManager)
    }

    private fun showRejectDialog() {
        // Built the same way as the pass dialog, but the remark goes to reject.
        reasonDialog = ReasonInputDialog(false, object : ReasonInputDialog.OnConfirmListener {
            override fun onConfirm(input: String) {
                val keyId = keyId
                if (keyId != null) {
                    val id = keyId
                    val param = QualityCorrectTaskOperateParam()
                    param.orderId = detailViewModel.detail.value?.orderId
                    param.remark = input
                    // Like pass, this sends the task id, the detail's orderId and the typed
                    // remark; the outcome comes back through the auditSuccess observer.
                    detailViewModel.reject(id, param)
                } else {
                    ToastUtils.show("参数错误")
                }
            }
        }, 200)
        reasonDialog?.show(supportFragmentManager)
    }

    // 轨迹
    private fun showTaskTrack() {
        // The track dialog gets the task id from the intent, not the detail's orderId.
        val orderId = keyId ?: return
        TaskTrackDialogFragment(orderId).show(supportFragmentManager, "TaskTrackDialogFragment")
    }
    // endregion

    // region 结果回调
    // 提交结果
    private fun onCorrectSuccess(success: Boolean?) {
        // dismissAllowingStateLoss does not throw if the activity state has already been saved.
        reasonDialog?.dismissAllowingStateLoss()
        // The refresh signal is posted before finish so any subscriber on this channel hears about
        // the change; only the event matters, since the payload is empty.
        LiveEventBus.get("channel_quality_refresh_audit_list_data", String::class.java).post("")
        ToastUtils.show("提交成功")
        // The Boolean is never checked, so any emission, including false or null, closes the
        // screen.
        finish()
    }

    /**
     * Reached after a pass or reject call and runs the same steps as onCorrectSuccess: dismiss the
     * dialog, post the refresh, show a toast and finish.
     */
    private fun onAuditSuccess(success: Boolean?) {
        reasonDialog?.dismissAllowingStateLoss()
        LiveEventBus.get("channel_quality_refresh_audit_list_data", String::class.java).post("")
        ToastUtils.show("提交成功")
        finish()
    }
    // endregion

}
