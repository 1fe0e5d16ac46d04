/*
 * Shows one idle-house correction task and lets the user send a remark or an audit for it. The
 * task id comes from the "key_id" intent extra, and initData asks the view model for the detail.
 * Each emission of the taskDetail LiveData re-runs bindData, which fills the text fields and
 * builds two horizontal media lists. It also shows or hides the audit section based on the done
 * and audit state. A successful submit shows a toast, broadcasts a refresh on the event bus and
 * closes the screen.
 */
package com.belmemex.wnyg.main.service.idlepatrol.correct.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.utils.StatusBarUtils
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.DensityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityIdleHouseCorrectTaskDetailBinding
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.request.IdleCorrectTaskAuditParam
import com.belmemex.wnyg.ext.ToastUtils
import workorder.pic.WorkOrderPicAdapter as PicAdapter
import com.belmemex.wnyg.main.service.idlepatrol.correct.IdleHouseCorrectTaskViewModel
import com.pelmeza.router.RouterHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

@RouterAnno(path = "IdleHouseCorrectTaskDetailActivity")
class IdleHouseCorrectTaskDetailActivity : BindingActivity<ActivityIdleHouseCorrectTaskDetailBinding>(),
    View.OnClickListener {

    /**
     * Created on first use. It is also returned by the viewModel override, so the base class and
     * this activity work with the same instance.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = IdleHouseCorrectTaskViewModel::class)
    }

    /**
     * Null until initView reads the extra. While it is null, loading and both submits do nothing.
     */
    private var taskId: String? = null

    private fun loadTaskDetail() {
        taskId?.let { mViewModel.requestTaskDetail(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(){
        // Returns with no change until a detail has arrived.
        val bean = mViewModel.taskDetail.value ?: return

        mDataBind.apply {
            tvName.text = bean.houseName

            // Gives a label, the owner's name and the phone, separated by two spaces; a null name
            // or phone becomes empty.
            tvUserName.text = buildString {
                append("业主:  ")
                append(bean.userName ?: "")
                append("  ")
                append(bean.userPhone ?: "")
            }

            tvRequire.text = bean.standardContent
            tvAction.text = bean.correctRequired

            // The list is set up only when files is non-null and non-empty. Otherwise rvPic is
            // left as it was.
            bean.files?.takeIf { it.isNotEmpty() }?.let { data ->
                rvPic.layoutManager =
                    LinearLayoutManager(this@IdleHouseCorrectTaskDetailActivity, RecyclerView.HORIZONTAL, false)
                // Sizes the items so that about four and a half fit across the screen after a 50dp
                // margin. For example, on a 1080px screen at density 3: (1080 - 150) / 4.5 ≈
                // 206.7px, which becomes about 69dp wide and 59dp high.
                var width = (DensityUtils.screenWidth - SizeUtils.dp2px(50f)) / 4.5
                val widthPx = SizeUtils.px2dp(width.toFloat())
                val heightPx = SizeUtils.px2dp(width.toFloat()) - 10
                val picAdapter =
                    PicAdapter(this@IdleHouseCorrectTaskDetailActivity, data.map {
                        // A null url is passed as an empty string, while isVideo gets the raw url.
                        WorkOrderPicVideoData(it.url ?: "", MediaUtils.isVideo(it.url))
                    }.toMutableList(), 9, 1, false,widthPx,heightPx)
                rvPic.adapter = picAdapter
            }

            tvCorrectCallback.text = bean.correctStaffName
            tvStatus.text = bean.orderStatus?.name

            mDoneGroup.visibility = if (bean.hasDone()) View.VISIBLE else View.GONE

            tvFinishedRemark.text = bean.completeRemark

            bean.orderFiles?.takeIf { it.isNotEmpty() }?.let { data ->
                rvFinishedPic.layoutManager =
                    LinearLayoutManager(this@IdleHouseCorrectTaskDetailActivity, RecyclerView.HORIZONTAL, false)
                val files = mutableListOf<String>()
                // each entry's url may hold several comma-separated urls
                data.forEach {
                    // A null url adds nothing. "a,b" adds two entries.
                    val list = it.url?.split(",") ?: mutableListOf()
                    if (list.isNotEmpty()) {
                        files.addAll(list)
                    }
                }

                var width = (DensityUtils.screenWidth - SizeUtils.dp2px(50f)) / 4.5
                val widthPx = SizeUtils.px2dp(width.toFloat())
                val heightPx = SizeUtils.px2dp(width.toFloat()) - 10
                val picAdapter =
                    PicAdapter(this@IdleHouseCorrectTaskDetailActivity, files.map {
                        WorkOrderPicVideoData(it, MediaUtils.isVideo(it))
                    }.toMutableList(), 9, 1, false, widthPx,heightPx)
                rvFinishedPic.adapter = picAdapter
            }

            mTvAuditRemark.text = bean.auditRemark


            // If the task is not done, or done with audit == false, both layouts are hidden. If it
            // is done and audit is true or null, the audit layout shows. An already-audited task
            // then shows the read-only remark. Otherwise the editable field and the operator
            // buttons show.
            if (bean.hasDone()) {
                if (bean.audit == false) {
                    mLLCorrectAuditLayout.visibility = View.GONE
                    mLLOperatorLayout.visibility = View.GONE
                }else{
                    mLLCorrectAuditLayout.visibility = View.VISIBLE
                    if (bean.hasAudit()) {
                        mEtAuditRemark.visibility = View.GONE
                        mLLOperatorLayout.visibility = View.GONE
                        mTvAuditRemark.visibility = View.VISIBLE
                    }else{
                        mLLOperatorLayout.visibility = View.VISIBLE
                        mEtAuditRemark.visibility = View.VISIBLE
                        mTvAuditRemark.visibility = View.GONE
                    }
                }
            } else {
                mLLCorrectAuditLayout.visibility = View.GONE
                mLLOperatorLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike submitAudit, this sends the remark even when it is empty.
     */
    private fun submitRemark(){
        val remark = EditTextUtils.getInputText(mDataBind.mEtAuditRemark)

        taskId?.let {
            val param = IdleCorrectTaskAuditParam().apply {
                // Read from the current detail, so it is null if no detail has loaded yet.
                orderId = mViewModel.taskDetail.value?.orderId
                this.remark = remark
            }
            mViewModel.submitRemark(it, param)
        }
    }

    private fun submitAudit(){
        val remark = EditTextUtils.getInputText(mDataBind.mEtAuditRemark)
        // An audit needs a remark. When it is empty, the user is prompted and nothing is sent.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show("请输入审核说明")
            return
        }
        taskId?.let {
            val param = IdleCorrectTaskAuditParam().apply {
                orderId = mViewModel.taskDetail.value?.orderId
                this.remark = remark
            }
            mViewModel.submitAudit(it, param)
        }
    }

    override fun initData() {
        super.initData()

        loadTaskDetail()


        // Logged even when taskId is null, with an empty id in that case.
        AnalyticsTracker.onEvent(
            "idle_patrol_correct_task_detail_visit",
            mapOf("correct_task_id" to taskId.orEmpty())
        )
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.transparent).statusBarDarkFont(true).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_idle_house_correct_task_detail
    }

    override fun initView() {
        // The same extra name that launch writes.
        taskId = intent?.getStringExtra("key_id")
    }

    override val viewModel: IdleHouseCorrectTaskViewModel get() {
        return mViewModel
    }
    override fun onClick(v: View) {
        when (v.id) {
            // tvSubmit sends a plain remark, and tvSkip sends an audit.
            R.id.tvSubmit -> submitRemark()
            R.id.tvSkip -> submitAudit()
            R.id.tvOrder -> {
                val orderId = mViewModel.taskDetail.value?.orderId
                // Navigates only when the loaded detail has a non-empty order id. It passes that
                // id under "key_id".
                if (!TextUtils.isEmpty(orderId)) {
                    RouterHelper.navigate(this, "WorkOrderDetailActivity", "ticket", mapOf("key_id" to orderId.orEmpty()))
                }
            }
        }
    }
    override fun subscribe() {
        super.subscribe()

        // Every emission rebuilds both media adapters from scratch.
        mViewModel.taskDetail.observe(this) {
            bindData()
        }

        // Both results are handled the same way. An empty string is posted on the refresh channel
        // so that its listeners can reload the task list before this screen finishes.
        mViewModel.submitRemarkResult.observe(this) {
            ToastUtils.show("提交成功")
            LiveEventBus.get("channel_idle_refresh_correct_task_list", String::class.java).post("")
            finish()
        }

        mViewModel.submitAuditResult.observe(this) {
            ToastUtils.show("提交成功")
            LiveEventBus.get("channel_idle_refresh_correct_task_list", String::class.java).post("")
            finish()
        }
    }

    companion object {
        /**
         * Writes the id under "key_id", which initView reads back into taskId.
         */
        fun launch(
            act: Activity,
            correctTaskId: String
        ) {
            val i = Intent(act, IdleHouseCorrectTaskDetailActivity::class.java)
            i.putExtra("key_id", correctTaskId)
            act.startActivity(i)
        }
    }
}
