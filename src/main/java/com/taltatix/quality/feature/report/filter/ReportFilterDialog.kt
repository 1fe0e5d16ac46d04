/*
 * Shows a filter panel that edits a QualityTaskFinishedStatisticParam in place: a date range from
 * a picker activity, a check line from the shared dictionary and a project from the shared project
 * list. Clicks are routed through onClick. A chooser whose data is not loaded yet sets a flag and
 * asks CommonViewModel to load it, and the LiveData observers registered in subscribe open that
 * chooser once the data arrives. Confirming passes the same param object to the callback and
 * closes the dialog.
 */
package com.taltatix.quality.feature.report.filter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.StatsPanelBinding
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticParam
import com.taltatix.quality.feature.report.dialog.QualityChooseDateRangeActivity
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.ext.StatusBarUtil
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import java.util.Calendar

class ReportFilterDialog(
    private val singleDate: Boolean,
    private val param: QualityTaskFinishedStatisticParam,
    private val callback: OnConfirmListener?
) : BindingDialog<StatsPanelBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so loaded dictionary and project data are shared with other
     * screens and are not fetched again while cached.
     */
    private val commonViewModel: CommonViewModel by activityViewModels()

    // Set when a chooser was requested before its data had been loaded
    private var projectNeed = false
    private var lineNeed = false

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. The param is changed only when the result is OK and carries both date
     * extras.
     */
    @SuppressLint("SetTextI18n")
    private val dateRangeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (StatusBarUtil.isResultOk(result)) {
                result.data?.run {
                    if (hasExtra("key_start_date") &&
                        hasExtra("key_end_date")
                    ) {
                        val startDate = getStringExtra("key_start_date")
                        val endDate = getStringExtra("key_end_date")
                        param.startTime = startDate
                        param.endTime = endDate
                        refreshDateText()
                    }
                }
            }
        }

    /**
     * Used when the system recreates the dialog. It has no callback, so confirming after
     * recreation only dismisses.
     */
    constructor() : this(true, QualityTaskFinishedStatisticParam(), null)

    /**
     * The caller gets the same mutable param instance, which has already been changed by every
     * selection made in the dialog. Dismissing with state loss avoids a crash if the host state is
     * already saved.
     */
    private fun confirm() {
        callback?.onConfirm(param)
        dismissAllowingStateLoss()
    }


    private fun launchDateRangePicker() {
        dateRangeLauncher.launch(
            QualityChooseDateRangeActivity.createIntent(
                this@ReportFilterDialog,
                param.startTime, param.endTime
            )
        )
    }

    /**
     * Observers are attached before the first view refresh. An already-cached value is then
     * delivered while both flags are still false, so no chooser opens by itself.
     */
    private fun initData() {
        subscribe()
        refreshDateText()
        mViewBinding.bottomLeftText.text = param.localProjectName
        mViewBinding.topRightText.text = param.localLineName
    }

    @SuppressLint("SetTextI18n")
    private fun refreshDateText() {
        // A missing bound shows as empty; with both times null the text is " ~ ".
        mViewBinding.topLeftText.text = "${param.startTime ?: ""}" + " ~ " + "${param.endTime ?: ""}"
    }

    /**
     * Does nothing when the dictionary or its line items are absent. The current lineValue is
     * marked as checked.
     */
    private fun showLineChooser() {
        commonViewModel.dictionary.value?.SERVICE_QUALITY_LINE?.items?.map {
            it.toNameAndValueBean().apply {
                this.checkState = TextUtils.equals(this.value, param.lineValue)
            }
        }?.toMutableList()?.let { items ->
            SelectDialog2(
                items,
                true,
                "输入核查条线",
                object : SelectDialog2.OnDismissListener {
                    override fun onDismiss() {
                        // The first checked item wins. If nothing is checked, the line selection
                        // is cleared entirely.
                        items.firstOrNull { it.checkState }?.run {
                            mViewBinding.topRightText.text = this.name
                            param.lineValue = this.value
                            param.localLineName = this.name
                        } ?: run {
                            mViewBinding.topRightText.text = ""
                            param.lineValue = null
                            param.localLineName = null
                        }
                    }
                },
                ""
            ).show(childFragmentManager)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setDefaultDateRange() {
        // The start date is today as yyyy-MM-dd. The end date is the helper's result for an offset
        // of 6 from the same instant, so both bounds share one clock read.
        val now = Calendar.getInstance()
        val nowDate = DateFormatUtils.date2Str(now.time, "yyyy-MM-dd")
        val endDate =
            DateUtils2.getOffsetDayDateStr(
                "yyyy-MM-dd", 6, now.time
            )
        param.startTime = nowDate
        param.endTime = endDate
        refreshDateText()
    }

    /**
     * The dictionary argument is not used. The flag is cleared before the chooser opens, so later
     * dictionary updates do not reopen it.
     */
    private fun onDictionaryLoaded(data: AppDictionary?) {
        if (lineNeed) {
            lineNeed = false
            showLineChooser()
        }
    }

    /**
     * Clears the line and restores the default dates, but keeps the selected project.
     */
    private fun reset() {
        mViewBinding.topRightText.text = ""
        param.lineValue = null
        param.localLineName = null
        setDefaultDateRange()
    }

    private fun showChooseProjectDialog() {
        commonViewModel.projectList.value?.let {
            ProjectResultBean.map2NameAndValueList(
                it,
                if (TextUtils.isEmpty("")) null else listOf(""),
                false
            ).toMutableList()
        }?.let { list ->
            list.forEach {
                // Pre-checks the entry whose value equals the current projectId.
                it.checkState = TextUtils.equals(param.projectId, it.value)
            }
            SelectDialog2(
                list,
                true,
                "请输入项目名称",
                object : SelectDialog2.OnDismissListener {
                    override fun onDismiss() {
                        // Unlike the line chooser, dismissing with nothing checked leaves the
                        // previous project selection unchanged.
                        val bean = list.firstOrNull { it.checkState }
                        bean?.run {
                            mViewBinding.bottomLeftText.text = this.name
                            param.projectId = this.value
                            param.localProjectName = this.name
                        }
                    }
                },
                ""
            ).show(childFragmentManager)
        }
    }



    private fun subscribe() {
        commonViewModel.dictionary.observe(this) {
            onDictionaryLoaded(it)
        }
        // The chooser appears only if a click requested it while the list was still null.
        commonViewModel.projectList.observe(this) {
            if (projectNeed) {
                projectNeed = false
                showChooseProjectDialog()
            }
        }

    }

    override fun getLayoutRes(): Int {
        return LayoutIds.stats_panel
    }

    override fun bindView(v: View) {
        mViewBinding.let {
            it.bottomLeftText.setSafeClickListener(this)
            it.topRightText.setSafeClickListener(this)
            it.topLeftText.setSafeClickListener(this)
            it.bottomRightText.setSafeClickListener(this)
            it.titleText.setSafeClickListener(this)
            // When singleDate is true, leftLayout is hidden.
            it.leftLayout.visibility = if (singleDate) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        initData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            QualityIds.bottomLeftText -> {
                // A null value means the list has not loaded yet. The click is remembered so the
                // observer can finish it.
                if (commonViewModel.projectList.value == null) {
                    projectNeed = true
                    commonViewModel.getProjectList()
                } else {
                    showChooseProjectDialog()
                }
            }
            QualityIds.topRightText -> {
                // Handles the line chooser the same way as the project chooser above, using the
                // dictionary.
                if (commonViewModel.dictionary.value == null) {
                    lineNeed = true
                    commonViewModel.getDictionary()
                } else {
                    showLineChooser()
                }
            }
            QualityIds.topLeftText -> launchDateRangePicker()
            QualityIds.bottomRightText -> reset()
            QualityIds.statsTitleText -> confirm()
        }
    }

    /**
     * Receives the edited param when the user confirms.
     */
    interface OnConfirmListener {
        fun onConfirm(param: QualityTaskFinishedStatisticParam)
    }
}
