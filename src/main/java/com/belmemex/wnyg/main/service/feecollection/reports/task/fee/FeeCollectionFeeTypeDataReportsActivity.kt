/*
 * Draws a pie chart and a detail list of fee amounts split by reason category for one task level,
 * and opens the reason screen when a slice is tapped. initData starts a load through the shared
 * view model, and subscribe observes its pieTaskLevelReasonCategoryData result to fill the list.
 * buildPieEntries, getColors and getPieLabel read that same current value to draw the chart. The
 * base class's reportRequest is the state every step shares: its style and scopeLevel choose what
 * is loaded, and a slice tap writes the chosen category into it.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.task.fee

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.task.FeeCollectionTaskLevelViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.task.reason.FeeCollectionFeeOwingReasonDataReportsActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight

class FeeCollectionFeeTypeDataReportsActivity : FeeCollectionBaseActivity() {

    /**
     * Starts the screen with the request under "key_bean", the same extra key the reason screen's
     * launcher uses.
     */
    companion object Launcher {
        fun launch(act: Activity, param: FeeCollectionReportRequest) {
            val intent = Intent(act, FeeCollectionFeeTypeDataReportsActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    /**
     * Resolved through Koin on first access; NONE skips synchronization, which holds while every
     * access comes from the main thread, as lifecycle callbacks do.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = FeeCollectionTaskLevelViewModel::class)
    }
    private val taskLevelViewModel: FeeCollectionTaskLevelViewModel
        get() = viewModelLazy.value

    override val viewModel: FeeCollectionTaskLevelViewModel get() {
        return taskLevelViewModel
    }

    private lateinit var dataListAdapter: FeeTypeDataAdapter

    override fun initData() {
        super.initData()
        loadChartData()
    }

    override fun onGroupSelected(group: NameAndValueBean) {
        // Reloads only when the style really changes, so tapping the group that is already
        // selected sends no new request.
        if (!TextUtils.equals(reportRequest.style, group.value)) {
            reportRequest.style = group.value
            loadChartData()
        }
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "欠费类型数据"
        headerBinding.tvLevelName.apply {
            visibility = View.VISIBLE
            text = reportRequest.levelName
        }
        setPageLevel(2)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        dataListAdapter = FeeTypeDataAdapter()
        return dataListAdapter
    }

    override fun subscribe() {
        super.subscribe()
        taskLevelViewModel.apply {
            pieTaskLevelReasonCategoryData.observe(this@FeeCollectionFeeTypeDataReportsActivity) { bean ->
                bean?.let {
                    updateDetailList(it)
                }
            }
        }
    }

    /**
     * Runs for each non-null emission. finishLoading comes first so loading ends even on an empty
     * result. A null or empty detail list hides the list and sets an empty one, so rows from a
     * previous style do not remain.
     */
    private fun updateDetailList(bean: FeeCollectionTaskReportTaskLevelReasonCategoryBean) {
        finishLoading()
        val emptyData = bean.reasonCategoryDetails.isNullOrEmpty()
        showDataList(!emptyData)
        if (!emptyData) {
            // In personal mode, rows with a blank name take the signed-in staff name; the beans
            // are edited in place on the observed value.
            if (reportRequest.isPersonal) {
                val toStaffName = Settings.Account.staffName
                bean.reasonCategoryDetails?.forEach {
                    if (TextUtils.isEmpty(it.name)) {
                        it.name = toStaffName
                    }
                }
            }
            dataListAdapter.setList(bean.reasonCategoryDetails)
        } else dataListAdapter.setList(mutableListOf())
    }

    /**
     * Each slice is sized by getRate on the item's fee, and items with a rate of zero or less are
     * skipped. The item is attached as entry data so onValueSelected and getPieLabel can read it
     * back.
     */
    override fun buildPieEntries(): List<PieEntry> {
        val entries = arrayListOf<PieEntry>()
        taskLevelViewModel.pieTaskLevelReasonCategoryData.value?.let { bean ->
            if (bean.hasData()) {
                bean.pieChartDatas?.forEach { data ->
                    val value = bean.getRate(data.fee)
                    if (value > 0f) {
                        entries.add(
                            PieEntry(
                                value,
                                "${MoneyFormatter.formatMoney(data.fee)}元(${
                                    MoneyFormatter.formatRate(value)
                                }%)",
                                data
                            )
                        )
                    }
                }
            }
        }
        return entries
    }

    override fun getColors(): List<Int> {
        val colors = arrayListOf<Int>()
        // 不够用，循环作色
        val borderColors = MoneyFormatter.getPieColors()

        // Applies the same hasData check and value > 0 filter as buildPieEntries, so there is one
        // color per slice. The palette index is the item's position in the full list and wraps
        // around: with 5 colors, index 6 takes color 1 even if earlier items were skipped.
        taskLevelViewModel.pieTaskLevelReasonCategoryData.value?.let { bean ->
            if (bean.hasData()) {
                bean.pieChartDatas?.forEachIndexed { index, data ->
                    val value = bean.getRate(data.fee)
                    if (value > 0f) {
                        colors.add(ColorUtils.getColor(this, borderColors[index % borderColors.size]))
                    }
                }
                // Detail rows are colored by their own index, apart from the pie filter.
                bean.reasonCategoryDetails?.forEachIndexed { index, data ->
                    data.bgColor = borderColors[index % borderColors.size]
                }
            }
        }
        return colors
    }

    override fun getTitleText(): String = "欠费类型\n分布"

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val data = (e?.data as? FeeCollectionTaskReportTaskLevelReasonCategoryBean.PieChartData) ?: return
        val categoryId = data.reasonCategoryId
        // Taps without PieChartData or with a blank category id do nothing. Otherwise the category
        // id and name are written into this screen's own request before launching, so they stay
        // set on it afterwards.
        if (!TextUtils.isEmpty(categoryId)) {
            reportRequest.categoryId = categoryId
            reportRequest.levelName2 = data.reasonCategoryName ?: ""
            FeeCollectionFeeOwingReasonDataReportsActivity.launch(this, reportRequest)
        }
    }

    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        val data = entry?.data
        if (data is FeeCollectionTaskReportTaskLevelReasonCategoryBean.PieChartData) {
            // Unnamed categories get a fallback label; any other entry data gets an empty label.
            return data.reasonCategoryName ?: "暂无分类"
        }
        return ""
    }

    private fun loadChartData() {
        // Scope level 5 loads through the staff variant and every other level through the
        // task-level one; a null taskLevelId is sent as an empty string.
        if (reportRequest.scopeLevel == 5) {
            taskLevelViewModel.loadStaffReasonCategoryData(reportRequest.taskLevelId ?: "", reportRequest)
        } else {
            taskLevelViewModel.loadTaskLevelReasonCategoryData(reportRequest.taskLevelId ?: "", reportRequest)
        }
    }
}
