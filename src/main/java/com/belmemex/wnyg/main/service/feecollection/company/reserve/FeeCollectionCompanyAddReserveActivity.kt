/*
 * Builds and submits a reservation for a fee-collection task. initView reads the optional task
 * from the Intent, sets up the three-column type grid and the description counter. initData then
 * asks the view model for reservation types and fills the task header, and subscribe maps the
 * loaded types into the grid. Picking a type, picking a time and tapping submit all write into the
 * one shared reserveParam. submitReserve checks that object before sending it; on the success
 * callback it broadcasts a change and closes the screen.
 */
package com.belmemex.wnyg.main.service.feecollection.company.reserve

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyAddReserveBinding
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyAddReserveParam
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyReserveTypeBean
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setRoundedBackground as setRoundBackground
import com.belmemex.wnyg.main.service.feecollection.company.report.adapter.FeeCollectionLabelAdapter
import com.belmemex.wnyg.widget.KQCountDownTimerWidget
import com.belmemex.wnyg.widget.picker.DatePickerDialog
import com.belmemex.wnyg.widget.picker.DatePickerValue
import com.belmemex.wnyg.widget.picker.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * 服务-缴费服务-预约添加
 */
class FeeCollectionCompanyAddReserveActivity : BindingActivity<ActivityFeeCollectionCompanyAddReserveBinding>(), View.OnClickListener {

    private val reserveViewModel: FeeCollectionCompanyReserveViewModel by viewModel()

    private var taskDetail: FeeCollectionCompanyTaskDetailBean? = null

    /**
     * This request object is filled piece by piece: type on click, time on a valid pick, content
     * and taskId at submit.
     */
    private val reserveParam = FeeCollectionCompanyAddReserveParam()

    /**
     * This is handed back to the picker as its preselection. It is set before the past-time check,
     * so a rejected time is still preselected next time.
     */
    private var selectedDateTime: DateTime? = null

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_company_add_reserve

    override fun initData() {
        super.initData()
        //预约类型
        reserveViewModel.loadReserveTypeList()
        //任务
        taskDetail?.also { task ->
            mDataBind.mTaskLevelInfo.mLLTaskStatusRootView.setRoundBackground(task.getTaskLevelBgColor(this), 4f)
            mDataBind.mTaskLevelInfo.tvTaskName.text = task.taskName
            mDataBind.mTaskLevelInfo.tvLevel.text = task.levelName
        }
    }

