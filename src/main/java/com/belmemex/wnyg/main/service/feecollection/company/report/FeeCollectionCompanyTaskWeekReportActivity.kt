/*
 * Screen for writing and submitting a weekly report on one fee-collection task. The task id
 * arrives as an intent extra and is read in initView, which also sets up the amount field, a live
 * character counter and a three-column grid of label chips. initData asks the view model for the
 * title list, and the observer in subscribe turns it into chips. Tapping a chip adds its name as a
 * heading to the report text. Submit copies the form into the view model's reportParam, checks it
 * and sends it; submitResult then decides whether the screen closes.
 */
package com.belmemex.wnyg.main.service.feecollection.company.report

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.textString as getInputValue
import com.pelmeza.basecore.ext.textString as getValue
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.utils.TimeUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.FeeCollectionCompanyTaskWeekReportBinding
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.company.report.adapter.FeeCollectionLabelAdapter
import com.belmemex.wnyg.utils.DateUtils
import com.pelmeza.basecore.util.showKeyboard
import com.belmemex.wnyg.widget.picker.DatePickerDialog
import com.belmemex.wnyg.widget.picker.DatePickerValue
import com.belmemex.wnyg.widget.picker.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Date

/**
 * 发送周报
 */
class FeeCollectionCompanyTaskWeekReportActivity:BindingActivity<FeeCollectionCompanyTaskWeekReportBinding>(), View.OnClickListener {
    private lateinit var labelAdapter: FeeCollectionLabelAdapter
    private val feeViewModel: FeeCollectionCompanyTaskWeekReportViewModel by viewModel()
    companion object {
        // Puts the task id under "key_id", the same key initView reads back; if the extra is
        // missing, taskId stays null and is submitted as null.
        fun start(act: Activity, taskId: String) {
            val intent = Intent(act, FeeCollectionCompanyTaskWeekReportActivity::class.java)
            intent.putExtra("key_id", taskId)
            act.startActivity(intent)
        }
    }
    //催收任务编号
    private var taskId: String? = null
    override fun initData() {
        super.initData()
        feeViewModel.loadTitleList()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        taskId = intent?.getStringExtra("key_id")
        MoneyUtils.setMoneyInputFilter(mDataBind.mEtAmount, 2)
        mDataBind.mEtInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows only the current length against 500, so 12 typed characters read "12/500";
                // the counter does not stop longer input.
                mDataBind.fccWeekInfoCountTv.text = "${s.toString().length}/500"
            }
        })
        mDataBind.fccLabelRecyclerView.layoutManager = GridLayoutManager(this, 3)
        labelAdapter = FeeCollectionLabelAdapter()
        mDataBind.fccLabelRecyclerView.adapter = labelAdapter
        labelAdapter.setOnItemClickListener { _, _, position ->
            val label = labelAdapter.data[position]
            // The first label is added without a newline and later ones each start a new line, so
            // an empty box becomes "A：" and then "A：\nB：".
            if (TextUtils.isEmpty(mDataBind.mEtInput.getValue())) {
                mDataBind.mEtInput.append("${label.name}：")
            } else {
                mDataBind.mEtInput.append("\n${label.name}：")
            }
            mDataBind.mEtInput.requestFocus()
            // Moves the cursor to the end so that typing continues right after the inserted label.
            mDataBind.mEtInput.setSelection(mDataBind.mEtInput.length())
            // Focus is requested first and the keyboard is opened 500 ms later from a posted
            // callback.
            mDataBind.mEtInput.postDelayed({
                showKeyboard(mDataBind.mEtInput)
            }, 500)
        }
    }

    override val viewModel: FeeCollectionCompanyTaskWeekReportViewModel get() = feeViewModel

    override fun getLayoutId(): Int = R.layout.fee_collection_company_task_week_report_activity

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fccSubmitTv -> {
                submit()
            }
            R.id.fccReturnDateTv -> {//预计还款日期
                showReturnDatePicker()
            }
        }
    }

    //选中的预计回款日期
    private var selectedDate: DateTime? = null

    //显示回款日期
    private fun showReturnDatePicker() {
        val currentYear = DateUtils.getYear(Date())
        val currentMonth = DateUtils.getMonth(Date())
        val currentDay = DateUtils.getDay(Date())

        // Limits the picker to the range from today to the same day one year later, preselecting
        // the last picked date if there is one.
        DatePickerDialog.show(
            this,
            "预计回款日期",
            DatePickerValue(currentYear, currentMonth, currentDay),
            DatePickerValue(currentYear + 1, currentMonth, currentDay),
            true,
            selectedDate
        ) { year, month, day, _, _ ->
            try {
                // selectedDate is set before the check below, so a rejected date is still the
                // picker's starting value next time.
                selectedDate = DateTime(year.toInt(), month.toInt(), day.toInt())
                val date = "$year-$month-$day"
                // Compares the strings against today's date formatted "yyyy-MM-dd"; an earlier
                // date shows a toast and changes neither the label nor reportParam.
                if (date < TimeUtils.getCurrentDate("yyyy-MM-dd")) {
                    ToastUtils.show("回款日期不能小于当前日期")
                    return@show
                }
                mDataBind.fccReturnDateTv.text = date
                // If reportParam holds no value, the date is shown on screen but not stored.
                feeViewModel.reportParam.value?.let {
                    it.expectReturnedDate = date
                }
            } catch (e: Exception) {
                // Errors from converting the picked parts to Int are only logged, and the screen
                // stays unchanged.
                e.printStackTrace()
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        feeViewModel.titleList.observe(this) {
            labelAdapter.setList(it?.map {
                // A null titleId becomes an empty value, and a null list is passed to the adapter
                // as null.
                NameAndValueBean(it.titleName, it.titleId ?: "")
            })
        }
        feeViewModel.submitResult.observe(this) {
            // Any result other than true, including null, shows the retry message and keeps the
            // screen open.
            if (it == true) {
                ToastUtils.show("提交成功")
                // Posts an empty string on this channel before closing, so any observers of the
                // channel learn that the task changed.
                LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
                finish()
            } else {
                ToastUtils.show("提交失败，请重试")
            }
        }
    }

    private fun submit() {
        // Does nothing at all if reportParam holds no value.
        feeViewModel.reportParam.value?.let {
            it.taskId = taskId
            it.expectReturnedFee = mDataBind.mEtAmount.getInputValue()
            it.content = mDataBind.mEtInput.getInputValue()
            // Fields are checked in order (content, amount, date); the first empty one shows its
            // message and stops the submit.
            if (TextUtils.isEmpty(it.content)) {
                ToastUtils.show("请输入跟进措施/对接情况/甲方反馈等")
                return
            }
            if (TextUtils.isEmpty(it.expectReturnedFee)) {
                ToastUtils.show("请输入与甲方确认的预计回款金额")
                return
            }
            if (TextUtils.isEmpty(it.expectReturnedDate)) {
                ToastUtils.show("请选择相对确切的回款日期")
                return
            }
            // The outcome comes back through submitResult, which is observed in subscribe.
            feeViewModel.submitReport(it)
        }

    }
}
