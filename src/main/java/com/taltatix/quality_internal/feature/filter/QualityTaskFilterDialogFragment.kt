/*
 * Provides a filter dialog that builds on ProjectCommunityFilterDialogFragment and adds three
 * inputs: an inspection line picked from a dictionary, and a start and an end date. Each choice is
 * written straight into the parameter object held by the activity-scoped
 * QualityInternalTaskViewModel's param LiveData. The object is changed in place and no new value
 * is set. A line click with no cached dictionary sets dictionaryRequested and requests the
 * dictionary. The observer registered in subscribe then opens the picker. On confirm, the project
 * and community are copied from sharedViewModel into the same object, and the caller's listener
 * runs last.
 */
package com.taltatix.quality_internal.feature.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.feature.QualityInternalTaskViewModel
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.DateUtils2
import app.ui.helper.appendTime
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import java.util.Date

/**
 * Description: 品质内审——任务列表——筛选
 */
class QualityTaskFilterDialogFragment : ProjectCommunityFilterDialogFragment {

    /**
     *这个参数代表点击筛选时，是否联动更新项目会抛框状态
     * true：联动，更新
     * false：不联动，不更新
     */
    private val isInitProjectInfo: Boolean


    /**
     * 点击确定的回调监听器
     */
    private val confirmClickListener: View.OnClickListener?

    private val taskParamViewModel by activityViewModels<QualityInternalTaskViewModel>()

    /**
     * 巡检条线
     */
    private lateinit var lineTextView: TextView

    /**
     * 自定义任务起始时间
     */
    private lateinit var startDateView: TextView

    /**
     * 自定义任务结束时间
     */
    private lateinit var endDateView: TextView

    /**
     * 点击条线时请求了字典，字典到达后才弹出选择框
     */
    private var dictionaryRequested = false

    /**
     * 构造器
     */
    constructor(isInitProjectInfo: Boolean, onConfirmClickListener: View.OnClickListener?) : super(
            true,
            0,
            onConfirmClickListener
    ) {
        // The flag is kept here and copied into the inherited initProjectInfo only when initView
        // runs, not at construction.
        this.isInitProjectInfo = isInitProjectInfo
        this.confirmClickListener = onConfirmClickListener
    }

    /**
     * With the no-arg constructor the flag is false and there is no confirm listener, so confirm
     * updates the parameters but notifies nobody.
     */
    constructor() : this(false, null)

    override fun getLayoutId(): Int {
        return R.layout.dialog_quality_task_filter
    }

