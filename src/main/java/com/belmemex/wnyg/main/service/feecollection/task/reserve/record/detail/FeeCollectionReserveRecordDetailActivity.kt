/*
 * Shows one fee-collection reservation record, loaded by the id carried in the launching Intent,
 * and lets the user call the owner, open the related task, reschedule the reservation or cancel
 * it. Every load goes through the view model, and each emission of its detail LiveData rebinds the
 * whole screen from the current value. A countdown widget, tied to this Activity's lifecycle,
 * counts down the remaining minutes and triggers a refetch when it finishes. Modify and cancel
 * results arrive as view-model LiveData, and cancelling broadcasts refresh events over
 * LiveEventBus, one of which this screen also listens to.
 */
package com.belmemex.wnyg.main.service.feecollection.task.reserve.record.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionReserveRecordDetailBinding
import com.belmemex.wnyg.entity.request.FeeCollectionAddReserveBody
import com.belmemex.wnyg.ext.toast
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.task.reserve.FeeCollectionReserveViewModel
import com.belmemex.wnyg.utils.DateUtils.getDay
import com.belmemex.wnyg.utils.DateUtils.getHour as getHour24
import com.belmemex.wnyg.utils.DateUtils.getMinute as getMinuter
import com.belmemex.wnyg.utils.DateUtils.getMonth
import com.belmemex.wnyg.utils.DateUtils.getYear
import com.belmemex.wnyg.widget.KQCountDownTimerWidget
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.widget.picker.DatePickerDialog
import com.belmemex.wnyg.widget.picker.DatePickerValue
import com.belmemex.wnyg.widget.picker.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class FeeCollectionReserveRecordDetailActivity : BindingActivity<ActivityFeeCollectionReserveRecordDetailBinding>(),
    View.OnClickListener {

    /**
     * Koin resolves this lazily; the rest of the class reaches it only through
     * getReserveViewModel.
     */
    private val viewModelLazy by viewModel<FeeCollectionReserveViewModel>()

    /**
     * Stays null until initView reads the extra; while null, fetching and cancelling do nothing.
     */
    private var reserveId: String? = null

    companion object Launcher {

        /** 启动当前的Activity */
        fun start(act: Activity, reserveId: String) {
            val intent = Intent(act, FeeCollectionReserveRecordDetailActivity::class.java)
            // The key must match the one read back in initView.
            intent.putExtra("key_id", reserveId)
            act.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        fetchReserveDetail()
    }

    override fun initView() {
        reserveId = intent?.getStringExtra("key_id")
        // Lets the countdown widget receive this Activity's lifecycle events.
        lifecycle.addObserver(mDataBind.cdwv)
    }

    private fun fetchReserveDetail() {
        reserveId?.let {
            getReserveViewModel().loadReserveDetail(it)
        }
    }

    private fun getReserveViewModel(): FeeCollectionReserveViewModel = viewModelLazy

    /**
     * Reads the LiveData's current value rather than the emitted one, so a null value leaves every
     * field as it was.
     */
    private fun bindReserveData() {
        with(mDataBind) {
            val bean = getReserveViewModel().getReserveDetail().value
            bean?.let {
                tvAppointmentCategory.setSecondText(it.reserveCategoryName)
                tvAppointmentComeFrom.setSecondText(it.createdName)
                tvAppointmentTime.setSecondText(it.reserveAt)
                tvAppointmentHouseManager.setSecondText(it.houseName)
                tvAppointmentOwnerName.setSecondText(it.userName)
                tvAppointmentOwnerPhone.setSecondText(it.userPhone)
                tvAppointmentFeeName.setSecondText(it.feeItemName)
                tvAppointmentRemark.setSecondText(it.remark)

                // Cancelled is checked before overtime, so a record with both flags shows the
                // cancelled text.
                if (it.cancelFlag()) {
                    mLLCountDownLayout.visibility = View.GONE
                    mTvStatus.visibility = View.VISIBLE
                    mTvStatus.text = "已取消"
                } else if (it.overTimeFlag()) {
                    mLLCountDownLayout.visibility = View.GONE
                    mTvStatus.visibility = View.VISIBLE
                    mTvStatus.text = "已过时"
                } else {
                    mLLCountDownLayout.visibility = View.VISIBLE
                    mTvStatus.visibility = View.GONE
                    updateCountDown(it.surplusTimeValue())
                }

                // Cancelling is offered only for a reservation that is neither cancelled nor
                // overtime.
                mTvCancelReserve.visibility = if (it.cancelFlag() || it.overTimeFlag()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * min is a count of minutes; for example, 5 gives an end time of now + 300000 ms.
     */
    private fun updateCountDown(min: Long) {
        // Zero or a negative value hides the countdown layout even though the caller has just made
        // it visible.
        if (min > 0) {
            mDataBind.mLLCountDownLayout.visibility = View.VISIBLE
            mDataBind.cdwv.startCountDown(System.currentTimeMillis() + min * 60 * 1000)
            mDataBind.cdwv.setOnFinishListener(object : KQCountDownTimerWidget.OnFinishListener {
                override fun onFinish() {
                    // Refetching rebinds the screen from fresh server state once the countdown
                    // ends.
                    fetchReserveDetail()
                }
            })
        } else {
            mDataBind.mLLCountDownLayout.visibility = View.GONE
        }
    }



    /** 点击事件统一处理 */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_look_more -> {
                val bean = getReserveViewModel().getReserveDetail().value
                bean?.let {
                    // Missing ids are passed on as empty strings.
                    val taskId = it.taskId ?: ""
                    val houseId = it.houseId ?: ""
                    FeeCollectionTaskDetailActivity.start(this, taskId, houseId)
                }
            }
            R.id.tv_owner_phone -> {
                // The number is read back from the displayed view, so it is whatever
                // bindReserveData last set there.
                val phoneNumber = mDataBind.tvAppointmentOwnerPhone.getSecondText()
                if (!TextUtils.isEmpty(phoneNumber)) {
                    val dialog = CallPhoneDialog.newInstance(phoneNumber)
                    dialog.show(supportFragmentManager, "CallPhoneDialog")
                }
            }
            R.id.btn_modify_reserve -> {
                // The picker opens only after the detail has loaded.
                getReserveViewModel().getReserveDetail().value?.let {
                    showReserveTimePicker()
                }
            }
            R.id.btn_cancel -> {
                // Cancelling happens only after the user confirms.
                showConfirmDialog(this, "确认取消预约？") {
                    cancelReserve()
                }
            }
        }
    }

    private fun showReserveTimePicker() {
        // Preselects the picker with the stored time. If parsing fails, the exception is printed
        // and selectedDateTime keeps its previous value, which is null or the last pick.
        getReserveViewModel().getReserveDetail().value?.let {
            val reserveAt = it.reserveAt
            if (!TextUtils.isEmpty(reserveAt)) {
                try {
                    val reserveDate = DateUtils.str2Date(reserveAt ?: "", "yyyy-MM-dd HH:mm:ss")
                    val year = getYear(reserveDate)
                    val month = getMonth(reserveDate)
                    val day = getDay(reserveDate)
                    val hour = getHour24(reserveDate)
                    val minuter = getMinuter(reserveDate)
                    selectedDateTime = DateTime(year, month, day, hour, minuter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        // Selectable dates run from today to the same day one year later.
        val todayY = getYear(Date())
        val todayM = getMonth(Date())
        val todayD = getDay(Date())

        DatePickerDialog.showDateTimePicker(this, "预约时间",
            DatePickerValue(todayY, todayM, todayD),
            DatePickerValue(todayY + 1, todayM, todayD),
            true,
            selectedDateTime
        ) { y, m, d, hh, mm ->
            try {
                // A non-numeric picker value throws here and is caught below, so no modify request
                // is sent.
                val year = y.toInt()
                val month = m.toInt()
                val day = d.toInt()
                val hour = hh.toInt()
                val minuter = mm.toInt()
                selectedDateTime = DateTime(year, month, day, hour, minuter)

                // The raw picker strings are inserted as they are, so any zero padding depends on
                // the picker, and seconds are always 00.
                val selectReserveTime = "$y-$m-$d $hh:$mm:00"

                val reserveViewModel = getReserveViewModel()
                reserveViewModel.modifyReserve(FeeCollectionAddReserveBody().apply {
                    // The qualified this is needed because inside apply, a plain reserveId refers
                    // to the request body's own property.
                    reserveId = this@FeeCollectionReserveRecordDetailActivity.reserveId
                    reserveAt = selectReserveTime
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_reserve_record_detail

    /**
     * Gives the base class the same instance this Activity uses.
     */
    override val viewModel: FeeCollectionReserveViewModel get() = getReserveViewModel()

    /**
     * Holds the last preselected or picked time and persists between picker openings.
     */
    private var selectedDateTime: DateTime? = null

    override fun subscribe() {
        super.subscribe()
        getReserveViewModel().getReserveDetail()
            .observe(this) { bindReserveData() }
        getReserveViewModel().getModifyReserveResult()
            .observe(this) {
                "修改成功".toast()
                // Refetches after a successful modify so the countdown restarts from the new time.
                fetchReserveDetail()
            }

        getReserveViewModel().getCancelReserveResult()
            .observe(this) {
                "取消成功".toast()
                // The first channel is also observed by this screen, which is how the cancelled
                // state is reloaded here; the other two are for listeners outside this Activity.
                LiveEventBus.get("channel_fee_collection_refresh_reserve", String::class.java).post("")
                LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
                LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
            }

        // Any post on this channel, including this screen's own cancel broadcast, triggers a
        // reload.
        LiveEventBus.get("channel_fee_collection_refresh_reserve", Any::class.java).observe(this) {
            fetchReserveDetail()
        }
    }

    /**
     * Does nothing if no id was passed in.
     */
    private fun cancelReserve() {
        reserveId?.let {
            getReserveViewModel().cancelReserve(it)
        }
    }


}
