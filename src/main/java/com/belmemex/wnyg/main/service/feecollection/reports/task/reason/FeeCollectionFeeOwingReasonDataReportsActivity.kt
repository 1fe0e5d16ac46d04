/*
 * Draws a pie chart and a detail list of house counts split by owing reason for one reason
 * category of a task level; it is the screen the fee-type screen opens on a slice tap. initData
 * starts a load through the shared view model, and subscribe observes its pieTaskLevelReasonData
 * result to fill the list. buildPieEntries, getColors and getPieLabel read that same current value
 * to draw the chart. The incoming request is expected to carry categoryId and levelName2 already,
 * while its style and scopeLevel choose what is loaded.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.task.reason

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.task.FeeCollectionTaskLevelViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.PieEntry

class FeeCollectionFeeOwingReasonDataReportsActivity : FeeCollectionBaseActivity() {

    companion object Launcher {
        fun launch(act: Activity, param: FeeCollectionReportRequest) {
            val intent = Intent(act, FeeCollectionFeeOwingReasonDataReportsActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = FeeCollectionTaskLevelViewModel::class)
    }
    private val taskLevelViewModel: FeeCollectionTaskLevelViewModel
        get() = viewModelLazy.value

    override val viewModel: FeeCollectionTaskLevelViewModel get() {
        return taskLevelViewModel
    }

    private lateinit var dataListAdapter: OwingReasonDataAdapter

    override fun initData() {
        super.initData()
        loadChartData()
    }

    override fun getTitleText(): String = "欠费原因\n分布"

    override fun onGroupSelected(group: NameAndValueBean) {
        if (!TextUtils.equals(reportRequest.style, group.value)) {
            reportRequest.style = group.value
            loadChartData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.tvTitle.text = "欠费原因数据"
        headerBinding.tvLevelName.apply {
            visibility = View.VISIBLE
            // Shows both levels as a path, using the names the fee-type screen wrote into the
            // request.
            text = "${reportRequest.levelName} > ${reportRequest.levelName2}"
        }
        setPageLevel(3)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        dataListAdapter = OwingReasonDataAdapter()
        return dataListAdapter
    }

    /**
     * Refresh and load-more are both off, so the list changes only when pieTaskLevelReasonData
     * emits.
     */
    override fun allowRefresh(): Boolean = false

    override fun allowLoadMore(): Boolean = false

    override fun subscribe() {
        super.subscribe()
        taskLevelViewModel.apply {
            pieTaskLevelReasonData.observe(this@FeeCollectionFeeOwingReasonDataReportsActivity) { bean ->
                bean?.let {
                    updateDetailList(it)
                }
            }
        }
    }

    /**
     * Ends loading first. It then either fills the adapter or, when the detail list is null or
     * empty, hides the list and sets an empty one so rows from a previous style are cleared.
     */
    private fun updateDetailList(bean: FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean) {
        finishLoading()
        val emptyData = bean.taskReasonDetails.isNullOrEmpty()
        showDataList(!emptyData)
        if (!emptyData) {
            // In personal mode, blank row names take the signed-in staff name; the beans are
            // edited in place on the observed value.
            if (reportRequest.isPersonal) {
                val toStaffName = Settings.Account.staffName
                bean.taskReasonDetails?.forEach {
                    if (TextUtils.isEmpty(it.name)) {
                        it.name = toStaffName
                    }
                }
            }
            dataListAdapter.setList(bean.taskReasonDetails)
        } else dataListAdapter.setList(mutableListOf())
    }

    override fun buildPieEntries(): List<PieEntry> {
        val entries = arrayListOf<PieEntry>()
        taskLevelViewModel.pieTaskLevelReasonData.value?.let { bean ->
            if (bean.hasData()) {
                // Slices are sized by getRate on houseCount rather than fee, and the label shows
                // only the percentage; a rate of zero or less gives no slice.
                bean.pieChartDatas?.forEach { data ->
                    val value = bean.getRate(data.houseCount)
                    if (value > 0f) {
                        entries.add(
                            PieEntry(
                                value,
                                "${MoneyFormatter.formatRate(value)}%",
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

        taskLevelViewModel.pieTaskLevelReasonData.value?.let { bean ->
            if (bean.hasData()) {
                // Applies the same filter as buildPieEntries, so colors and slices come out in
                // equal numbers. Each color is picked by the item's position in the full list and
                // wraps around: index 7 with a 5-color palette uses color 2.
                bean.pieChartDatas?.forEachIndexed { index, data ->
                    val value = bean.getRate(data.houseCount)
                    if (value > 0f) {
                        colors.add(ColorUtils.getColor(this, borderColors[index % borderColors.size]))
                    }
                }
                // Detail rows are colored by their own index, apart from the pie filter.
                bean.taskReasonDetails?.forEachIndexed { index, data ->
                    data.bgColor = borderColors[index % borderColors.size]
                }
            }
        }
        return colors
    }

    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        val data = entry?.data
        if (data is FeeCollectionTaskReportTaskLevelReasonCategoryReasonBean.PieChartData) {
            // Unnamed reasons get a fallback label; other entry data gets an empty label.
            return data.reasonName ?: "暂无分类"
        }
        return ""
    }

    private fun loadChartData() {
        // Scope level 5 uses the staff loader and other levels the task-level loader; a null
        // taskLevelId or categoryId is sent as an empty string.
        if (reportRequest.scopeLevel == 5) {
            taskLevelViewModel.loadStaffReasonData(reportRequest.taskLevelId ?: "", reportRequest.categoryId ?: "", reportRequest)
        } else {
            taskLevelViewModel.loadTaskLevelReasonData(reportRequest.taskLevelId ?: "", reportRequest.categoryId ?: "", reportRequest)
        }
    }
}
