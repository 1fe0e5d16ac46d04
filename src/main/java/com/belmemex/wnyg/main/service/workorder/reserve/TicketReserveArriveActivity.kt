/*
 * Lets the user pick an arrival time and a remark for a work-order reservation, submit or cancel
 * it, preview a reservation SMS and call the customer. The caller passes the order id, customer
 * name and phone, and a detail flag through the intent extras set in start. In detail mode the
 * existing reservation is loaded and copied into reserveParam, which the time picker also updates.
 * Clicks go through onClick to ViewModel calls, and the screen reacts to the smsTemplate,
 * reserveDetail and reserveResult observers. A result shows a toast, posts on the reserve-success
 * bus channel and finishes the activity.
 */
package com.belmemex.wnyg.main.service.workorder.reserve

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.fetchTextString
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.TicketReserveArriveBinding
import com.belmemex.wnyg.entity.request.TicketReserveParam
import com.taltatix.ticket.entity.request.WorkOrderReserveSmsTemplateRequest
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.workorder.reserve.dialog.SmsPreviewDialog
import com.belmemex.wnyg.main.service.workorder.reserve.dialog.TimeSelectDialog
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketReserveArriveActivity : BaseVmActivity<TicketReserveArriveBinding>(),
    View.OnClickListener {
    private val mViewModel: TicketReserveViewModel by viewModel()
    private var orderId: String? = null
    private var userName: String? = null
    private var userPhone: String? = null
    /**
     * When true, the screen shows an existing reservation: the title changes, the skip button is
     * hidden and the detail is loaded.
     */
    private var showDetail = false
    /**
     * Holds the chosen time and, in detail mode, the loaded reservation; submitReserve copies only
     * its time fields into a fresh parameter object rather than sending this one.
     */
    private var reserveParam: TicketReserveParam = TicketReserveParam()

    override fun getLayoutId(): Int = R.layout.ticket_reserve_arrive

    override fun getViewModel(): TicketReserveViewModel = mViewModel

    override fun initView() {
        orderId = intent?.getStringExtra("key_id")
        userName = intent?.getStringExtra("key_user_name")
        userPhone = intent?.getStringExtra("key_user_phone")
        showDetail = intent?.getBooleanExtra("key_is_show_detail", false) ?: false
        mDataBind.let {
            it.tvName.text = userName.orEmpty()
            it.tvPhone.text = userPhone.orEmpty()
            if (showDetail) {
                it.tbTitle.setTitle("预约详情")
            }
            it.mTvSubmit.isVisible = true
            // Hiding mTvJump in detail mode pairs with the guard in onClick, so cancelling is only
            // reachable when making a new reservation.
            it.mTvJump.isVisible = !showDetail
        }
    }

    override fun initData() {
        super.initData()
        if (showDetail) {
            // Without an order id nothing is loaded, and reserveParam keeps no time, so submit
            // will ask for one.
            orderId?.let { mViewModel.loadReserveDetail(it) }
        }
    }

    private fun showTimePicker() {
        TimeSelectDialog(object : TimeSelectDialog.OnTimeSelectedListener {
            override fun onTimeSelected(reserveAt: String, timeRange: String) {
                reserveParam.reserveAt = reserveAt
                reserveParam.timeRange = timeRange
                mDataBind.tvTimeDesc.text = timeRange
                // Clearing the cached template makes the next bt_assign click request an SMS for
                // the new time; the observer also fires on this null, and showSmsDialog returns
                // early so no dialog opens.
                mViewModel.smsTemplate.value = null
            }
        }).show(supportFragmentManager)
    }

    private fun submitReserve() {
        // reserveAt comes either from the time picker or from the loaded detail; without it
        // submission stops here.
        if (TextUtils.isEmpty(reserveParam.reserveAt)) {
            ToastUtils.showToast("请选择预约时间")
            return
        }
        val remark = mDataBind.mEtRemark.fetchTextString()
        // Because a new object is sent, the remark comes from the edit text, not from the remark
        // copied out of the loaded detail.
        val reserveParam = TicketReserveParam().apply {
            reserve = true
            this.remark = remark
            this.reserveAt = this@TicketReserveArriveActivity.reserveParam.reserveAt
            this.timeRange = this@TicketReserveArriveActivity.reserveParam.timeRange
        }
        orderId?.let { mViewModel.updateReserve(it, reserveParam) }
    }

    private fun cancelReserve() {
        // Cancelling sends only reserve = false and needs no chosen time.
        val reserveParam = TicketReserveParam().apply {
            reserve = false
        }
        orderId?.let { mViewModel.updateReserve(it, reserveParam) }
    }

    private fun showSmsDialog() {
        // Runs from the observer on every template change, including the null set after a time
        // pick, hence the early return.
        val template = mViewModel.smsTemplate.value ?: return
        SmsPreviewDialog(template.sms ?: "").show(supportFragmentManager)
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.smsTemplate.observe(this) {
            showSmsDialog()
        }
        // Copying the detail into reserveParam lets submitReserve pass its time check without
        // reopening the picker.
        mViewModel.reserveDetail.observe(this) { reserveDetailBean ->
            reserveDetailBean?.let {
                reserveParam.apply {
                    reserve = true
                    reserveAt = reserveDetailBean.reserveAt
                    this.remark = reserveDetailBean.remark
                    timeRange = reserveDetailBean.timeRange
                }
                mDataBind.tvTimeDesc.text = reserveDetailBean.timeRange
                mDataBind.mEtRemark.setText(reserveDetailBean.remark.orEmpty())
            }
        }
        mViewModel.reserveResult.observe(this) {
            ToastUtils.showToast("提交成功")
            // Listeners on this channel receive an empty string as the signal that a reservation
            // was saved.
            LiveEventBus.get("channel_work_order_reserve_success", String::class.java).post("")
            finish()
        }
    }

    companion object {
        fun start(
            act: Activity,
            orderId: String,
            customUserName: String,
            customUserPhone: String,
            isShowDetail: Boolean
        ) {
            val intent = Intent(act, TicketReserveArriveActivity::class.java).apply {
                putExtra("key_id", orderId)
                putExtra("key_user_name", customUserName)
                putExtra("key_user_phone", customUserPhone)
                putExtra("key_is_show_detail", isShowDetail)
            }
            act.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_time_select -> {
                showTimePicker()
            }
            R.id.mTvJump -> {
                if (showDetail) return
                cancelReserve()
            }
            R.id.bt_assign -> {
                // 如果已经拿到短信模板 那么显示
                if (mViewModel.smsTemplate.value != null) {
                    showSmsDialog()
                } else {
                    if (showDetail) {
                        // Detail mode sends reserve_at only when a time is known.
                        mViewModel.loadSmsTemplate(orderId.orEmpty(), WorkOrderReserveSmsTemplateRequest().apply {
                            if (!TextUtils.isEmpty(reserveParam.timeRange)) {
                                reserve_at = reserveParam.timeRange
                            }
                        })
                    } else {
                        // In new-reservation mode a time must be picked first, because reserve_at
                        // is filled from timeRange.
                        if (TextUtils.isEmpty(reserveParam.timeRange)) {
                            ToastUtils.showToast("请先选择预约时间")
                            return
                        }
                        val workOrderReserveSmsTemplateRequest =
                            WorkOrderReserveSmsTemplateRequest().apply {
                                reserve_at = reserveParam.timeRange
                            }
                        mViewModel.loadSmsTemplate(
                            orderId.orEmpty(),
                            workOrderReserveSmsTemplateRequest
                        )
                    }
                }
            }
            R.id.iv_call -> {
                // The call dialog opens only when a non-empty phone number was passed in.
                if (userPhone.isNullOrEmpty().not()) {
                    CallPhoneDialog.newInstance(userPhone)
                        .show(supportFragmentManager, "CallPhoneDialog")
                }
            }
            R.id.mTvSubmit -> {
                submitReserve()
            }
        }
    }
}
