/*
 * Shows the task-level breakdown of fee collection tasks as a pie chart and a detail list. It is
 * driven by a shared, mutable reportRequest. initData fills in a default fee item and calls
 * loadReport, which picks one of two view-model loaders. The view model's reportData LiveData then
 * feeds onReportLoaded for the list. buildPieEntries and getColors read that same LiveData value
 * for the chart. User actions (fee item, project, group, slice tap) change reportRequest and
 * either reload this report or open the fee-type report for one level.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.task

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportTaskLevelBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.project.level.CompanyLevelChooseActivity
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.task.adapter.FeeCollectionTaskLevelAdapter
import com.belmemex.wnyg.main.service.feecollection.reports.task.fee.FeeCollectionFeeTypeDataReportsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

//区域内收费任务等级数据
class FeeCollectionTaskLevelDataReportsActivity : FeeCollectionBaseActivity(),
    View.OnClickListener, OnChartValueSelectedListener {
    companion object {
        /**
         * 跳转Activity
         */
        fun start(act: Activity, param: FeeCollectionReportRequest) {
            // The request travels as the extra named key_bean; the receiving side must read the
            // same key.
            val intent = Intent(act, FeeCollectionTaskLevelDataReportsActivity::class.java).apply {
                putExtra("key_bean", param)
            }
            act.startActivity(intent)
        }
    }

    /**
     * Injected through Koin and also exposed to the base class via the viewModel override below.
     */
    private val mViewModel: FeeCollectionTaskLevelViewModel by viewModel()

    private lateinit var mDataListAdapter: FeeCollectionTaskLevelAdapter

    override val viewModel: FeeCollectionTaskLevelViewModel get() {
        return mViewModel
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // The reference is kept so onReportLoaded can replace the rows later.
        mDataListAdapter = FeeCollectionTaskLevelAdapter()
        return mDataListAdapter
    }

    override fun initView() {
        super.initView()
        setPageLevel(1)
        binding.tvTitle.text = "任务等级数据"
    }

    override fun initData() {
        super.initData()
        // When no default fee item comes back, the report still loads using whatever fee item
        // reportRequest already holds.
        getDefaultFeeItem { feeItemsBean ->
            if (feeItemsBean != null) {
                reportRequest.feeItemId = feeItemsBean.feeItemId
                reportRequest.feeItemName = feeItemsBean.feeItemName
                binding.tvFeeItemName.text = feeItemsBean.feeItemName
            }
            loadReport()
        }
    }

    override fun getTitleText(): String {
        return "区域内\n催收任务\n等级分布"
    }


    override fun subscribe() {
        super.subscribe()
        mViewModel.reportData.observe(this, Observer {
            onReportLoaded(it)
        })
    }

    private fun onReportLoaded(bean: FeeCollectionTaskReportTaskLevelBean?) {
        finishLoading()
        // The list is visible only when taskLevelDetails has at least one entry; null and empty
        // both hide it.
        showDataList(bean?.taskLevelDetails.isNullOrEmpty().not())
        if (bean?.taskLevelDetails.isNullOrEmpty().not()) {
            // In personal mode, rows with a blank name get the logged-in staff name. This edits
            // the bean objects in place, so the LiveData value changes as well.
            if (reportRequest.isPersonal) {
                val staffName = Settings.Account.staffName
                bean?.taskLevelDetails?.forEach { detail ->
                    if (TextUtils.isEmpty(detail.name)) {
                        detail.name = staffName
                    }
                }
            }
            mDataListAdapter.setList(bean?.taskLevelDetails)
        } else {
            // An empty list is set so rows from an earlier load do not stay on screen.
            mDataListAdapter.setList(arrayListOf())
        }

    }


    override fun buildPieEntries(): MutableList<PieEntry> {
        val list: MutableList<PieEntry> = ArrayList()
        val reportData = mViewModel.reportData.value
        if (reportData != null && reportData.hasData()) {
            reportData.pieChartDatas?.forEach {
                // getRate takes the count as a string, and a missing count counts as "0". For
                // example, counts 3 and 0 give only one slice, because a zero rate is skipped.
                val rate = reportData.getRate(it.taskCount?.toString() ?: "0")
                // This filter must match the one in getColors, since slices and colors pair up by
                // position.
                if (rate > 0) {
                    list.add(
                        PieEntry(
                            rate, "${it.taskCount ?: "0"} (${MoneyFormatter.format(rate)}%)",
                            it
                        )
                    )
                }
            }
        }
        return list
    }

    override fun getColors(): MutableList<Int> {
        val list: MutableList<Int> = ArrayList()
        val reportData = mViewModel.reportData.value
        if (reportData != null && reportData.hasData()) {
            reportData.pieChartDatas?.forEach {
                val rate = reportData.getRate(it.taskCount?.toString() ?: "0")
                if (rate > 0) {
                    // A blank color falls back to white. A non-blank but malformed value makes
                    // Color.parseColor throw.
                    if (!TextUtils.isEmpty(it.taskLevelColor)) {
                        list.add(Color.parseColor(it.taskLevelColor.toString()))
                    } else {
                        list.add(ColorUtils.getColor(this, com.just.agentweb.R.color.white))
                    }
                }
            }
        }


        return list
    }

    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        // The label comes from the PieChartData attached as the third PieEntry argument in
        // buildPieEntries.
        return if (entry?.data != null && entry.data is FeeCollectionTaskReportTaskLevelBean.PieChartData) {
            (entry.data as FeeCollectionTaskReportTaskLevelBean.PieChartData).taskLevelName ?: ""
        } else {
            ""
        }
    }

    //加载等级数据
    private fun loadReport() {
        // A scopeLevel of 5 uses loadLevelReport; every other value uses loadTaskReport. Both
        // publish to reportData.
        if (reportRequest.scopeLevel == 5) {
            mViewModel.loadLevelReport(reportRequest)
        } else {
            mViewModel.loadTaskReport(reportRequest)
        }
    }

    override fun onProjectIdsSelected(projectIds: MutableList<String>?) {
        super.onProjectIdsSelected(projectIds)
        // The project ids are stored before reloading so the new request carries them.
        reportRequest.projectIds = projectIds
        loadReport()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Only slices whose taskLevelId is non-empty open the fee-type report. taskLevelId and
        // levelName stay set on reportRequest after returning, so they are part of later reloads
        // from this screen.
        if (e?.data != null && e.data is FeeCollectionTaskReportTaskLevelBean.PieChartData) {
            val item = e.data as FeeCollectionTaskReportTaskLevelBean.PieChartData
            if (!TextUtils.isEmpty(item.taskLevelId)) {
                reportRequest.taskLevelId = item.taskLevelId
                reportRequest.levelName = item.taskLevelName
                FeeCollectionFeeTypeDataReportsActivity.launch(this, reportRequest)
            }
        }
    }

    override fun onGroupSelected(group: NameAndValueBean) {
        // Tapping the group that is already selected does nothing; only a changed style triggers a
        // reload.
        if (!TextUtils.equals(reportRequest.style, group.value)) {
            reportRequest.style = group.value
            loadReport()
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBtnChooseCompany -> {
                // The chooser opens with the current projectIds preselected, and its result comes
                // back through levelChooseLauncher.
                ActivityResultUtils.launch(
                    CompanyLevelChooseActivity.createIntent(
                        this,
                        reportRequest.projectIds
                    ), levelChooseLauncher
                )
            }
            R.id.tvFeeItemName -> {
                // The fee item list is fetched before the picker opens, and the current feeItemId
                // is passed to the picker. A choice updates the request and the label, then
                // reloads.
                loadFeeItemList {
                    pickFeeItem(reportRequest.feeItemId) {
                        reportRequest.feeItemId = it.value
                        reportRequest.feeItemName = it.name
                        binding.tvFeeItemName.text = it.name
                        loadReport()
                    }
                }
            }
        }
    }
}
