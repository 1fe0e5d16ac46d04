/*
 * Runs a filter dialog for quality tasks on top of the shared project/community filter. It adds a
 * check-line choice taken from the app dictionary and a start/end date range. The user's edits are
 * kept in `taskViewModel`, which is scoped to this dialog, and `reset` clears them there. Only
 * `confirm` copies the chosen ids, line value and dates into the activity-scoped
 * `activityViewModel` and then calls the confirm listener. Opening the line chooser can take two
 * steps: a tap first requests the dictionary, and the dictionary observer then opens the dialog.
 */
package com.taltatix.quality.feature.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.feature.QualityTaskViewModel
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.ext.textOrNull
import com.pelmeza.basecore.util.DateUtils2
import app.ui.helper.appendTime
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * `isInitProjectInfo` is not used directly; `initView` copies it into the parent's
 * `initProjectInfo` field.
 */
class TaskFilterDialogFragment(
    private val isInitProjectInfo: Boolean,
    private val confirmListener: View.OnClickListener?
) : ProjectCommunityFilterDialogFragment(
    true,
    0,
    confirmListener
) {

    /**
     * Holds the selection still being edited in this dialog. It is separate from the activity's
     * copy, so cancelling or resetting leaves the activity's query untouched.
     */
    private val taskViewModel: QualityTaskViewModel by viewModel()
    /**
     * Receives the dialog's selection only inside `confirm`; the reverse copy of ids happens only
     * through `syncIdsFromActivityViewModel`.
     */
    private val activityViewModel: QualityTaskViewModel by activityViewModels()

    private lateinit var lineText: TextView
    private lateinit var startDateText: TextView
    private lateinit var endDateText: TextView

    /**
     * Fragments must have a no-argument constructor for the system to recreate them. An instance
     * built this way has no confirm listener and starts with `isInitProjectInfo` false.
     */
    constructor() : this(false, null)

    override fun getLayoutId(): Int {
        return LayoutIds.dialog_task_filter
    }

    /**
     * 初始化界面控件的显示数据
     */
    override fun initView() {
        // Both flags are parent fields and are assigned before the parent's `initView` runs;
        // community initialisation is always turned off for this dialog.
        initProjectInfo = isInitProjectInfo
        needInitCommunity = false
        super.initView()

        mRootView?.run {
            lineText = this.findViewById(QualityIds.mTvLine)

            startDateText = this.findViewById(QualityIds.mTvStartDate)
            endDateText = this.findViewById(QualityIds.mTvEndDate)

            // The line row and both date texts send their clicks to this fragment's `onClick`.
            this.findViewById<View>(QualityIds.mClLine).setSafeClickListener(this@TaskFilterDialogFragment)

            this.findViewById<View>(QualityIds.mTvStartDate).setSafeClickListener(this@TaskFilterDialogFragment)
            this.findViewById<View>(QualityIds.mTvEndDate).setSafeClickListener(this@TaskFilterDialogFragment)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the value that `onSaveInstanceState` stored under "key_state", falling back to
        // false when it is absent.
        if (savedInstanceState != null) {
            initProjectInfo = savedInstanceState.getBoolean("key_state", false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        // The parent handles its own views first; the `when` below reacts only to this dialog's
        // three ids.
        super.onClick(v)
        when (v.id) {
            QualityIds.mClLine -> {
                // 核查条线
                if (commonViewModel.dictionary.value == null) {
                    commonViewModel.getDictionary()
                } else {
                    showLineDialog()
                }
            }
            QualityIds.mTvStartDate -> {
                // 开始时间
                showStartDatePicker()
            }
            QualityIds.mTvEndDate -> {
                // 结束时间
                showEndDatePicker()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("key_state", initProjectInfo)
    }

    /**
     * Copies only project and community ids. The line value and dates in `taskViewModel` stay as
     * they are.
     */
    fun syncIdsFromActivityViewModel() {
        taskViewModel.queryParam.value?.projectIds = activityViewModel.queryParam.value?.projectIds
        taskViewModel.queryParam.value?.communityIds = activityViewModel.queryParam.value?.communityIds
    }

    /**
     * The picker starts on today's date unless the start text parses with `DATE_PATTERN`, in which
     * case that date is preselected. Text that cannot be parsed quietly falls back to today.
     */
    private fun showStartDatePicker() {
        val nowYear = DateUtils2.getYear(Date())
        val nowMonth = DateUtils2.getMonth(Date())
        val nowDay = DateUtils2.getDay(Date())
        val startDate = startDateText.textOf()
        var start = YMDHMSBean(nowYear, nowMonth, nowDay)
        if (startDate.isNotEmpty()) {
            val date = DateUtils2.parse(startDate, DateUtils2.DATE_PATTERN)
            date?.let {
                start = YMDHMSBean(
                    year = DateUtils2.getYear(it),
                    month = DateUtils2.getMonth(it),
                    day = DateUtils2.getDay(it)
                )
            }
        }
        val selectDate = DatePickerHelper.toDatimeEntity(start).date
        DatePickerHelper.showDatePicker(
            requireActivity(),
            start = DateEntity.yearOnFuture(-50),
            end = DateEntity.yearOnFuture(50),
            selected = selectDate,
            title = "开始日期"
        ) { year, month, day ->
            onStartDatePicked(year, month, day)
        }
    }

    /**
     * The check compares strings, so it orders dates correctly only when both texts use the same
     * fixed-width format. A start equal to the end is accepted. A rejected pick shows a toast and
     * leaves the old text in place.
     */
    private fun onStartDatePicked(year: String, month: String, day: String) {
        val endDate = endDateText.textOf()
        val selectDate = YMDHMSBean(
            year = year.toInt(),
            month = month.toInt(),
            day = day.toInt()
        )
        val select = selectDate.getYearMonthDay()
        if (endDate.isNotEmpty() && select > endDate) {
            showToastMessage("开始日期不能大于结束日期")
            return
        }
        startDateText.text = select
    }

    /**
     * Mirrors `showStartDatePicker`, but reads and preselects from the end-date text.
     */
    private fun showEndDatePicker() {
        val nowYear = DateUtils2.getYear(Date())
        val nowMonth = DateUtils2.getMonth(Date())
        val nowDay = DateUtils2.getDay(Date())
        val endDate = endDateText.textOf()
        var end = YMDHMSBean(nowYear, nowMonth, nowDay)
        if (endDate.isNotEmpty()) {
            val date = DateUtils2.parse(endDate, DateUtils2.DATE_PATTERN)
            date?.let {
                end = YMDHMSBean(
                    year = DateUtils2.getYear(it),
                    month = DateUtils2.getMonth(it),
                    day = DateUtils2.getDay(it)
                )
            }
        }
        val selectDate = DatePickerHelper.toDatimeEntity(end).date
        DatePickerHelper.showDatePicker(
            requireActivity(),
            start = DateEntity.yearOnFuture(-50),
            end = DateEntity.yearOnFuture(50),
            selected = selectDate,
            title = "结束日期"
        ) { year, month, day ->
            onEndDatePicked(year, month, day)
        }
    }

    /**
     * Mirror of `onStartDatePicked`: it is a string comparison, an equal date is allowed, and a
     * rejected pick keeps the previous end text.
     */
    private fun onEndDatePicked(year: String, month: String, day: String) {
        val selectDate = YMDHMSBean(
            year = year.toInt(),
            month = month.toInt(),
            day = day.toInt()
        )
        val startDate = startDateText.textOf()
        val select = selectDate.getYearMonthDay()
        if (startDate.isNotEmpty() && select < startDate) {
            showToastMessage("结束日期不能小于开始日期")
            return
        }
        endDateText.text = select
    }

    /**
     * 核查条线选项
     */
    private fun showLineDialog() {
        // Nothing is shown if the dictionary, its line entry or the entry's items are null.
        val value = commonViewModel.dictionary.value
        val serviceQualityLine = value?.SERVICE_QUALITY_LINE
        serviceQualityLine?.items?.let { list ->
            val dataList = list.map {
                val nameAndValueBean = it.toNameAndValueBean()
                // Pre-checks the option whose value matches the current `lineValue`. If none
                // matches, nothing starts checked.
                nameAndValueBean.checkState = nameAndValueBean.value == taskViewModel.queryParam.value?.lineValue
                return@map nameAndValueBean
            }.toMutableList()

            SelectDialog2(
                dataList,
                true,
                "输入核查条线",
                object : SelectDialog2.OnDismissListener {
                    override fun onDismiss() {
                        // The first checked option wins. If none is checked, both the label and
                        // `lineValue` are cleared, so dismissing with nothing selected removes the
                        // line filter.
                        val firstOrNull = dataList.firstOrNull { it.checkState }
                        firstOrNull?.run {
                            lineText.text = this.name
                            taskViewModel.queryParam.value?.lineValue = this.value
                        } ?: run {
                            lineText.text = ""
                            taskViewModel.queryParam.value?.lineValue = null
                        }
                    }
                },
                ""
            ).show(childFragmentManager)
        }
    }

    override fun confirm(view: View) {
        // Called before the request body is read, so the ids below come from the shared view model
        // after this call.
        saveSelectProjectData()
        val projectId: String? = sharedViewModel.getProjectScopeTreeRequestBody.value?.projectId
        val communityId: String? = sharedViewModel.getProjectScopeTreeRequestBody.value?.communityId

        // A single id becomes a one-element list; a null or empty id sets the list to null, not to
        // an empty list.
        if (!projectId.isNullOrEmpty()) {
            taskViewModel.queryParam.value?.projectIds = mutableListOf(projectId)
        } else {
            taskViewModel.queryParam.value?.projectIds = null
        }

        if (!communityId.isNullOrEmpty()) {
            taskViewModel.queryParam.value?.communityIds = mutableListOf(communityId)
        } else {
            taskViewModel.queryParam.value?.communityIds = null
        }
        // Empty date texts become null through `textOrNull`. The boolean tells `appendTime`
        // whether it is building the start or the end bound.
        taskViewModel.queryParam.value?.startAt = appendTime(startDateText.textOrNull(), true)
        taskViewModel.queryParam.value?.endAt = appendTime(endDateText.textOrNull(), false)

        // All five filter fields are copied to the activity before the listener runs, so the
        // listener already sees the new query.
        activityViewModel.queryParam.value?.projectIds = taskViewModel.queryParam.value?.projectIds
        activityViewModel.queryParam.value?.communityIds = taskViewModel.queryParam.value?.communityIds

        activityViewModel.queryParam.value?.lineValue = taskViewModel.queryParam.value?.lineValue
        activityViewModel.queryParam.value?.startAt = taskViewModel.queryParam.value?.startAt
        activityViewModel.queryParam.value?.endAt = taskViewModel.queryParam.value?.endAt
        confirmListener?.onClick(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        super.reset()
        // Only the dialog's own query and labels are cleared; the activity's query keeps its old
        // values until the next confirm.
        taskViewModel.queryParam.value?.reset()
        lineText.text = ""
        startDateText.text = ""
        endDateText.text = ""

    }

    override fun subscribe() {
        super.subscribe()
        // Every dictionary emission while this dialog's lifecycle is active opens the line dialog,
        // not just the one that follows a request from `onClick`.
        commonViewModel.dictionary.observe(this) { onDictionaryChanged(it) }
    }

    /**
     * The parameter is ignored; `showLineDialog` reads the current value from the view model
     * itself.
     */
    private fun onDictionaryChanged(dictionaryBean: AppDictionary?) {
        showLineDialog()
    }

}
