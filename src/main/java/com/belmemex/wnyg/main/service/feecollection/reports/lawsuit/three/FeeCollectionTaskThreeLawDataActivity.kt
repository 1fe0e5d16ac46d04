/*
 * Shows the third-level delegated-collection breakdown: it sends the shared reportRequest to
 * LawDataViewModel, observes authorizeLawStatistic, and fills both the list adapter and the pie
 * chart from that one result. initView sets up the header and level, initData fires the first
 * request, and subscribe attaches the observer. The chart callbacks getColors and buildPieEntries
 * read the ViewModel's current value rather than the observed argument, so they return empty lists
 * until a result has arrived. Picking a different group style changes the request and reloads.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.three

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.PieEntry
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskAuthorizeLawStatisticBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.LawDataViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 委托催收 -> 委托催收数据 页面
 */
class FeeCollectionTaskThreeLawDataActivity : FeeCollectionBaseActivity() {
    private val mViewModel: LawDataViewModel by viewModel()
    private lateinit var mDataListAdapter: LawDataAdapter

    override val viewModel: LawDataViewModel get() = mViewModel

    override fun initData() {
        super.initData()
        requestData()
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.tvTitle.text = "委托催收数据"
        headerBinding.tvLevelName.apply {
            visibility = View.VISIBLE
            // Both levels are joined with " > ", and a null level becomes an empty string, so
            // levelName "A" with a null levelName2 shows "A > ".
            text = "${reportRequest.levelName ?: ""} > ${reportRequest.levelName2 ?: ""}"
        }
        setPageLevel(3)
    }


    private fun requestData() {
        val requestModel = reportRequest
        // The same reportRequest object is passed each time, so a style written by onGroupSelected
        // is part of the next request.
        mViewModel.loadAuthorizeLawStatistic(requestModel)

    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        mDataListAdapter = LawDataAdapter()
        return mDataListAdapter
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.authorizeLawStatistic.observe(this) {
            onStatisticsLoaded(it)
        }
    }

    /**
     * A null result is ignored and does not finish loading. For personal reports, details with a
     * blank name get the logged-in staff name, changed in place on the detail objects before they
     * reach the adapter. A null or empty details list gives an empty adapter list and hides the
     * list view.
     */
    private fun onStatisticsLoaded(it: FeeCollectionTaskAuthorizeLawStatisticBean?) {
        it?.let {
            finishLoading()
            showDataList(it.details.isNullOrEmpty().not())
            mDataListAdapter.setList(
                if (it.details.isNullOrEmpty()) arrayListOf() else {
                    if (reportRequest.isPersonal) {
                        val name = Settings.Account.staffName
                        it.details.forEach { item ->
                            if (TextUtils.isEmpty(item.name)) {
                                item.name = name
                            }
                        }
                    }
                    it.details
                }
            )
        }
    }

    override fun onGroupSelected(group: NameAndValueBean) {
        // A reload happens only when the chosen style differs from the current one, so tapping the
        // group already selected does nothing.
        if (TextUtils.equals(group.value, reportRequest.style).not()) {
            reportRequest.style = group.value
            requestData()
        }
    }

    /**
     * The label comes from the entry's data payload, which buildPieEntries sets to the category
     * name string. Any other payload, or a null entry, gives "".
     */
    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        return entry?.data?.let {
            if (it is String) it else ""
        } ?: ""
    }

    /**
     * The colours must pair one-to-one with the slices from buildPieEntries, so the same four rate
     * > 0 checks are repeated here in the same order. For example, if nonLawAmount has rate 0 and
     * the other three are positive, three colours are returned, starting with color_625FF5.
     */
    override fun getColors(): MutableList<Int> {
        val result = arrayListOf<Int>()
        mViewModel.authorizeLawStatistic.value?.run {
            if (hasData()) {
                if (getRate(nonLawAmount) > 0) {
                    result.add(ColorUtils.getColor(this@FeeCollectionTaskThreeLawDataActivity, R.color.color_8CA3B8))
                }
                if (getRate(mediateAmount) > 0) {
                    result.add(ColorUtils.getColor(this@FeeCollectionTaskThreeLawDataActivity, R.color.color_625FF5))
                }
                if (getRate(caseAmount) > 0) {
                    result.add(ColorUtils.getColor(this@FeeCollectionTaskThreeLawDataActivity, R.color.color_2DBCE1))
                }
                if (getRate(applyAmount) > 0) {
                    result.add(ColorUtils.getColor(this@FeeCollectionTaskThreeLawDataActivity, R.color.color_56CE56))
                }
            }
        }
        return result
    }

    /**
     * Each of the four amounts becomes a slice only when its rate is positive. The slice value is
     * the rate, the label is the formatted amount plus that rate as a percentage, and the data is
     * the category name that getPieLabel reads.
     */
    override fun buildPieEntries(): MutableList<PieEntry> {
        val result = arrayListOf<PieEntry>()
        mViewModel.authorizeLawStatistic.value?.run {
            if (hasData()) {
                getRate(nonLawAmount).apply {
                    if (this > 0) {
                        result.add(PieEntry(this, "${MoneyFormatter.formatMoney(nonLawAmount)}元 (${MoneyFormatter.formatRate(this)}%)", "委托非诉"))
                    }
                }
                getRate(mediateAmount).apply {
                    if (this > 0) {
                        result.add(PieEntry(this, "${MoneyFormatter.formatMoney(mediateAmount)}元 (${MoneyFormatter.formatRate(this)}%)", "委托调解"))
                    }
                }
                getRate(caseAmount).apply {
                    if (this > 0) {
                        result.add(PieEntry(this, "${MoneyFormatter.formatMoney(caseAmount)}元 (${MoneyFormatter.formatRate(this)}%)", "委托诉讼"))
                    }
                }
                getRate(applyAmount).apply {
                    if (this > 0) {
                        result.add(PieEntry(this, "${MoneyFormatter.formatMoney(applyAmount)}元 (${MoneyFormatter.formatRate(this)}%)", "申请委托"))
                    }
                }
            }
        }
        return result
    }

    companion object {
        fun start(act: Activity, param: FeeCollectionReportRequest) {
            // The request goes in the "key_bean" extra, so param must be a type putExtra accepts
            // as a single extra.
            act.startActivity(Intent(act, FeeCollectionTaskThreeLawDataActivity::class.java).apply {
                putExtra("key_bean", param)
            })
        }
    }

    override fun getTitleText(): String {
        return "委托催收\n数据"
    }
}
