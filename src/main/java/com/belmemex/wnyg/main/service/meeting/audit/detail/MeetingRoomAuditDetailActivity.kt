/*
 * Shows one meeting-room approval record and lets the user approve, reject, force-release or share
 * it. The id comes in through the intent extra, and fetchDetail asks the view model to load the
 * record. The observed auditDetail LiveData then triggers bindDetail, which fills the fields and
 * picks the visible action bars from auditStatus combined with meetingStatus. Each action opens an
 * InputDialog whose confirm calls the view model. The matching result LiveData dismisses that
 * dialog, posts a refresh on the event bus channel and reloads the detail, so the screen always
 * redraws from the latest auditDetail value.
 */
package com.belmemex.wnyg.main.service.meeting.audit.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Configs
import com.pelmeza.basecore.ext.setupStatusBar
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityMeetingRoomAuditDetailBinding
import com.belmemex.wnyg.entity.response.MeetingRoomOrderHistoryBean
import com.belmemex.wnyg.ext.share
import app.ui.helper.showToast
import com.belmemex.wnyg.main.service.certification.dialog.InputDialog
import com.belmemex.wnyg.main.service.meeting.audit.MeetingRoomAuditViewModel
import com.belmemex.wnyg.main.service.meeting.audit.detail.adapter.MeetingAuditStepAdapter as StepAdapter
import com.belmemex.wnyg.utils.DialogUtils
import cn.sharesdk.wechat.friends.Wechat
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc 会议室审批详情
 *
 */
