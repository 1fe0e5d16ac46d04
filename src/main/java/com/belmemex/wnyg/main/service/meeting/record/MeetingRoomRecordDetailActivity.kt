/*
 * Shows one meeting-room booking record. The caller passes the record id as the "key_id" extra;
 * initView stores it, and initData asks the view model to load that record. Each value published
 * on meetingOrderDetail redraws the screen through showDetail, which fills the labels, hands the
 * approval records to the step adapter, and picks which of the status badge, share label and close
 * label show from auditStatus and meetingStatus. Clicks copy the approval number or share the
 * meeting to WeChat, and both read the view model's current value rather than a stored copy.
 */
package com.belmemex.wnyg.main.service.meeting.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmeza.basecore.config.Configs
import com.pelmeza.basecore.ext.initImmersionBar
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.AMeetingRecordDetailBinding
import com.belmemex.wnyg.entity.response.MeetingRoomOrderHistoryBean
import com.belmemex.wnyg.ext.share
import com.belmemex.wnyg.main.service.meeting.audit.detail.adapter.MeetingAuditStepAdapter
import com.belmemex.wnyg.utils.DialogUtils

import cn.sharesdk.wechat.friends.Wechat

import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetingRoomRecordDetailActivity : BindingActivity<AMeetingRecordDetailBinding>(), View.OnClickListener {

    /**
     * Obtained through Koin. Its meetingOrderDetail is the only source of record data that every
     * method here reads.
     */
    private val mViewModel by viewModel<MeetingRoomOrderHistoryViewModel>()

    private lateinit var mStepAdapter: MeetingAuditStepAdapter

    /**
     * Null until initView reads the extra. It stays null if the activity is started without
     * "key_id", and then nothing is loaded.
     */
    private var recordId: String? = null

    override fun getLayoutId(): Int = R.layout.a_meeting_record_detail

    override fun initStatusBar() {
        initImmersionBar(R.color.transparent, titleView = findViewById(R.id.title_layout)).init()
    }

    override fun initData() {
        super.initData()
        // Relies on initView having already filled recordId. With no id, no request is made and
        // the screen keeps its layout defaults.
        recordId?.let { mViewModel.loadMeetingOrderDetail(it) }
    }

    override fun initView() {
        recordId = intent?.getStringExtra("key_id")
        mDataBind.apply {
            rvSteps.layoutManager = LinearLayoutManager(this@MeetingRoomRecordDetailActivity)
            mStepAdapter = MeetingAuditStepAdapter()
            rvSteps.adapter = mStepAdapter
            // The audit layout stays hidden on this screen, and nothing in this class shows it
            // again.
            mLLAuditLayout.visibility = View.GONE
        }
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.meetingOrderDetail.observe(this) { onBeanChanged(it) }
    }

    private fun onBeanChanged(bean: MeetingRoomOrderHistoryBean?) {
        // The argument is not used. showDetail reads meetingOrderDetail.value instead, which holds
        // the same object when the observer fires, and does nothing when it is null.
        showDetail()
    }


    @SuppressLint("SetTextI18n")
    private fun showDetail() {
        val detailBean: MeetingRoomOrderHistoryBean? = mViewModel.meetingOrderDetail.value
        detailBean?.let { bean ->
            mDataBind.apply {
                tvTitle.text = "${bean.creator}发起的会议申请"
                tvAuditNo.text = "审批单号：${bean.auditNo ?: ""}"
                // Codes other than "0" to "4" leave the badge text and background as they were
                // before.
                when (bean.auditStatus) {
                    "0" -> {
                        tvAuditStatus.text = "待审批"
                        tvAuditStatus.setBackgroundResource(R.mipmap.meeting_status_wait_bg)
                    }
                    "1" -> {
                        tvAuditStatus.text = "已通过"
                        tvAuditStatus.setBackgroundResource(R.mipmap.meeting_status_passed_bg)
                    }
                    "2" -> {
                        tvAuditStatus.text = "已驳回"
                        tvAuditStatus.setBackgroundResource(R.mipmap.meeting_status_not_pass_bg)
                    }
                    "3" -> {
                        tvAuditStatus.text = "已失效"
                        tvAuditStatus.setBackgroundResource(R.mipmap.meeting_status_not_pass_bg)
                    }
                    "4" -> {
                        tvAuditStatus.text = "被释放"
                        tvAuditStatus.setBackgroundResource(R.mipmap.meeting_status_not_pass_bg)
                    }
                }
                tvSubject.setRightText(bean.subject)
                tvRoomName.setRightText(bean.roomName)
                tvMaxCapacity.setRightText("${bean.maxCapacity}人")
                tvEquipMentNames.setRightText(bean.equipmentNames())
                tvAddress.setRightText(bean.address)
                tvMeetingStartTime.setRightText(bean.startAt)
                tvMeetingEndTime.setRightText(bean.endAt)
                tvCreatorName.setRightText(bean.creator)

                tvCreatorDepartment.setRightText(bean.department)

                // The adapter receives a one-element list whose only item is the whole record
                // list, or an empty list when record is null.
                mStepAdapter.setList(mutableListOf(bean.record ?: arrayListOf()))

                // All three views are reset first, so a redraw never keeps visibility left over
                // from an earlier value. Each branch below then turns on only what applies.
                tvAuditStatus.visibility = View.INVISIBLE
                mTvShare.visibility = View.GONE
                mTvClose.visibility = View.GONE

                when (bean.auditStatus) {
                    "0" -> {
                        // While approval is pending, the badge shows only for meetingStatus "0" or
                        // "1". For "2" or "3" the close label shows instead, and any other value
                        // leaves all three views hidden.
                        when(bean.meetingStatus){
                            "0", "1" -> tvAuditStatus.visibility = View.VISIBLE
                            "2" -> {
                                mTvClose.visibility = View.VISIBLE
                                mTvClose.text = "已结束"
                            }
                            "3" -> {
                                mTvClose.visibility = View.VISIBLE
                                mTvClose.text = "已取消"
                            }
                        }
                    }
                    "1" -> {
                        // For an approved record, the share label depends on isMeetingNotEnd().
                        // For example, auditStatus "1" for a meeting that has not ended shows the
                        // badge and the share label, and once it has ended only the badge shows.
                        mTvShare.visibility = if (bean.isMeetingNotEnd()) View.VISIBLE else View.GONE
                        tvAuditStatus.visibility = View.VISIBLE
                    }
                    "2", "3", "4" -> {
                        tvAuditStatus.visibility = View.VISIBLE
                    }
                }
                //会议状态：2已结束 3已取消 4被抢占
                when(bean.meetingStatus){
                    "2" -> {
                        mTvClose.visibility = View.VISIBLE
                        mTvClose.text = "已结束"
                    }
                    "3" -> {
                        mTvClose.visibility = View.VISIBLE
                        mTvClose.text = "已取消"
                    }
                    "4" -> {
                        mTvClose.visibility = View.VISIBLE
                        mTvClose.text = "被抢占"
                    }
                }
            }
        }
    }


    companion object {
        /**
         * The extra key must match the one initView reads.
         */
        fun start(act: Activity, id: String) {
            act.startActivity(Intent(act, MeetingRoomRecordDetailActivity::class.java).apply {
                putExtra("key_id", id)
            })
        }
    }

    override val viewModel: MeetingRoomOrderHistoryViewModel get() = mViewModel

    override fun onClick(v: View) {
        when (v.id) {
            R.id.copy_common_flow_no -> {
                val auditNo = mViewModel.meetingOrderDetail.value?.auditNo ?: ""
                // An absent or empty approval number copies nothing.
                if (!TextUtils.isEmpty(auditNo)) {
                    DialogUtils.copyText(this@MeetingRoomRecordDetailActivity, auditNo)
                }
            }
            R.id.tv_share_meeting -> {
                // 分享会议
                shareMeeting()
            }
        }
    }

    private fun shareMeeting() {
        val detailBean: MeetingRoomOrderHistoryBean? = mViewModel.meetingOrderDetail.value
        detailBean?.let {
            // Shares to WeChat with the subject as title (empty when null), the room and duration
            // on two lines as text, and a URL built by appending the record id to
            // Configs.MEETING_SHARE_URL. Nothing happens if the detail has not loaded yet.
            share(
                this,
                Wechat.NAME,
                it.subject ?: "",
                "会议室：${it.roomName}\n" + "会议时间：${it.meetDuration()}",
                Configs.MEETING_SHARE_URL + it.id,
                it.logoUrl
            )
        }
    }

}
