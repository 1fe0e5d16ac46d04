/*
 * Top-level screen for the distribution of arrears reasons. It first resolves a default fee item,
 * then loads reason statistics for the shared reportRequest through FeeCollectionReasonViewModel
 * and shows them as a list and a pie chart. The fee-item picker, the project chooser and the group
 * style each change reportRequest and then reload. Tapping a pie slice copies that reason into the
 * request and opens the next-level reason screen. The chart callbacks read the ViewModel's current
 * value.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.reason

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.ActivityResultUtils
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonStatisticBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.project.level.CompanyLevelChooseActivity
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.reason.level.FeeCollectionTaskReasonLevelActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 欠费催收 -> 欠费原因 分布页面
 */
class FeeCollectionTaskReasonActivity : FeeCollectionBaseActivity(), View.OnClickListener,
    OnChartValueSelectedListener {
    private val mViewModel: FeeCollectionReasonViewModel by viewModel()
    private lateinit var mDataListAdapter: ReasonDataAdapter

    override val viewModel: FeeCollectionReasonViewModel get() = mViewModel

    override fun initData() {
        super.initData()
        // Statistics load even when no default fee item comes back; in that case the request keeps
        // whatever fee item it already had.
        getDefaultFeeItem { bean ->
            if (bean != null) {
                reportRequest.feeItemId = bean.feeItemId
                reportRequest.feeItemName = bean.feeItemName
                binding.tvFeeItemName.text = bean.feeItemName
            }
            loadStatistics()
        }
    }

    override fun initView() {
        super.initView()
        setPageLevel(1)
        binding.tvTitle.text = "欠费催收数据"
    }


    private fun loadStatistics() {
        val requestModel = reportRequest

        mViewModel.loadReasonStatistic(requestModel)

    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        mDataListAdapter = ReasonDataAdapter()
        return mDataListAdapter
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.reasonStatistic.observe(this) {
            onStatisticsLoaded(it)
        }
    }

    /**
     * A null result is ignored and does not finish loading. For personal reports, entries with a
     * blank name get the staff name, changed in place. A null or empty entries list gives an empty
     * adapter list and hides the list view.
     */
    private fun onStatisticsLoaded(it: FeeCollectionTaskReasonStatisticBean?) {
        it?.let {
            finishLoading()
            showDataList(it.entries.isNullOrEmpty().not())
            mDataListAdapter.setList(
                if (it.entries.isNullOrEmpty()) arrayListOf() else {
                    if (reportRequest.isPersonal) {
                        val name = Settings.Account.staffName
                        it.entries.forEach { item ->
                            if (TextUtils.isEmpty(item.name)) {
                                item.name = name
                            }
                        }
                    }
                    it.entries
                }
            )
        }
    }

    /**
     * The chosen ids replace the project filter as given, including null, and the statistics
     * reload.
     */
    override fun onProjectIdsSelected(alreadySelected: MutableList<String>?) {
        super.onProjectIdsSelected(alreadySelected)
        reportRequest.projectIds = alreadySelected
        loadStatistics()
    }

    override fun onGroupSelected(group: NameAndValueBean) {
        // A reload happens only when the chosen style differs from the current one.
        if (TextUtils.equals(reportRequest.style, group.value).not()) {
            reportRequest.style = group.value
            loadStatistics()
        }
    }

    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        // The label is the reasonName of the ReasonBean that buildPieEntries stores as slice data.
        // A missing name or any other payload gives "".
        return entry?.data?.let { if (it is FeeCollectionTaskReasonStatisticBean.ReasonBean) it.reasonName ?: "" else "" }
            ?: ""
    }

    /**
     * Only slices with a non-empty reasonId open the next screen. reasonId and levelName are
     * written onto this screen's own reportRequest object, not a copy, so they are still set on it
     * after the next screen starts.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.data?.let {
            if (it is FeeCollectionTaskReasonStatisticBean.ReasonBean) {
                val reasonId = it.reasonId
                if (TextUtils.isEmpty(reasonId).not()) {
                    val request = reportRequest
                    request.reasonId = reasonId
                    request.levelName = it.reasonName
                    FeeCollectionTaskReasonLevelActivity.start(this, request)
                }
            }
        }
    }


    /**
     * A chart colour comes from the reason's index in the full list modulo the palette size, and
     * only positive-rate reasons get one, which matches the slices from buildPieEntries. A skipped
     * reason does not shift the colours of the others: if index 0 has rate 0 and index 1 is
     * positive, the first slice gets colorList[1]. List entries get the raw palette value by their
     * own index, even without data, while the chart gets it resolved through ColorUtils.getColor.
     */
    override fun getColors(): MutableList<Int> {
        val colorList = MoneyFormatter.chartColorList()
        return arrayListOf<Int>().apply {
            mViewModel.reasonStatistic.value?.run {
                if (hasData()) {
                    reasons?.forEachIndexed { index, reason ->
                        if (getRate(reason.reasonAmount) > 0) {
                            add(ColorUtils.getColor(this@FeeCollectionTaskReasonActivity, colorList[index % colorList.size]))
                        }
                    }
                }
                entries?.forEachIndexed { index, bean ->
                    bean.bgColor = colorList[index % colorList.size]
                }
            }
        }
    }

    /**
     * Slices follow the order of reasons and skip non-positive rates. The value is the rate, the
     * label is that rate as a percentage, and the data is the ReasonBean itself, which getPieLabel
     * and onValueSelected need.
     */
    override fun buildPieEntries(): MutableList<PieEntry> {
        val result = arrayListOf<PieEntry>()
        mViewModel.reasonStatistic.value?.run {
            if (hasData()) {
                reasons?.forEach {
                    getRate(it.reasonAmount).let { rate ->
                        if (rate > 0) {
                            result.add(PieEntry(rate, "${MoneyFormatter.formatPercent(rate)}%", it))
                        }
                    }
                }
            }
        }
        return result
    }

    override fun getChartType(): Int {
        return 2
    }


    override fun getTitleText(): String {
        return "欠费原因\n分布"
    }

    companion object {
        fun start(act: Activity, param: FeeCollectionReportRequest) {
            act.startActivity(Intent(act, FeeCollectionTaskReasonActivity::class.java).apply {
                putExtra("key_bean", param)
            })
        }
    }

    override fun onClick(v: View) {
        // The fee-item branch first loads the fee item list, then opens the picker with the
        // current feeItemId; a pick updates the request and the label, then reloads. The company
        // branch opens the chooser with the current projectIds through levelChooseLauncher.
        when (v.id) {
            R.id.tvFeeItemName -> {
                loadFeeItemList {
                    pickFeeItem(reportRequest.feeItemId) {
                        reportRequest.feeItemId = it.value
                        reportRequest.feeItemName = it.name
                        binding.tvFeeItemName.text = it.name
                        loadStatistics()
                    }
                }
            }
            R.id.mBtnChooseCompany -> {
                ActivityResultUtils.launch(
                    CompanyLevelChooseActivity.createIntent(this, reportRequest.projectIds),
                    levelChooseLauncher
                )
            }
        }
    }

    override fun isFilterEnabled(): Boolean {
        return false
    }
}