    /**
     * Assigned in initView; onReserveTypeClicked and bindReserveTypes both assume it already
     * exists.
     */
    private lateinit var mReserveTypeAdapter: FeeCollectionLabelAdapter

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        intent?.also {
            // Without this extra taskDetail stays null, the header is not filled and
            // reserveParam.taskId is never set.
            if (it.hasExtra(KEY_BEAN)) {
                taskDetail = it.getSerializableExtra(KEY_BEAN) as FeeCollectionCompanyTaskDetailBean?
            }
        }
        val ui = mDataBind
        //预约类型
        ui.mRvReserveType.layoutManager = GridLayoutManager(this@FeeCollectionCompanyAddReserveActivity, 3)
        mReserveTypeAdapter = FeeCollectionLabelAdapter()
        mReserveTypeAdapter.setOnItemClickListener { _, _, position ->
            onReserveTypeClicked(position)
        }
        ui.mRvReserveType.adapter = mReserveTypeAdapter
        //说明信息
        ui.mEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //NO-OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //NO-OP
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter tracks the description length against 200, e.g. 45 characters gives
                // "45/200".
                mDataBind.mTvInputCount.text = "${s.toString().length}/200"
            }

        })
    }

    override val viewModel: FeeCollectionCompanyReserveViewModel get() = reserveViewModel

    override fun onClick(v: View) {
        when (v.id) {
            //预约时间
            R.id.reserveLayout -> {
                showTimePicker()
            }
            //提交
            R.id.submitBtn -> {
                submitReserve()
            }
        }
    }

    /**
     * 展示选择的日期tip('年月日时分')
     */
    private fun showTimePicker() {
        // The picker range runs from today to the same day one year later.
        val calNow = Date()
        val curYear = DateUtils.getYear(calNow)
        val curMonth = DateUtils.getMonth(calNow)
        val curDay = DateUtils.getDay(calNow)
        DatePickerDialog.show(
            this, "预约时间",
            DatePickerValue(curYear, curMonth, curDay),
            DatePickerValue(curYear + 1, curMonth, curDay),
            true, selectedDateTime
        ) { year, month, day, hour, minute ->
            onDateTimeSelected(year, month, day, hour, minute)
        }
    }

    /**
     * 选择时间
     */
    @SuppressLint("SetTextI18n")
    private fun onDateTimeSelected(
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String
    ) {
        try {
            val curYear = Integer.parseInt(year)
            val curMonth = Integer.parseInt(month)
            val curDay = Integer.parseInt(day)
            val curHour = Integer.parseInt(hour)
            val curMinute = Integer.parseInt(minute)

            selectedDateTime = DateTime(
                curYear, curMonth, curDay,
                curHour, curMinute
            )
            // The check below compares strings, so it orders correctly as times only when the
            // picker's fields are zero-padded to match yyyy-MM-dd HH:mm:ss.
            val timeAt = "$year-$month-$day $hour:$minute:00"
            //校验
            if (timeAt.compareTo(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")) <= 0) {
                ToastUtils.showToast("预约时间不能小于当前时间")
                return
            }
            mDataBind.mTvReserveTime.text = timeAt
            reserveParam.reserveAt = timeAt
            // The countdown target is the picked time converted to epoch milliseconds.
            startCountDown(
                DateUtils.parseDate(timeAt, "yyyy-MM-dd HH:mm:ss").time
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 点击预约类型，单选逻辑处理
     */
    private fun onReserveTypeClicked(position: Int) {
        val clickItem = mReserveTypeAdapter.data[position]
        // Tapping the selected type again does nothing, so once a type is chosen it can only be
        // swapped, never cleared.
        if (clickItem.checkState) {
            return
        }
        mReserveTypeAdapter.data.forEach {
            it.checkState = false
        }
        mReserveTypeAdapter.data[position].checkState = true
        // A full refresh is used because both the previously checked item and the new one change.
        mReserveTypeAdapter.notifyDataSetChanged()

        reserveParam.reserveCategoryId = clickItem.value
        reserveParam.reserveCategoryName = clickItem.name
    }

    /**
     * 提交
     */
    private fun submitReserve() {
        // The description is read only at submit time; the text watcher just updates the counter.
        reserveParam.content = EditTextUtils.getInputText(mDataBind.mEtInput)
        taskDetail?.also {
            reserveParam.taskId = it.taskId
        }
        // The checks run in this order (type, description, time), and only the first missing one
        // is reported.
        if (TextUtils.isEmpty(reserveParam.reserveCategoryId)) {
            ToastUtils.showToast("请选择预约类型")
            return
        }
        if (TextUtils.isEmpty(reserveParam.content)) {
            ToastUtils.showToast("请输入预约类型描述")
            return
        }
        if (TextUtils.isEmpty(reserveParam.reserveAt)) {
            ToastUtils.showToast("请选择预约时间")
            return
        }
        // The success lambda posts an empty string on the reserve-change channel so listeners can
        // refresh, then closes this screen.
        reserveViewModel.addReserve(reserveParam) {
            ToastUtils.showToast("提交成功")
            LiveEventBus.get("channel_fee_collection_company_reserve_change", String::class.java).post("")
            finish()
        }
    }

    /**
     * 开始倒计时器
     */
    private fun startCountDown(timeAt: Long) {
        val ui = mDataBind
        ui.mLLCountDownLayout.visibility = View.VISIBLE
        // The countdown widget is tied to this Activity's lifecycle before it is started.
        lifecycle.addObserver(ui.mCountDownTimer)
        ui.mCountDownTimer.startCountDown(timeAt)
        ui.mCountDownTimer.setOnFinishListener(object : KQCountDownTimerWidget.OnFinishListener {
            override fun onFinish() {
                //NO-OP
            }
        })
    }

    /** region Subscribe */
    override fun subscribe() {
        super.subscribe()
        reserveViewModel.reserveTypeList.observe(this) { reserveTypes ->
            bindReserveTypes(reserveTypes)
        }
    }

    private fun bindReserveTypes(reserveTypes: List<FeeCollectionCompanyReserveTypeBean>?) {
        // A null or empty result leaves whatever the grid already shows.
        reserveTypes?.takeIf { it.isNotEmpty() }?.also {
            mReserveTypeAdapter.setList(it.map {  data ->
                NameAndValueBean(data.name, data.id ?: "")
            })
        }
    }
/** endregion */

    companion object {
        private const val KEY_BEAN: String = "key_bean"

        /**
         * The task is stored under KEY_BEAN, which initView checks with hasExtra before reading.
         */
        fun start(act: Activity, taskDetailBean: FeeCollectionCompanyTaskDetailBean) {
            val intent = Intent(act, FeeCollectionCompanyAddReserveActivity::class.java)
            intent.putExtra(KEY_BEAN, taskDetailBean)
            act.startActivity(intent)
        }
    }
}