    override fun initView() {
        // Both inherited flags are assigned before super.initView() so that they are already in
        // place when the base setup runs.
        initProjectInfo = isInitProjectInfo
        needInitCommunity = false

        super.initView()

        // If mRootView is null, the three lateinit views stay unset, and a later reset or date
        // pick that touches them throws.
        mRootView?.let {
            lineTextView = it.findViewById(R.id.mTvLine)
            startDateView = it.findViewById(R.id.mTvStartDate)
            endDateView = it.findViewById(R.id.mTvEndDate)

            //巡检条线
            it.findViewById<View>(R.id.mClLine).setSafeClickListener(this)
            //自定义任务开始日期
            it.findViewById<View>(R.id.mTvStartDate).setSafeClickListener(this)
            //自定义任务结束日期
            it.findViewById<View>(R.id.mTvEndDate).setSafeClickListener(this)

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A saved bundle overrides the constructor value with the flag stored in
        // onSaveInstanceState; a missing key reads as false.
        if (savedInstanceState != null) {
            initProjectInfo = savedInstanceState.getBoolean(KEY_STATE, false)
        }
    }

    /**
     * 点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        // The base class handles its own views first; ids it owns fall to the empty else branch
        // here.
        super.onClick(v)
        when (v.id) {
            //点击了巡检条线
            R.id.mClLine -> {

                // A loaded dictionary opens the picker at once; otherwise opening waits on the
                // observer, which reacts only while dictionaryRequested is true.
                commonViewModel.run {
                    //字典未加载时先请求字典，加载完成后由监听弹出选择框
                    if (dictionary.value == null) {
                        // The observer registered in subscribe opens the picker once the
                        // dictionary requested here arrives; a cached dictionary delivered on
                        // subscribe opens nothing.
                        dictionaryRequested = true
                        getDictionary()
                    } else {
                        showLinePicker()
                    }
                }
            }
            //点击了起始日期
            R.id.mTvStartDate -> {

                showStartDatePicker()
            }
            //点击了结束日期
            R.id.mTvEndDate -> {

                showEndDatePicker()
            }

            else -> {}
        }
    }

    /**
     * The observer is bound to this fragment's lifecycle, so it stops delivering after the dialog
     * is destroyed.
     */
    override fun subscribe() {
        super.subscribe()
        //监听字典
        commonViewModel.dictionary.observe(this) { onDictionaryChanged(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //保存当前状态
        outState.putBoolean(KEY_STATE, initProjectInfo)
    }

    /**
     * 重置
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        super.reset()

        // The shared parameter object is reset in place, so every holder of the same LiveData sees
        // the cleared values.
        taskParamViewModel.getParamLiveData().value?.reset()

        lineTextView.text = ""
        startDateView.text = ""
        endDateView.text = ""

    }

    override fun confirm(v: View) {
        // saveSelectProjectData runs before the request body is read, so the read sees the
        // selection just made in this dialog.
        saveSelectProjectData()

        val getProjectScopeTreeRequestBody =
                sharedViewModel.getProjectScopeTreeRequestBody.value

        // When the body is null, projectIds and communityIds keep whatever values they had before.
        if (getProjectScopeTreeRequestBody != null) {
            if (!TextUtils.isEmpty(getProjectScopeTreeRequestBody.projectId)) {
                // A projectId "p1" becomes listOf("p1"), and an empty or null id clears the list
                // to null; the ?: "" fallback is never reached because the emptiness check comes
                // first.
                taskParamViewModel.getParamLiveData().value?.projectIds =
                        listOf(getProjectScopeTreeRequestBody.projectId ?: "")
            } else {
                taskParamViewModel.getParamLiveData().value?.projectIds =
                        null
            }


            if (!TextUtils.isEmpty(getProjectScopeTreeRequestBody.communityId)) {
                taskParamViewModel.getParamLiveData().value?.communityIds =
                        listOf(getProjectScopeTreeRequestBody.communityId ?: "")
            } else {
                taskParamViewModel.getParamLiveData().value?.communityIds =
                        null
            }
        }


        // The listener runs after all parameter fields are updated, so it reads the final filter.
        confirmClickListener?.onClick(v)
    }


    /**
     * 字典数据变化
     */
    private fun onDictionaryChanged(dictionary: AppDictionary?) {
        // The flag is cleared before the picker opens, so later dictionary emissions do not open
        // it again unless another click requests one.
        if (!dictionaryRequested) return
        dictionaryRequested = false
        showLinePicker()
    }

    /**
     * 选择条线
     */
    private fun showLinePicker() {
        // Any missing level (dictionary, SERVICE_QUALITY_LINE or its items) ends the method with
        // no dialog and no message.
        val dictionary = commonViewModel.dictionary.value ?: return
        val serviceQualityLine = dictionary.SERVICE_QUALITY_LINE ?: return
        val items = serviceQualityLine.items ?: return

        val dataList = items.map {
            val toNameAndValueBean = it.toNameAndValueBean()
            // Each item is pre-checked when its value equals the current lineValue, so the earlier
            // choice shows as selected.
            toNameAndValueBean.checkState = TextUtils.equals(toNameAndValueBean.value,
                                                             taskParamViewModel.getParamLiveData().value?.lineValue)
            toNameAndValueBean
        }.toMutableList()

        val selectDialog =
                SelectDialog2(dataList, true, "输入核查条线", object : SelectDialog2.OnDismissListener {
                    override fun onDismiss() {
                        // After dismissal, the first bean in dataList with checkState set is taken
                        // as the choice; if none is checked, both the label and lineValue are
                        // cleared.
                        val selectBeans = dataList.firstOrNull { it.checkState }

                        if (selectBeans != null) {
                            lineTextView.text = selectBeans.name
                            taskParamViewModel.getParamLiveData().value?.lineValue =
                                    selectBeans.value
                        } else {
                            lineTextView.text = ""
                            taskParamViewModel.getParamLiveData().value?.lineValue = null
                        }

                    }
                }, "")

        selectDialog.show(childFragmentManager)
    }

    /**
     * 选择结束日期事件
     */
    private fun showEndDatePicker() {
        val currentYear = DateUtils2.getYear(Date())
        val currentMonth = DateUtils2.getMonth(Date())
        val currentDay = DateUtils2.getDay(Date())

        // The picker starts on the date already shown when it parses with DATE_PATTERN; an empty
        // or unparseable text starts it on today.
        val endDate = endDateView.textString()
        val currentBean =
                if (TextUtils.isEmpty(endDate)) YMDHMSBean(currentYear, currentMonth, currentDay) else {

                    val parse = DateUtils2.parse(endDate, DateUtils2.DATE_PATTERN)
                    if (parse == null) YMDHMSBean(currentYear, currentMonth, currentDay) else YMDHMSBean(
                            DateUtils2.getYear(parse),
                            DateUtils2.getMonth(parse),
                            DateUtils2.getDay(parse)
                    )
                }

        val selectedEntity = DatePickerHelper.toDatimeEntity(currentBean).date

        // The selectable range is given by DateEntity.yearOnFuture(-50) and yearOnFuture(50); the
        // start picker uses the same bounds.
        val startDateEntity = DateEntity.yearOnFuture(-50)
        val endDateEntity = DateEntity.yearOnFuture(50)
        DatePickerHelper.showDatePicker(requireActivity(), "结束日期", startDateEntity, endDateEntity,
                                        selectedEntity) { year, month, day ->

            onEndDateSelected(year, month, day)
        }
    }

    /**
     * 结束时间选择了
     */
    private fun onEndDateSelected(year: String, month: String, day: String) {

        // The picker hands back strings; toInt throws if any of them is not a plain integer.
        val endDateBean = YMDHMSBean(year.toInt(), month.toInt(), day.toInt())

        val startDate = startDateView.textString()
        val endDate = endDateBean.getYearMonthDay()

        // The dates are compared as strings, so the order is right only while both texts have the
        // fixed form getYearMonthDay writes. An equal start and end is accepted, and a rejected
        // end leaves the view and parameters unchanged.
        if (!TextUtils.isEmpty(startDate) && endDate < startDate) {
            showToastMessage("结束日期不能小于开始日期")
            return
        }
        // The view text is set first, and deadlineEndAt is built from that text with appendTime's
        // flag set to false; the start date passes true.
        endDateView.text = endDateBean.getYearMonthDay()

        taskParamViewModel.getParamLiveData().value?.deadlineEndAt =
                appendTime(endDateView.text.toString(), false)

    }


    /**
     * 选择开始日期事件
     */
    private fun showStartDatePicker() {

        val currentYear = DateUtils2.getYear(Date())
        val currentMonth = DateUtils2.getMonth(Date())
        val currentDay = DateUtils2.getDay(Date())

        val startDate = startDateView.textString()

        val currentBean =
                if (TextUtils.isEmpty(startDate)) YMDHMSBean(
                        currentYear, currentMonth, currentDay
                ) else {

                    val parse = DateUtils2.parse(startDate, DateUtils2.DATE_PATTERN)
                    if (parse == null) YMDHMSBean(currentYear, currentMonth, currentDay) else YMDHMSBean(
                            DateUtils2.getYear(parse),
                            DateUtils2.getMonth(parse),
                            DateUtils2.getDay(parse)
                    )
                }

        val selectedEntity = DatePickerHelper.toDatimeEntity(currentBean).date

        val startDateEntity = DateEntity.yearOnFuture(-50)
        val endDateEntity = DateEntity.yearOnFuture(50)
        DatePickerHelper.showDatePicker(requireActivity(), "开始日期", startDateEntity, endDateEntity,
                                        selectedEntity) { year, month, day ->

            onStartDateSelected(year, month, day)
        }

    }

    /**
     * 开始时间选择了
     */
    private fun onStartDateSelected(year: String, month: String, day: String) {

        // This mirrors the end-date check: a start later than a non-empty end is rejected with a
        // toast, and an equal date passes.
        val endDate = endDateView.textString()
        val startDateBean = YMDHMSBean(year.toInt(), month.toInt(), day.toInt())

        val startDate = startDateBean.getYearMonthDay()
        if (!TextUtils.isEmpty(endDate) && startDate > endDate) {
            showToastMessage("开始日期不能大于结束日期")
            return
        }
        startDateView.text = startDateBean.getYearMonthDay()

        // deadlineStartAt is only set after the range check passes, so a rejected pick keeps the
        // previous start.
        taskParamViewModel.getParamLiveData().value?.deadlineStartAt =
                appendTime(startDateView.text.toString(), true)
    }

    companion object {
        /**
         * This bundle key carries initProjectInfo between onSaveInstanceState and
         * onActivityCreated.
         */
        private const val KEY_STATE = "key_state"
    }
}
