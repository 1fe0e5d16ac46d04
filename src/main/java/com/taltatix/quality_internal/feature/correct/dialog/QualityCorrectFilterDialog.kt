/*
 * Filters the rectification task list through a dialog that writes its inputs into the taskParam
 * of an activity-scoped CorrectViewModel. initView binds the views and restores only the task
 * number. Clicks open either the inspection-line selector or one of two date pickers. The line
 * selector may first need a dictionary fetch, which it waits for through the dictionaryRequested
 * flag and the dictionary observer. confirm copies the project and community scope and every
 * trimmed field into taskParam before calling the listener, while reset clears both taskParam and
 * the views.
 */
package com.taltatix.quality_internal.feature.correct.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.feature.correct.CorrectViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.ext.trimmedText
import com.pelmeza.basecore.util.DateUtils2
import app.ui.helper.appendTime
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import java.util.Date

/**
 * 整改任务过滤弹窗
 */
class QualityCorrectFilterDialog(
    private val onConfirmClickListener: View.OnClickListener? = null
) : ProjectCommunityFilterDialogFragment(true, 0, onConfirmClickListener) {

    /**
     * The ViewModel is scoped to the host activity, so this dialog edits the same taskParam
     * instance that the activity reads, and the values outlive the dialog itself.
     */
    private val taskViewModel: CorrectViewModel by viewModels({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

    private lateinit var lineText: TextView
    private lateinit var planNameEdit: EditText
    private lateinit var taskNoEdit: EditText
    private lateinit var inspectionPersonEdit: EditText
    private lateinit var correctPersonEdit: EditText
    private lateinit var startDateText: TextView
    private lateinit var endDateText: TextView

    /**
     * Set only when a click on the line row finds no dictionary. It is cleared by
     * onDictionaryChanged, which then opens the line dialog once.
     */
    private var dictionaryRequested = false

    override fun getLayoutId(): Int {
        return R.layout.qi_corrrect_filter_dialog;
    }

    override fun initView() {
        super.initView()
        needInitCommunity = false
        mRootView?.run {
            planNameEdit = findViewById(R.id.mEtPlanName)
            lineText = findViewById(R.id.mTvLine)
            taskNoEdit = findViewById(R.id.mEtTaskNo)
            inspectionPersonEdit = findViewById(R.id.mEtInspectionPerson)
            correctPersonEdit = findViewById(R.id.mEtCorrectPerson)
            startDateText = findViewById(R.id.mTvStartDate)
            endDateText = findViewById(R.id.mTvEndDate)
            findViewById<View>(R.id.mClLine).setSafeClickListener(this@QualityCorrectFilterDialog)
            startDateText.setSafeClickListener(this@QualityCorrectFilterDialog)
            endDateText.setSafeClickListener(this@QualityCorrectFilterDialog)
            // Only the task number is restored from taskParam here. The plan name, people, line
            // and date views are not filled from it.
            taskNoEdit.setText(taskViewModel.taskParam.value?.taskNo)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.mClLine->{
                // With no dictionary loaded yet, this branch starts the fetch and returns without
                // a dialog. The selector opens later, from the observer in subscribe, once the
                // data arrives.
                if (commonViewModel.dictionary.value == null) {
                    dictionaryRequested = true
                    commonViewModel.getDictionary()
                    return
                }
                showLineDialog()
            }
            R.id.mTvStartDate->{
                showStartDatePicker()
            }
            R.id.mTvEndDate->{
                showEndDatePicker()
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        super.reset()
        // taskParam is reset first and every view is then blanked, so the visible filter and the
        // stored parameters agree. This includes the line text, whose value lives in lineValue.
        taskViewModel.taskParam.value?.reset()
        planNameEdit.setText("")
        lineText.setText("")
        taskNoEdit.setText("")
        inspectionPersonEdit.setText("")
        correctPersonEdit.setText("")
        startDateText.setText("")
        endDateText.setText("")
    }

    override fun confirm(v: View) {
        // The sharedViewModel scope body is read right after this call.
        saveSelectProjectData()
        val projectId: List<String>?
        val communityId: List<String>?
        sharedViewModel.getProjectScopeTreeRequestBody.value.let {
            // An empty or null id becomes a null list, meaning no filter, and any other id becomes
            // a one-element list. For example, a projectId of "p1" gives ["p1"].
            projectId = if (TextUtils.isEmpty(it?.projectId)) null else listOf(it?.projectId ?: "")
            communityId = if (TextUtils.isEmpty(it?.communityId)) null else listOf(it?.communityId ?: "")
        }

        taskViewModel.taskParam.value?.run {
            planName = trimmedText(planNameEdit)
            this.projectIds = projectId?.toMutableList()
            this.communityIds = communityId?.toMutableList()
            taskNo = trimmedText(taskNoEdit)
            staffKeyWord = trimmedText(inspectionPersonEdit)
            correctKeyWord = trimmedText(correctPersonEdit)
            val start = trimmedText(startDateText)
            // A missing start date leaves endStartAt null. Otherwise the day text goes through
            // appendTime with isStart = true, and endEndAt below uses isStart = false for the
            // upper bound.
            endStartAt = if (start == null) null else appendTime(start, isStart = true)
            val end = trimmedText(endDateText)
            endEndAt = if (end == null) null else appendTime(end, isStart = false)
        }
        // The listener runs only after taskParam has been fully written, so it sees the new filter
        // values.
        onConfirmClickListener?.onClick(v)
    }

    override fun subscribe() {
        super.subscribe()
        commonViewModel.dictionary.observe(this) {
            // Only the emission requested from onClick opens the line dialog, not a cached
            // dictionary delivered on subscribe.
            onDictionaryChanged(it)
        }
    }

    private fun showStartDatePicker() {
        val nowYear = DateUtils2.getYear(Date())
        val nowMonth = DateUtils2.getMonth(Date())
        val nowDay = DateUtils2.getDay(Date())
        var defaultDate: YMDHMSBean?
        val date = startDateText.textOf()
        // The picker opens on the date already in the field if that text parses with DATE_PATTERN.
        // Otherwise, when the field is empty or unparsable, it opens on today.
        if (TextUtils.isEmpty(date)) {
            defaultDate = YMDHMSBean(nowYear, nowMonth, nowDay)
        } else {
            val dateTime = DateUtils2.parse(date, DateUtils2.DATE_PATTERN)
            if (dateTime == null) {
                defaultDate = YMDHMSBean(nowYear, nowMonth, nowDay)
            } else {
                defaultDate = YMDHMSBean(DateUtils2.getYear(dateTime), DateUtils2.getMonth(dateTime), DateUtils2.getDay(dateTime))
            }
        }
        val defaultDateEntity: DateEntity = DatePickerHelper.toDatimeEntity(defaultDate).date
        // The selectable range spans from 50 years back to 50 years ahead, as given by
        // yearOnFuture.
        val startEntity: DateEntity = DateEntity.yearOnFuture(-50)
        val endEntity: DateEntity = DateEntity.yearOnFuture(50)
        DatePickerHelper.showDatePicker(
            requireActivity(),
            "开始日期",
            startEntity,
            endEntity,
            defaultDateEntity
        ) { year, month, day ->
            val selectEndDateString = endDateText.textOf()
            val targetDate = YMDHMSBean(year.toInt(), month.toInt(), day.toInt())
            //日期
            val date = targetDate.getYearMonthDay()
            // The check compares the day strings as text, which matches date order because both
            // come from getYearMonthDay in the same form. A start later than the chosen end shows
            // a toast and keeps the old text, while an equal day is accepted.
            if (!TextUtils.isEmpty(selectEndDateString) && date.compareTo(selectEndDateString) > 0) {
                showToastMessage("开始日期不能大于结束日期")
            } else {
                startDateText.text = targetDate.getYearMonthDay()
            }
        }
    }

    /**
     * This mirrors showStartDatePicker for the end field, with the same default-date rules and the
     * same 50-year range.
     */
    private fun showEndDatePicker() {
        val nowYear = DateUtils2.getYear(Date())
        val nowMonth = DateUtils2.getMonth(Date())
        val nowDay = DateUtils2.getDay(Date())
        var defaultDate: YMDHMSBean?
        val date = endDateText.textOf()
        if (TextUtils.isEmpty(date)) {
            defaultDate = YMDHMSBean(nowYear, nowMonth, nowDay)
        } else {
            val dateTime = DateUtils2.parse(date, DateUtils2.DATE_PATTERN)
            if (dateTime == null) {
                defaultDate = YMDHMSBean(nowYear, nowMonth, nowDay)
            } else {
                defaultDate = YMDHMSBean(DateUtils2.getYear(dateTime), DateUtils2.getMonth(dateTime), DateUtils2.getDay(dateTime))
            }
        }
        val defaultDateEntity: DateEntity = DatePickerHelper.toDatimeEntity(defaultDate).date
        val startEntity: DateEntity = DateEntity.yearOnFuture(-50)
        val endEntity: DateEntity = DateEntity.yearOnFuture(50)
        DatePickerHelper.showDatePicker(
            requireActivity(),
            "结束日期",
            startEntity,
            endEntity,
            defaultDateEntity
        ) { year, month, day ->
            val selectStartDateString = startDateText.textOf()
            val targetDate = YMDHMSBean(year.toInt(), month.toInt(), day.toInt())
            //日期
            val date = targetDate.getYearMonthDay()
            // An end earlier than the chosen start is rejected with a toast, while an equal day is
            // accepted. An empty start field skips the check.
            if (!TextUtils.isEmpty(selectStartDateString) && date.compareTo(selectStartDateString) < 0) {
                showToastMessage("结束日期不能小于开始日期")
            } else {
                endDateText.text = targetDate.getYearMonthDay()
            }
        }
    }


    /**
     * The dictionary value passed in is not used here, because showLineDialog reads
     * commonViewModel again. Clearing the flag before opening means later dictionary emissions
     * will not reopen the dialog.
     */
    private fun onDictionaryChanged(it: AppDictionary) {
        if (!dictionaryRequested) return
        dictionaryRequested = false
        showLineDialog()
    }

    private fun showLineDialog() {
        // If the dictionary or its SERVICE_QUALITY_LINE items are absent, nothing is shown and the
        // current line stays unchanged.
        val lineOptions = commonViewModel.dictionary.value?.SERVICE_QUALITY_LINE?.items ?: return
        val nameAndValueBeans = ArrayList<NameAndValueBean>()
        lineOptions.forEach {
            val nameAndValueBean = it.toNameAndValueBean()
            // The option whose value equals the stored lineValue starts checked. When lineValue is
            // null, no option is checked.
            nameAndValueBean.checkState = TextUtils.equals(nameAndValueBean.value, taskViewModel.taskParam.value?.lineValue)
            nameAndValueBeans.add(nameAndValueBean)
        }
        val list = nameAndValueBeans.toMutableList()
        SelectDialog2(list, true, "输入核查条线", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                var bean: NameAndValueBean? = null
                // The first checked entry in list decides the result on dismiss. If none is
                // checked, both the shown text and lineValue are cleared.
                for (namAndValueBean in list) {
                    if (namAndValueBean.checkState) {
                        bean = namAndValueBean
                        break
                    }
                }
                if (bean == null) {
                    lineText.text = ""
                    taskViewModel.taskParam.value?.lineValue = null
                } else {
                    lineText.text = bean.name
                    taskViewModel.taskParam.value?.lineValue = bean.value
                }
            }
        }, "").show(childFragmentManager)
    }
}