class MeetingRoomAuditDetailActivity :
    BindingActivity<ActivityMeetingRoomAuditDetailBinding>(),
    View.OnClickListener {

    companion object Launcher {
        /**
         * Stores the id under "key_id", the same key initView reads back, so the two strings must
         * stay identical.
         */
        fun launch(act: Activity, id: String) {
            val intent = Intent(act, MeetingRoomAuditDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }

    private val mViewModel: MeetingRoomAuditViewModel by viewModel()

    /**
     * id
     */
    private var meetingId: String? = null

    /**
     * Holds only the most recently shown dialog, so the result handlers dismiss whichever of
     * approve, reject or release was opened last.
     */
    private var dialog: InputDialog? = null

    //子Adapter，审批流
    private lateinit var mStepAdapter: StepAdapter


    //获取审批单详情数据
    private fun fetchDetail() {
        // With no id, nothing is requested and auditDetail never emits, so the screen stays
        // unbound.
        meetingId?.let {
            mViewModel.loadAuditDetail(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        // Reads the LiveData's current value instead of taking a parameter; when it is null,
        // nothing on screen changes.
        mViewModel.auditDetail.value?.let {
            mDataBind.apply {
                //提交人
                tvName.text = "${it.creator ?: ""}提交的会议申请"
                tvNo.text = "审批单号：${it.auditNo ?: ""}"
                // Only codes "0", "1", "2" and "4" set a label and background here; any other
                // code, such as "3", leaves tvState as it was.
                when (it.auditStatus) {
                    "0" -> {
                        tvState.text = "待审批"
                        tvState.setBackgroundResource(R.mipmap.shape_ff6600_3ccc)
                    }
                    "1" -> {
                        tvState.text = "已通过"
                        tvState.setBackgroundResource(R.mipmap.shape_red_3ccc)
                    }
                    "2" -> {
                        tvState.text = "已驳回"
                        tvState.setBackgroundResource(R.mipmap.shape_999999_3ccc)
                    }
                    "4" -> {
                        tvState.text = "已释放"
                        tvState.setBackgroundResource(R.mipmap.shape_999999_3ccc)
                    }
                }

                itemSubject.setRightText(it.subject)
                itemRoom.setRightText(it.roomName)
                itemPerson.setRightText("${it.maxCapacity}人")
                itemTools.setRightText(it.equipmentNames())
                itemAddr.setRightText(it.address)
                itemStart.setRightText(it.startAt)
                itemEnd.setRightText(it.endAt)
                itemApplyName.setRightText(it.creator)
                itemArea.setRightText(it.department)


                //审批流数据
                val list = arrayListOf(it.record ?: arrayListOf())
                mStepAdapter.setList(list)

                // Resets the badge and the three action views to their defaults before the status
                // switch, so a reload after an action cannot keep buttons left over from the
                // previous state.
                tvState.visibility = View.VISIBLE
                mLLAuditLayout.visibility = View.GONE
                mTvRelease.visibility = View.GONE
                mTvShare.visibility = View.GONE


                //审批状态
                when (it.auditStatus) {
                    "0" -> {
                        // A pending record keeps the approve/reject bar only while meetingStatus
                        // is "0" or "1". For example, auditStatus "0" with meetingStatus "3" hides
                        // the bar and the badge and shows "已失效(已取消)".
                        when (it.meetingStatus) {
                            "0", "1" -> {
                                mTvDisableStatusFlag.visibility = View.GONE
                                mLLAuditLayout.visibility = View.VISIBLE
                            }
                            "2" -> {
                                mLLAuditLayout.visibility = View.GONE
                                mTvDisableStatusFlag.visibility = View.VISIBLE
                                mTvDisableStatusFlag.text = "已失效(已结束)"
                                tvState.visibility = View.INVISIBLE
                            }
                            "3" -> {
                                mLLAuditLayout.visibility = View.GONE
                                mTvDisableStatusFlag.visibility = View.VISIBLE
                                mTvDisableStatusFlag.text = "已失效(已取消)"
                                tvState.visibility = View.INVISIBLE
                            }
                        }
                    }
                    "1" -> {
                        mTvDisableStatusFlag.visibility = View.GONE
                        //会议未结束才显示强制释放
                        mTvRelease.visibility = if (it.isMeetingNotEnd()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    "2" -> {
                        mTvDisableStatusFlag.visibility = View.GONE
                    }
                    "3" -> {
                        // Status "3" changes the view only for meetingStatus "2" or "3"; other
                        // values leave mTvDisableStatusFlag exactly as the previous bind set it.
                        when (it.meetingStatus) {
                            "2" -> {
                                mLLAuditLayout.visibility = View.GONE
                                mTvDisableStatusFlag.visibility = View.VISIBLE
                                mTvDisableStatusFlag.text = "已失效(已结束)"
                                tvState.visibility = View.INVISIBLE
                            }
                            "3" -> {
                                mLLAuditLayout.visibility = View.GONE
                                mTvDisableStatusFlag.visibility = View.VISIBLE
                                mTvDisableStatusFlag.text = "已失效(已取消)"
                                tvState.visibility = View.INVISIBLE
                            }
                        }
                    }
                    "4" -> {
                        mTvDisableStatusFlag.visibility = View.GONE

                    }
                }
            }
        }
    }


    private fun showApproveDialog() {
        // Confirm sends the typed opinion, or an empty string when content is null, with the
        // meeting id; input is capped at 200 characters.
        dialog = InputDialog(
            isReplace = true,
            onClickOk = object : InputDialog.OnConfirmListener {
                override fun onConfirm(content: String?) {
                    meetingId?.let { mViewModel.approveAudit(it, content ?: "") }
                }
            },
            maxLength = 200,
            title = "审批通过意见",
            hint = "请输入审批通过意见",
            errorResId = R.drawable.ic_error_input
        )

        // Shown through the fragment manager; the reference kept in dialog is what onApproveResult
        // later dismisses.
        dialog?.show(supportFragmentManager)
    }

    private fun showRejectDialog() {
        // Same input dialog as approval, but confirm routes to rejectAudit and isReplace is false.
        dialog = InputDialog(
            isReplace = false,
            onClickOk = object : InputDialog.OnConfirmListener {
                override fun onConfirm(content: String?) {
                    meetingId?.let { mViewModel.rejectAudit(it, content ?: "") }
                }
            },
            maxLength = 200,
            title = "审批驳回意见",
            hint = "请输入审批驳回意见",
            errorResId = R.drawable.ic_error_input
        )

        dialog?.show(supportFragmentManager)
    }

    private fun showForceReleaseDialog() {
        // The entered reason is passed to releaseMeeting; an empty reason still goes through as an
        // empty string.
        dialog = InputDialog(
            isReplace = false,
            onClickOk = object : InputDialog.OnConfirmListener {
                override fun onConfirm(content: String?) {
                    meetingId?.let { mViewModel.releaseMeeting(it, content ?: "") }
                }
            },
            maxLength = 200,
            title = "强制释放原因",
            hint = "请输入强制释放原因",
            errorResId = R.drawable.ic_error_input
        )

        dialog?.show(supportFragmentManager)
    }

    private fun shareMeeting() {
        // Does nothing until a detail has loaded. The share link is Configs.MEETING_SHARE_URL with
        // the record id appended, sent to the WeChat platform.
        val value = mViewModel.auditDetail.value
        value?.apply {
            share(
                context = this@MeetingRoomAuditDetailActivity,
                platform = Wechat.NAME,
                title = subject ?: "",
                description = "会议室：${this.roomName}\n会议时间：${this.meetDuration()}",
                targetUrl = Configs.MEETING_SHARE_URL + this.id,
                iconUrl = this.logoUrl
            )
        }
    }

    //会议室审批
    private fun onApproveResult(b: Boolean?) {
        // Runs on every emission of approveResult. The value b is not inspected, so the toast,
        // dismissal, broadcast and reload happen for whatever value arrives.
        showToast(this, "提交成功")
        dialog?.dismissAllowingStateLoss()
        //通知刷新审批列表
        LiveEventBus.get("channel_refresh_meeting_audit_list", String::class.java).post("")
        // Reloading makes bindDetail recompute the action bars, so the approve/reject bar
        // disappears once the status changes.
        fetchDetail()
    }

    //驳回
    private fun onRejectResult(b: Boolean?) {
        showToast(this, "提交成功")
        // Mirrors onApproveResult: it dismisses, posts to the same refresh channel and reloads.
        dialog?.dismissAllowingStateLoss()
        //通知刷新审批列表
        LiveEventBus.get("channel_refresh_meeting_audit_list", String::class.java).post("")
        fetchDetail()
    }

    //释放
    private fun onReleaseResult(b: Boolean?) {
        showToast(this, "提交成功")
        dialog?.dismissAllowingStateLoss()
        // Here the reload is requested before the list-refresh broadcast; both still happen on
        // every emission.
        fetchDetail()
        //通知刷新审批列表
        LiveEventBus.get("channel_refresh_meeting_audit_list", String::class.java).post("")
    }

    /**
     * The bean argument is unused; bindDetail re-reads auditDetail.value, which holds the same
     * object.
     */
    private fun onDetailChanged(bean: MeetingRoomOrderHistoryBean?) {
        bindDetail()
    }

    override fun initData() {
        super.initData()
        fetchDetail()
    }


    override fun initStatusBar() {
        // Uses the transparent color resource from the HMS scankit R class and passes the titleBar
        // view for status-bar padding.
        setupStatusBar(
            com.huawei.hms.scankit.R.color.transparent,
            titleBar = findViewById(R.id.titleBar)
        ).init()
    }

    override fun initView() {
        // A missing extra leaves meetingId null, which makes fetchDetail and every dialog confirm
        // do nothing.
        meetingId = intent?.getStringExtra("key_id")
        //列表
        mDataBind.rvVariant.layoutManager = LinearLayoutManager(this)
        // The lateinit adapter must be assigned before any bindDetail call, or setList would throw
        // on the uninitialized property.
        mStepAdapter = StepAdapter()
        mDataBind.rvVariant.adapter = mStepAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meeting_audit_detail
    }

    /**
     * Exposes the same Koin-injected instance to the base class.
     */
    override val viewModel: MeetingRoomAuditViewModel get() {
        return mViewModel
    }


    override fun subscribe() {
        super.subscribe()
        // Each observer is bound to this activity's lifecycle and redirects to its handler method.
        mViewModel.auditDetail.observe(this, {
            onDetailChanged(it)
        })
        mViewModel.releaseResult.observe(this, {
            onReleaseResult(it)
        })
        mViewModel.approveResult.observe(this, {
            onApproveResult(it)
        })
        mViewModel.rejectResult.observe(this, {
            onRejectResult(it)
        })
    }


    /**
     * Dispatches on the clicked view's id; ids not listed are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvShare -> {
                shareMeeting()
            }
            R.id.mIvCopy -> {
                //复制编号
                val bean = mViewModel.auditDetail.value
                val no = bean?.auditNo ?: ""


                // Copies only a non-empty audit number, so nothing is copied before the detail
                // loads.
                if (!TextUtils.isEmpty(no)) {
                    DialogUtils.copyText(this, no)
                }

            }
            //审批通过
            R.id.mTvAgree -> {
                showApproveDialog()
            }
            //审批驳回
            R.id.mTvRefuse -> {
                showRejectDialog()
            }
            //强制释放
            R.id.mTvRelease -> {
                showForceReleaseDialog()
            }
            else -> {
            }
        }
    }


}
