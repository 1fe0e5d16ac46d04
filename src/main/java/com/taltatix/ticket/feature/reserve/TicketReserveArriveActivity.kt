package com.taltatix.ticket.feature.reserve

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.BaseTicketDetailBinding
import com.taltatix.ticket.entity.request.TicketReserveParam
import com.taltatix.ticket.entity.request.WorkOrderReserveSmsTemplateRequest
import com.taltatix.ticket.feature.reserve.timeslot.SmsTemplateDialog
import com.taltatix.ticket.feature.reserve.timeslot.TimeSlotDialog
import com.pelmeza.basecore.ext.textOf
import app.ui.base.activity.PreBindingActivity
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketReserveArriveActivity :
    PreBindingActivity<BaseTicketDetailBinding>(),
    View.OnClickListener {

    companion object {
        fun start(
            act: Activity,
            orderId: String,
            customUserName: String,
            customUserPhone: String,
            showDetail: Boolean,
        ) {
            val intent = Intent(act, TicketReserveArriveActivity::class.java)
            intent.putExtra("key_id", orderId)
            intent.putExtra("key_user_name", customUserName)
            intent.putExtra("key_user_phone", customUserPhone)
            intent.putExtra("key_is_show_detail", showDetail)
            act.startActivity(intent)
        }
    }

    private var orderId: String? = null
    private var userName: String? = null
    private var userPhone: String? = null

    /**
     * 是否展示 预约详情 页面 true 展示详情，false 展示表单
     */
    private var showDetail = false

    override val viewModel: ReserveViewModel
        get() {
        return requireViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.ticket_activity_ticket_reserve
    }

    /**
     * Relies on initView having already read showDetail and orderId from the intent.
     */
    override fun initData() {
        super.initData()
        if (showDetail) {
            orderId?.apply {
                requireViewModel().ticketReserveDetail(this)
            }
        }
    }

    /**
     * 承载预约信息的Bean
     */
    private val reserveParam = TicketReserveParam()

    private val viewModelLazy by viewModel<ReserveViewModel>()

    private fun requireViewModel() = viewModelLazy

    override fun initView() {
        orderId = intent?.getStringExtra("key_id")
        userName = intent?.getStringExtra("key_user_name")
        userPhone = intent?.getStringExtra("key_user_phone")
        // A missing extra means form mode.
        showDetail = intent?.getBooleanExtra("key_is_show_detail", false) ?: false
        mDataBind.mTvUserName.text = userName ?: ""
        mDataBind.mTvUserPhone.text = userPhone ?: ""

        if (showDetail) {
            mDataBind.titleLayout.setTitle("预约详情")
        }
        mDataBind.mTvSubmit.visibility = View.VISIBLE
        mDataBind.mTvJump.visibility = if (showDetail) View.GONE else View.VISIBLE
    }

    override fun subscribe() {
        super.subscribe()
        requireViewModel().smsTemplate
            .observe(this) {
                showSmsDialog()
            }
        requireViewModel().reserveDetail
            .observe(this) {
                if (it != null) {
                    // Seeds reserveParam from the stored booking, so in detail mode submitting
                    // passes the reserveAt check without picking a time again.
                    reserveParam.reserve = true
                    reserveParam.reserveAt = it.reserveAt
                    reserveParam.remark = it.remark
                    reserveParam.timeRange = it.timeRange
                    mDataBind.mTvReserveTime.text = it.timeRange
                    mDataBind.mEtRemark.setText(it.remark ?: "")
                }
            }
        requireViewModel().reserveResult
            .observe(this) {
                showToastMessage("提交成功")
                // Listeners only get the event; the payload is empty.
                LiveEventBus.get("channel_work_order_reserve_success", String::class.java)
                    .post("")
                finish()
            }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mIvCallPhone) {
            // With no phone number, or an empty one, no call dialog is shown.
            userPhone?.apply {
                if (this.isNotEmpty()) {
                    val dialog = CallPhoneDialog.newInstance(this)
                    dialog.show(supportFragmentManager, "CallPhoneDialog")
                }
            }
        } else if (v.id == R.id.mLayoutReserveTime) { // 显示时间弹窗
            showTimePicker()
        } else if (v.id == R.id.mTvSmsPreview) { // 显示短信预览弹窗
            // A template already fetched for the current time is shown again without another
            // request.
            if (requireViewModel().smsTemplate.value != null) {
                showSmsDialog()
            } else {
                if (showDetail) {
                    /**
                     * 展示详情的时候  直接获取短信模板 (with reserve_at once a time is known)
                     */
                    requireViewModel().getTicketReserveSmsTemplate(
                        orderId ?: "",
                        WorkOrderReserveSmsTemplateRequest().apply {
                            if (!TextUtils.isEmpty(reserveParam.timeRange)) reserve_at = reserveParam.timeRange
                        }
                    )
                } else {
                    // In form mode the template is built from the chosen time range, so a preview
                    // is impossible before one is picked.
                    if (TextUtils.isEmpty(reserveParam.timeRange)) {
                        showToastMessage("请先选择预约时间")
                        return
                    }
                    val param = WorkOrderReserveSmsTemplateRequest()
                    param.reserve_at = reserveParam.timeRange
                    requireViewModel().getTicketReserveSmsTemplate(orderId ?: "", param)
                }
            }
        } else if (v.id == R.id.mTvSubmit) { // 提交预约信息
            submitReserve()
        } else if (v.id == R.id.mTvJump) { // 跳过预约
            // Skipping is only offered in form mode; the button is also hidden there by initView.
            if (showDetail) {
                return
            }
            cancelReserve()
        }
    }

    /**
     * 跳过预约
     */
    private fun cancelReserve() {
        orderId?.apply {
            val param = TicketReserveParam()
            // reserve = false with no time marks the order as skipped; the ViewModel also uses
            // this flag to choose its failure message.
            param.reserve = false
            requireViewModel().ticketReserve(this, param)
        }
    }

    /**
     * 展示短信发送预览弹窗
     */
    private fun showSmsDialog() {
        requireViewModel().smsTemplate
            .value
            ?.apply {
                val dialog = SmsTemplateDialog(this.sms ?: "")
                dialog.show(supportFragmentManager)
            }
    }

    /**
     * 提交预约信息
     */
    private fun submitReserve() {
        // Submission is gated on reserveAt, while the SMS preview is gated on timeRange; the
        // picker and the loaded detail set both.
        if (TextUtils.isEmpty(reserveParam.reserveAt)) {
            showToastMessage("请选择预约时间")
            return
        }
        // The remark is read from the field at submit time, so edits after loading the detail are
        // kept.
        val remark = mDataBind.mEtRemark.textOf()
        orderId?.apply {
            val param = TicketReserveParam().apply {
                reserve = true
                this.remark = remark
                this.reserveAt = reserveParam.reserveAt
                this.timeRange = reserveParam.timeRange
            }
            requireViewModel().ticketReserve(this, param)
        }
    }

    /**
     * 显示时间选择弹窗
     */
    private fun showTimePicker() {
        val dialog = TimeSlotDialog(object : TimeSlotDialog.OnTimeSelectedListener {
            override fun onTimeSelected(reserveAt: String, timeRange: String) {
                reserveParam.reserveAt = reserveAt
                reserveParam.timeRange = timeRange
                mDataBind.mTvReserveTime.text = timeRange
                // 更改预约时间后 短信模板清除，重新查询
                requireViewModel().smsTemplate.value = null
            }
        })
        dialog.show(supportFragmentManager)
    }
}
