/*
 * Shows one fee-collection reservation and lets the user open its task, call party A, cancel the
 * reservation or move it to a new time. The id comes in through the launching intent, and every
 * load goes through the view model. The screen redraws from the observed reserveDetail, picking
 * one of three states: counting down, cancelled or expired. Cancel and time-change requests each
 * reload the detail when they succeed and post on the shared reserve-change event channel. The
 * countdown widget also reloads the detail when it finishes, so the screen moves to its next
 * state.
 */
package com.belmemex.wnyg.main.service.feecollection.company.reserve.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionCompanyReserveDetailBinding
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddReserveParam
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToast
import com.belmemex.wnyg.main.service.feecollection.company.detail.FeeCollectionCompanyTaskDetailActivity
import com.belmemex.wnyg.main.service.feecollection.company.reserve.FeeCollectionCompanyReserveViewModel
import com.belmemex.wnyg.utils.DateUtils as TimeUtils
import com.belmemex.wnyg.widget.KQCountDownTimerWidget
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.widget.picker.DatePickerDialog
import com.belmemex.wnyg.widget.picker.DateTime
import com.belmemex.wnyg.widget.picker.DatePickerValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class FeeCollectionCompanyReserveDetailActivity : BindingActivity<FeeCollectionCompanyReserveDetailBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Puts the reservation id under "key_id", which initView reads back.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, FeeCollectionCompanyReserveDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }

    private var reserveId: String? = null

    private val reserveViewModel by viewModel<FeeCollectionCompanyReserveViewModel>()

    /**
     * Reused for every time change; only reserveAt and reserveId are filled in here, by
     * onTimePicked and submitReserveChange.
     */
    private val reserveParam = FeeCollectionCompanyAddReserveParam()

    /**
     * 选中的时间
     */
    private var pickedTime: DateTime? = null

    /**
     * Hands the Koin-injected model to the base activity, so both refer to the same instance.
     */
    override val viewModel: FeeCollectionCompanyReserveViewModel get() {
        return reserveViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_company_reserve_detail
    }

    override fun initData() {
        super.initData()
        // Relies on reserveId, which initView sets; if initView has not run yet, the id is null
        // and nothing loads.
        loadDetail()
    }

    override fun initView() {
        reserveId = intent.getStringExtra("key_id")
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        reserveViewModel.reserveDetail.observe(this) {
            if (it != null) {
                mDataBind.mTvReserveCategory.setSecondText(it.reserveCategoryName)
                mDataBind.mTvReserveTime.setSecondText(it.reserveAt)
                mDataBind.mTvTaskName.text = it.taskName
                mDataBind.mTvPartyAName.setSecondText(it.partyAName)
                mDataBind.mTvPartyAPhone.setSecondText(it.partyAPhone)
                mDataBind.mTvRemark.setSecondText(it.remark)
                // Cancellation is checked before expiry, so a record flagged both ways shows as
                // cancelled. If both flags are null, no branch runs and the state views keep their
                // previous visibility.
                if (it.outTime == false && it.cancel == false) {
                    mDataBind.mClCountDownInfo.visibility = View.VISIBLE
                    mDataBind.mTvCancel.visibility = View.VISIBLE
                    mDataBind.mLLDisableLayout.visibility = View.GONE
                    try {
                        // Here surplusTime is counted in minutes: 30 gives now + 1,800,000 ms. A
                        // null value gives 0, so the timer targets the current moment.
                        startCountDown(System.currentTimeMillis() + (it.surplusTime ?: 0L) * 60 * 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (it.cancel == true) {
                    mDataBind.mCountDownTimer.cancelTimer()
                    mDataBind.mClCountDownInfo.visibility = View.GONE
                    mDataBind.mTvCancel.visibility = View.GONE
                    mDataBind.mLLDisableLayout.visibility = View.VISIBLE
                    mDataBind.mTvDisableStatus.text = "已取消预约"
                    mDataBind.mTvDisableTime.text = "取消时间：" + it.cancelAt
                } else if (it.outTime == true) {
                    mDataBind.mCountDownTimer.cancelTimer()
                    mDataBind.mClCountDownInfo.visibility = View.GONE
                    mDataBind.mTvCancel.visibility = View.GONE
                    mDataBind.mLLDisableLayout.visibility = View.VISIBLE
                    mDataBind.mTvDisableStatus.text = "已过时"
                    mDataBind.mTvDisableTime.text = "预约时间：" + it.reserveAt
                }
            }
        }
    }

    private fun loadDetail() {
        // With a null or empty id, nothing is loaded and the screen stays blank.
        if (!TextUtils.isEmpty(reserveId))
            reserveViewModel.loadReserveDetail(reserveId ?: "")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_task_name -> {
                // Uses the last detail that was loaded; before the first load completes, the tap
                // does nothing.
                val detail = reserveViewModel.reserveDetail.value
                if (detail != null && !TextUtils.isEmpty(detail.taskId)) {
                    FeeCollectionCompanyTaskDetailActivity.start(this, detail.taskId ?: "")
                }
            }
            R.id.actTvReserveTime -> {
                showTimePicker()
            }
            R.id.tv_cancel -> {
                // The cancel request is only sent after the user confirms the dialog.
                showConfirmDialog(this, "确定取消预约？", "确定") {
                    cancelReservation()
                }
            }
            R.id.ivTel -> {
                val detail = reserveViewModel.reserveDetail.value
                val phone = detail?.partyAPhone ?: ""
                if (!TextUtils.isEmpty(phone)) {
                    // The dialog is offered only when the loaded detail has a non-empty phone
                    // number.
                    CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "tag")
                }
            }
        }
    }

    private fun cancelReservation() {
        if (!TextUtils.isEmpty(reserveId)) {
            reserveViewModel.cancelReserve(reserveId ?: ""){
                showToast(this, "取消预约成功")
                // The empty string is only a signal; subscribers to this channel learn that a
                // reservation changed. The reload then redraws this screen in its cancelled state.
                LiveEventBus.get("channel_fee_collection_company_reserve_change", String::class.java).post("")
                loadDetail()
            }
        }
    }

    /**
     * 显示时间选择框
     */
    private fun showTimePicker() {

        val detail = reserveViewModel.reserveDetail.value
        // Seeds pickedTime from the current reservation time, so the picker opens on it. If
        // parsing fails, pickedTime keeps whatever value it already had.
        if (detail != null) {
            val reserveAt = detail.reserveAt
            if (!TextUtils.isEmpty(reserveAt)) {
                try {
                    val date = DateUtils.parseDate(reserveAt ?: "", "yyyy-MM-dd HH:mm:ss")
                    val year = TimeUtils.getYear(date)
                    val month = TimeUtils.getMonth(date)
                    val day = TimeUtils.getDay(date)
                    val hour = TimeUtils.getHour(date)
                    val minute = TimeUtils.getMinute(date)
                    pickedTime = DateTime(year, month, day, hour, minute)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val year = TimeUtils.getYear(Date())
        val month = TimeUtils.getMonth(Date())
        val day = TimeUtils.getDay(Date())
        // Limits the choice to between today and the same day one year later; the true argument,
        // together with the five-field callback, gives a date-and-time picker.
        DatePickerDialog.showDateTimePicker(
            this,
            "预约时间",
            DatePickerValue(year, month, day),
            DatePickerValue(year + 1, month, day),
            true,
            pickedTime
        ) { pickedYear, pickedMonth, pickedDay, pickedHour, pickedMinute ->
            onTimePicked(
                pickedYear,
                pickedMonth,
                pickedDay,
                pickedHour,
                pickedMinute
            )

        }
    }

    /**
     * 显示倒计时
     */
    private fun startCountDown(futureTime: Long) {
        // Lets the timer widget follow this activity's lifecycle; this runs on every countdown
        // start, whether from a load or a pick.
        lifecycle.addObserver(mDataBind.mCountDownTimer)
        // 设置目标时间
        mDataBind.mCountDownTimer.startCountDown(futureTime)
        // When the target time is reached, reloading fetches the server's current flags; for
        // example, outTime switches the view to the expired state.
        mDataBind.mCountDownTimer.setOnFinishListener(object : KQCountDownTimerWidget.OnFinishListener {
            override fun onFinish() {
                loadDetail()
            }

        })
    }

    private fun submitReserveChange() {
        if (!TextUtils.isEmpty(reserveId)) {
            // The id is attached at submit time, so the param always names this screen's
            // reservation.
            reserveParam.reserveId = reserveId
            reserveViewModel.modifyReserve(reserveParam) {
                showToast(this, "修改成功")
                LiveEventBus.get("channel_fee_collection_company_reserve_change", String::class.java).post("")
                loadDetail()
            }
        }
    }

    private fun onTimePicked(
        yearText: String?,
        monthText: String?,
        dayText: String?,
        hourText: String?,
        minuteText: String?
    ) {
        try {
            // A null or non-numeric field throws NumberFormatException. The catch below swallows
            // it, so nothing is sent and no message is shown.
            val year = Integer.parseInt(yearText)
            val month = Integer.parseInt(monthText)
            val day = Integer.parseInt(dayText)
            val hour = Integer.parseInt(hourText)
            val minute = Integer.parseInt(minuteText)
            pickedTime = DateTime(
                year,
                month,
                day,
                hour,
                minute
            )

            // Builds the same "yyyy-MM-dd HH:mm:ss" layout that getCurrentTime returns, with
            // seconds fixed at 00.
            val time = "$yearText-$monthText-$dayText $hourText:$minuteText:00"
            val now = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")
            // The check compares the two values as strings, character by character, not as parsed
            // dates; times not after now are rejected before anything is sent.
            if (time <= now) {
                showToast(this, "预约时间不能小于当前时间")
                return
            }
            reserveParam.reserveAt = time
            // The countdown restarts on the picked time before the server replies; the reload
            // after a successful submit redraws from the server's values.
            startCountDown(
                DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss").time
            )
            submitReserveChange()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
