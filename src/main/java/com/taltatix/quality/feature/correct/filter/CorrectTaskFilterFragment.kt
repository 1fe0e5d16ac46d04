/*
 * A filter dialog for correction tasks collects a line, a problem line, a task number, two person
 * keywords and a start/end date, and writes them into a fragment-scoped CorrectViewModel's
 * taskParam. Confirm then copies those fields into the activity-scoped CorrectViewModel's
 * taskParam, which is the one the caller reads, and notifies the caller's listener. Both line
 * pickers read the same dictionary from commonViewModel. If the dictionary is not loaded yet, a
 * click requests it and the dictionary observer opens the pending dialog once it arrives. Dates
 * are kept as text in the two date views and checked against each other when picked.
 */
package com.taltatix.quality.feature.correct.filter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.ui.helper.appendTime
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.taltatix.quality.R
import com.taltatix.quality.feature.correct.CorrectViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.ext.textOrNull
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.DateUtils2
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * The optional listener is passed to the base dialog and is also called at the end of confirm,
 * after the activity view model has been updated.
 */
class CorrectTaskFilterFragment(private val onConfirmClickListener: View.OnClickListener? = null) :
    ProjectCommunityFilterDialogFragment(true, 0, onConfirmClickListener) {

    /**
     * Shared with the hosting activity, so values written here survive after this dialog closes.
     */
    private val activityViewModel by activityViewModels<CorrectViewModel>()
    /**
     * Scoped to this fragment. It holds the in-progress selections until confirm copies them to
     * activityViewModel.
     */
    private val taskViewModel by viewModel<CorrectViewModel>()

    private lateinit var mTvLine: TextView
    private lateinit var mTvProblemLine: TextView
    private lateinit var mEtTaskNo: EditText
    private lateinit var mEtInspectionPerson: EditText
    private lateinit var mEtCorrectPerson: EditText
    private lateinit var mTvStartDate: TextView
    private lateinit var mTvEndDate: TextView
    /**
     * Records which dialog to open once a requested dictionary arrives: true for the problem-line
     * dialog, false for the line dialog.
     */
    private var showingProblemLine: Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_correct_task_filter

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        // When the dictionary is missing, the flag must be set before getDictionary, because the
        // observer in subscribe reads it to choose the dialog.
        if (id == R.id.mClLine) {
            if(commonViewModel.dictionary.value == null) {
                showingProblemLine = false
                commonViewModel.getDictionary()
            } else {
                showLineDialog()
            }
        } else if (id == R.id.mClProblemLine) {
            if (commonViewModel.dictionary.value == null) {
                showingProblemLine = true
                commonViewModel.getDictionary()
            } else {
                showProblemLineDialog()
            }
        } else if (id == R.id.mTvStartDate) {
            showStartDatePicker()
        } else if (id == R.id.mTvEndDate) {
            showEndDatePicker()
        }
    }

    /**
     * The lateinit views are bound only when mRootView is non-null. If it were null, any later
     * reset or confirm would throw on first access.
     */
    override fun initView() {
        super.initView()
        mRootView?.let {
            mTvLine = it.findViewById(R.id.mTvLine)
            mTvProblemLine = it.findViewById(R.id.mTvProblemLine)
            mEtTaskNo = it.findViewById(R.id.mEtTaskNo)
            mEtInspectionPerson = it.findViewById(R.id.mEtInspectionPerson)
            mEtCorrectPerson = it.findViewById(R.id.mEtCorrectPerson)
            mTvStartDate = it.findViewById(R.id.mTvStartDate)
            mTvEndDate = it.findViewById(R.id.mTvEndDate)
            it.findViewById<View>(R.id.mClLine).setSafeClickListener(this)
            it.findViewById<View>(R.id.mClProblemLine).setSafeClickListener(this)
            mTvStartDate.setSafeClickListener(this)
            mTvEndDate.setSafeClickListener(this)
            // Prefills the task number from taskParam, so it appears on screen when the dialog is
            // built.
            fillTaskNo()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        super.reset()
        // Clears the fragment-scoped parameters only. The activity view model keeps its values
        // until the next confirm.
        taskViewModel.taskParam.value?.reset()
        mTvLine.text = ""
        mTvProblemLine.text = ""
        mEtTaskNo.setText("")
        mEtInspectionPerson.setText("")
        mEtCorrectPerson.setText("")
        mTvStartDate.text = ""
        mTvEndDate.text = ""
    }

    /**
     * A project is required. A null or empty projectId shows a toast and returns, so no parameters
     * are copied and the listener is not called.
     */
    override fun confirm(v: View) {
        if (TextUtils.isEmpty(sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId)) {
            showToastMessage("请选择项目")
            return
        }
        saveSelectProjectData()
        // Each id is wrapped in a single-element list, and an empty string becomes null. For
        // example, projectId "p1" gives ["p1"], and an empty communityId gives null.
        val projectIds: List<String>? =
            sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId?.let {
                if (TextUtils.isEmpty(it)) {
                    null
                } else {
                    listOf(it)
                }
            }
        val communityIds = sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId?.let {
            if (TextUtils.isEmpty(it)) {
                null
            } else {
                listOf(it)
            }
        }
        // Every write goes through ?. on taskParam.value, so a null taskParam silently skips all
        // of these assignments.
        taskViewModel.taskParam.value?.projectIds = projectIds?.toMutableList()
        taskViewModel.taskParam.value?.communityIds = communityIds?.toMutableList()
        taskViewModel.taskParam.value?.taskNo = mEtTaskNo.textOrNull()
        taskViewModel.taskParam.value?.staffKeyWord = mEtInspectionPerson.textOrNull()
        taskViewModel.taskParam.value?.correctKeyWord = mEtCorrectPerson.textOrNull()
        // The start date gets appendTime(..., true) and the end date gets appendTime(..., false).
        // An empty field leaves startAt or endAt null.
        taskViewModel.taskParam.value?.startAt = mTvStartDate.textOrNull()?.let { appendTime(it, true) }
        taskViewModel.taskParam.value?.endAt = mTvEndDate.textOrNull()?.let { appendTime(it, false) }

        // lineValue and questionLineValue are not read from views here. They carry whatever the
        // dialog dismiss listeners last stored in taskViewModel.
        activityViewModel.taskParam.value?.projectIds = taskViewModel.taskParam.value?.projectIds
        activityViewModel.taskParam.value?.communityIds = taskViewModel.taskParam.value?.communityIds
        activityViewModel.taskParam.value?.taskNo = taskViewModel.taskParam.value?.taskNo
        activityViewModel.taskParam.value?.staffKeyWord = taskViewModel.taskParam.value?.staffKeyWord
        activityViewModel.taskParam.value?.correctKeyWord =
            taskViewModel.taskParam.value?.correctKeyWord
        activityViewModel.taskParam.value?.lineValue = taskViewModel.taskParam.value?.lineValue
        activityViewModel.taskParam.value?.questionLineValue =
            taskViewModel.taskParam.value?.questionLineValue
        activityViewModel.taskParam.value?.startAt = taskViewModel.taskParam.value?.startAt
        activityViewModel.taskParam.value?.endAt = taskViewModel.taskParam.value?.endAt
        onConfirmClickListener?.onClick(v)
    }

    private fun fillTaskNo() {
        taskViewModel.taskParam.value?.let {
            mEtTaskNo.setText(it.taskNo)
        }
    }

    /**
     * 订阅数据接口
     */
    override fun subscribe() {
        super.subscribe()
        // Fires on each dictionary emission and opens a dialog chosen by showingProblemLine, which
        // the click that requested the load has set.
        commonViewModel.dictionary.observe(this) {
            if (showingProblemLine) {
                showProblemLineDialog()
            } else {
                showLineDialog()
            }
        }
    }

    /**
     * 显示选择线路弹框
     */
    private fun showLineDialog() {
        // Nothing is shown if the dictionary or its SERVICE_QUALITY_LINE items are null.
        commonViewModel.dictionary.value?.let { appDictionary ->
            appDictionary.SERVICE_QUALITY_LINE?.items?.let {
                val mSelectItemList = it.map { item ->
                    item.toNameAndValueBean().apply {
                        // An item is pre-checked when its value equals questionLineValue, the same
                        // field this dialog's dismiss listener writes.
                        checkState =
                            TextUtils.equals(value,
                                taskViewModel.taskParam.value?.questionLineValue)
                    }
                }.toMutableList()
                // The selection list is shared with the dismiss listener, which reads the
                // checkState flags after the user edits them.
                SelectDialog2(
                    mSelectItemList,
                    true,
                    "输入核查条线",
                    getShowMPEventListener(mSelectItemList),
                    ""
                ).show(childFragmentManager)
            }
        }
    }

    /**
     * Uses the same SERVICE_QUALITY_LINE items, but pre-checks against and writes to lineValue and
     * fills mTvProblemLine.
     */
    private fun showProblemLineDialog() {
        commonViewModel.dictionary.value?.let { appDictionary ->
            appDictionary.SERVICE_QUALITY_LINE?.items?.let {
                val mSelectItemList = it.map { item ->
                    item.toNameAndValueBean().apply {
                        checkState =
                            TextUtils.equals(value, taskViewModel.taskParam.value?.lineValue)
                    }
                }.toMutableList()
                SelectDialog2(mSelectItemList,
                    true,
                    "输入核查条线",
                    getShowProblemMPEventListener(mSelectItemList),
                    "").show(childFragmentManager)
            }
        }
    }

    /**
     * 弹框关闭时取第一个选中项写入线路
     */
    private fun getShowMPEventListener(selectItemList: List<NameAndValueBean>): SelectDialog2.OnDismissListener {
        return object : SelectDialog2.OnDismissListener {

            override fun onDismiss() {
                // Only the first checked item is used. If nothing is checked, the text view is
                // cleared and questionLineValue is set to null, so dismissing with nothing
                // selected removes the filter.
                val mp = selectItemList.firstOrNull { it.checkState }
                if (mp != null) {
                    mTvLine.text = mp.name
                    taskViewModel.taskParam.value?.questionLineValue = mp.value
                } else {
                    mTvLine.text = ""
                    taskViewModel.taskParam.value?.questionLineValue = null
                }
            }
        }
    }

    private fun getShowProblemMPEventListener(selectItemList: List<NameAndValueBean>): SelectDialog2.OnDismissListener {
        return object : SelectDialog2.OnDismissListener {

            override fun onDismiss() {
                val mp = selectItemList.firstOrNull { it.checkState }
                if (mp != null) {
                    mTvProblemLine.text = mp.name
                    taskViewModel.taskParam.value?.lineValue = mp.value
                } else {
                    mTvProblemLine.text = ""
                    taskViewModel.taskParam.value?.lineValue = null
                }
            }
        }
    }

    /**
     * 显示选择时间弹框(开始时间)
     */
    private fun showStartDatePicker() {
        // Today's year, month and day are read from three separate Date instances.
        val year = DateUtils2.getYear(Date())
        val month = DateUtils2.getMonth(Date())
        val day = DateUtils2.getDay(Date())
        val selectDateText = mTvStartDate.textString()
        var defaultDateBean = YMDHMSBean(year, month, day)
        // Defaults to today. When the field has text that parses with DateUtils2.DATE_PATTERN, it
        // opens at that date instead, and a parse failure keeps today.
        if (!TextUtils.isEmpty(selectDateText)) {
            DateUtils2.parse(selectDateText, DateUtils2.DATE_PATTERN)?.run {
                defaultDateBean =
                    YMDHMSBean(DateUtils2.getYear(this), DateUtils2.getMonth(this), DateUtils2.getDay(this))
            }
        }
        // The picker range is built with yearOnFuture(-50) and yearOnFuture(50) around the current
        // year.
        val startDateBean =
            DateEntity.yearOnFuture(-50)
        val endDateBean = DateEntity.yearOnFuture(50)
        // Converts the default date into the entity the picker uses as its initial position.
        val firstBean = DatePickerHelper.toDatimeEntity(defaultDateBean).date
        DatePickerHelper.showDatePicker(requireActivity(),
            "开始日期",
            startDateBean,
            endDateBean,
            firstBean) { year, month, day ->
            onStartDatePicked(year, month, day)
        }
    }

    /**
     * 开始日期选择回调
     */
    private fun onStartDatePicked(year: String, month: String, day: String) {
        val endText = mTvEndDate.textString()
        val dateBean = YMDHMSBean(year.toInt(), month.toInt(), day.toInt())
        // Compares the formatted text with the end field as strings. The order is therefore only
        // correct if getYearMonthDay text and the stored end text share a fixed-width format.
        dateBean.getYearMonthDay().let {
            //结束时间已选择，且开始时间大于结束日期
            if (!TextUtils.isEmpty(endText) && it > endText) {
                showToastMessage("开始日期不能大于结束日期")
                return
            }
        }
        // Reached only when there is no end date or the start does not exceed it. A rejected pick
        // leaves the previous start text unchanged.
        mTvStartDate.text = dateBean.getYearMonthDay()
    }

    /**
     * 显示选择时间弹框(结束时间)
     */
    private fun showEndDatePicker() {
        val year = DateUtils2.getYear(Date())
        val month = DateUtils2.getMonth(Date())
        val day = DateUtils2.getDay(Date())
        val selectDateText = mTvEndDate.textString()
        var defaultDateBean = YMDHMSBean(year, month, day)
        // Applies the same today-or-parsed-text default as the start picker.
        if (!TextUtils.isEmpty(selectDateText)) {
            DateUtils2.parse(selectDateText, DateUtils2.DATE_PATTERN)?.run {
                defaultDateBean =
                    YMDHMSBean(DateUtils2.getYear(this), DateUtils2.getMonth(this), DateUtils2.getDay(this))
            }
        }
        val startDateBean =
            DateEntity.yearOnFuture(-50)
        val endDateBean = DateEntity.yearOnFuture(50)
        val firstBean = DatePickerHelper.toDatimeEntity(defaultDateBean).date
        DatePickerHelper.showDatePicker(requireActivity(),
            "结束日期",
            startDateBean,
            endDateBean,
            firstBean) { year, month, day ->
            onEndDatePicked(year, month, day)
        }
    }

    /**
     * 结束日期选择回调
     */
    private fun onEndDatePicked(year: String, month: String, day: String) {
        // The picker returns strings, and toInt would throw on non-numeric text.
        val dateBean = YMDHMSBean(year.toInt(), month.toInt(), day.toInt())
        val startText = mTvStartDate.textString()
        // Same string comparison as the start callback, with the bound reversed. A start date that
        // equals the end date is accepted.
        dateBean.getYearMonthDay().let {
            //开始时间已选择，且结束日期小于开始时间
            if (!TextUtils.isEmpty(startText) && it < startText) {
                showToastMessage("结束日期不能小于开始日期")
                return
            }
        }
        mTvEndDate.text = dateBean.getYearMonthDay()
    }

    /**
     * Copies only the project and community ids from the activity view model back into this
     * fragment's parameters. The other filter fields are not synced.
     */
    fun syncScopeIds() {
        taskViewModel.taskParam.value?.projectIds =
            activityViewModel.taskParam.value?.projectIds
        taskViewModel.taskParam.value?.communityIds =
            activityViewModel.taskParam.value?.communityIds
    }
}
