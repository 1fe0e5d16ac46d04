/*
 * Shows lawsuit statistics for owed fees as a pie chart plus a list, all driven by the shared
 * reportRequest. Project, group and fee-item changes update that request and reload through
 * mViewModel.loadLawStatistic. The result arrives through the observer in subscribe, which fills
 * the list. getColors and buildPieEntries read the view model's current value to build the chart.
 * Tapping the slice tagged "已起诉" opens FeeCollectionFeeLawDataActivity with the same request.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.ActivityResultUtils
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.project.level.CompanyLevelChooseActivity
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.adapter.FeeOwingDataAdapter
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.law.FeeCollectionFeeLawDataActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionFeeOwingDataActivity : FeeCollectionBaseActivity() {

    companion object {
        /**
         * Starts this screen with param passed as an Intent extra under the key "key_bean".
         */
        fun newInstance(act: Activity, param: FeeCollectionReportRequest) {
            val intent = Intent(act, FeeCollectionFeeOwingDataActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    /**
     * Assigned only in createAdapter, and subscribe's observer writes to it, so createAdapter must
     * have run before any statistics arrive.
     */
    private lateinit var mDataListAdapter: FeeOwingDataAdapter

    private val mViewModel: LawDataViewModel by viewModel()

    /**
     * Every filter change ends here; nothing is returned, and the data comes back through the
     * observer registered in subscribe.
     */
    private fun requestData() {
        val request = reportRequest
        mViewModel.loadLawStatistic(request)
    }

    override fun onProjectIdsSelected(data: MutableList<String>?) {
        super.onProjectIdsSelected(data)
        reportRequest.projectIds = data
        requestData()
    }

    /**
     * Choosing the group that is already set returns early, so no duplicate request is made;
     * TextUtils.equals also treats two nulls as equal.
     */
    override fun onGroupSelected(group: NameAndValueBean) {
        if (TextUtils.equals(group.value, reportRequest.style)) {
            return
        }
        reportRequest.style = group.value
        requestData()
    }

    override val viewModel: LawDataViewModel get() {
        return mViewModel
    }

    /**
     * A null entry is ignored, and only the slice whose data tag is "已起诉" navigates; tapping the
     * other slice does nothing.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) {
            return
        }
        val typeStr = e.data?.toString()
        if (TextUtils.equals(typeStr, "已起诉")) {
            val request = reportRequest
            // This writes the slice tag into the request returned by reportRequest itself before it
            // is handed on.
            request.levelName = e.data?.toString()
            FeeCollectionFeeLawDataActivity.start(this, request)
        }
    }

    override fun initData() {
        super.initData()
        getDefaultFeeItem {
            // requestData runs even when no default fee item came back, so the first load then
            // uses whatever fee item the request already held.
            if (it!= null) {
                reportRequest.feeItemId = it.feeItemId
                reportRequest.feeItemName = it.feeItemName
                binding.tvFeeItemName.text = it.feeItemName
            }
            requestData()
        }
    }

    override fun initView() {
        super.initView()

        setPageLevel(1)
        binding.tvTitle.text = "诉讼情况汇总数据"
    }

    /**
     * The label comes from the entry's data tag, not from value, so slices from buildPieEntries
     * show their tag; any entry whose data is not a String gets an empty label.
     */
    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        val typeStr = entry?.data
        if (typeStr is String) {
            return typeStr
        }
        return ""
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.mBtnChooseCompany -> {
                ActivityResultUtils.launch(CompanyLevelChooseActivity.createIntent(this, reportRequest.projectIds), levelChooseLauncher)
            }

            R.id.tvFeeItemName -> {
                // The fee item list is loaded first, then the picker opens preselected with the
                // current id; a pick updates the request and the label, then reloads.
                loadFeeItemList {
                    pickFeeItem(reportRequest.feeItemId) { item->
                        reportRequest.feeItemId = item.value
                        reportRequest.feeItemName = item.name
                        binding.tvFeeItemName.text = item.name
                        requestData()
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        mDataListAdapter = FeeOwingDataAdapter()
        return mDataListAdapter
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.getLawStatisticData().observe(this) {
            it?.let { data->

                finishLoading()
                // The list is shown only when details has at least one row.
                showDataList(!(data.details.isNullOrEmpty()))

                if (!data.details.isNullOrEmpty()) {
                    // For personal requests, rows with an empty name take the staff name; this
                    // changes the observed objects themselves, so later reads of the same data see
                    // the filled names.
                    if (reportRequest.isPersonal) {
                        val default = Settings.Account.staffName
                        data.details?.forEach {
                            if(TextUtils.isEmpty(it.name)) {
                                it.name = default
                            }
                        }
                    }
                    mDataListAdapter.setList(data.details)
                } else {
                    // An empty list clears rows left over from an earlier load.
                    mDataListAdapter.setList(arrayListOf())
                }
            }
        }
    }

    /**
     * Colors are added under the same rate > 0 checks and in the same order as buildPieEntries, so
     * the i-th color belongs to the i-th slice. With normalRate 0 and lawRate 30, both methods
     * yield one item, an orange slice. Change both methods together.
     */
    override fun getColors(): List<Int> {
        val color = arrayListOf<Int>()
        val data = mViewModel.getLawStatisticData().value
        if (data != null && data.hasData()) {
            val normalRate =  data.getRate(data.normalAmount)
            if (normalRate > 0) {
                color.add(ColorUtils.getColor(this, R.color.chart_grey_5))
            }
            val lawRate =  data.getRate(data.lawAmount)
            if (lawRate > 0) {
                color.add(ColorUtils.getColor(this, R.color.orange_yellow))
            }
        }
        return color
    }

    /**
     * Each slice's value is its rate from getRate, and a zero rate drops the slice, so the chart
     * has zero, one or two slices. The third argument is the tag that getPieLabel and
     * onValueSelected read.
     */
    override fun buildPieEntries(): List<PieEntry> {
        val entries = arrayListOf<PieEntry>()
        val data = mViewModel.getLawStatisticData().value
        if (data != null && data.hasData()) {
            val normalRate =  data.getRate(data.normalAmount)
            if (normalRate > 0) {
                entries.add(
                    PieEntry(
                        normalRate,
                        "${MoneyFormatter.formatAmount(data.normalAmount)}元 (${MoneyFormatter.formatRate(normalRate)}%)",
                        "未起诉"
                    )
                )
            }

            val lawRate =  data.getRate(data.lawAmount)
            if (lawRate > 0) {
                entries.add(
                    PieEntry(
                        lawRate,
                        "${MoneyFormatter.formatAmount(data.lawAmount)}元 (${MoneyFormatter.formatRate(lawRate)}%)",
                        "已起诉"
                    )
                )
            }
        }
        return entries
    }

    override fun getTitleText(): String {
        // The embedded newline splits this title over two lines.
        return "诉讼占比\n数据"
    }
}
