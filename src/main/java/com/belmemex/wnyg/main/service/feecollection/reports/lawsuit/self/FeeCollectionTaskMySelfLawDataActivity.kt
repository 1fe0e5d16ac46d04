/*
 * Shows the self-filed lawsuit breakdown as a pie chart with up to three slices ("自诉调解", "自诉立案",
 * "申请自诉") and a detail list. The lawsuit page opens it after setting levelName2, and both level
 * names appear in the header. Data is fetched in initData and again when the style changes. The
 * observer fills the list, while buildPieEntries and getColors read the same LiveData value for
 * the chart.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.self

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskMySelfLawStatisticBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.LawDataViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.PieEntry
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 自诉催收数据页面.
 *
 */
class FeeCollectionTaskMySelfLawDataActivity:FeeCollectionBaseActivity() {
    private lateinit var mDataListAdapter: DataListAdapter

    /**
     * Gives the base class the same Koin-provided instance that this page observes.
     */
    override val viewModel: LawDataViewModel get() {
        return lazyViewModel
    }

    private val lazyViewModel: LawDataViewModel by viewModel()

    override fun onGroupSelected(group: NameAndValueBean) {
        // Uses the same refetch rule as the lawsuit page: nothing happens when the chosen style
        // equals the current one, including when both are null.
        if(!TextUtils.equals(group.value,reportRequest?.style)){
            reportRequest?.style = group.value
            requestData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.tvTitle.text = "自诉催收数据"

        headerBinding.tvLevelName.apply {
            visibility = View.VISIBLE
            // Prints the path as "levelName > levelName2". A missing name becomes an empty string,
            // so the separator always shows; either !! throws when there is no request.
            text = "${reportRequest!!.levelName ?: ""} > ${reportRequest!!.levelName2 ?: ""}"
        }

        // This page is level 3, one deeper than the lawsuit page.
        setPageLevel(3)
    }

    private fun requestData(){
        lazyViewModel.requestMySelfLawStatistic(reportRequest)
    }

    override fun subscribe() {
        super.subscribe()

        lazyViewModel.getMySelfLawStatisticLiveData().observe(this){
            renderStatistic(it)
        }
    }

    private fun renderStatistic(resultBean:FeeCollectionTaskMySelfLawStatisticBean?){
        // A null result is ignored and loading is not finished. A null or empty details list
        // clears the adapter and hides the list.
        if(resultBean!=null){
            finishLoading()
            showDataList(!resultBean.details.isNullOrEmpty())
            if(resultBean.details.isNullOrEmpty()){
                mDataListAdapter.setList(ArrayList())
            }else{
                //本人数据：姓名为空时展示员工姓名
                val requestBean = reportRequest
                // For a personal report, blank names are filled in place with
                // Settings.Account.staffName.
                if(requestBean != null && requestBean.isPersonal){
                    val name = Settings.Account.staffName
                    resultBean.details.forEach {
                        if(TextUtils.isEmpty(it.name)){
                            it.name = name
                        }
                    }
                }

                mDataListAdapter.setList(resultBean.details)
            }
        }
    }

    /**
     * Slices are built in a fixed order (mediation, filed case, application), and any slice whose
     * rate is 0 or less is dropped. The third argument keeps the category name that getPieLabel
     * returns.
     */
    override fun buildPieEntries(): MutableList<PieEntry> {
        val entries = ArrayList<PieEntry>()
        val resultBean = lazyViewModel.getMySelfLawStatisticLiveData().value

        resultBean?.let {
            if(it.hasData()){
                val mediateRate = it.getRate(it.mediateAmount)
                if(mediateRate>0){
                    entries.add(PieEntry(mediateRate,"${MoneyFormatter.formatAmount(it.mediateAmount)}元 (${
                        MoneyFormatter.formatRate(mediateRate)}%)","自诉调解"))
                }

                val caseRate = it.getRate(it.caseAmount)
                if(caseRate>0){
                    entries.add(PieEntry(caseRate,"${MoneyFormatter.formatAmount(it.caseAmount)}元 (${
                        MoneyFormatter.formatRate(caseRate)}%)","自诉立案"))
                }

                val applyRate = it.getRate(it.applyAmount)
                if(applyRate>0){
                    entries.add(PieEntry(applyRate,"${MoneyFormatter.formatAmount(it.applyAmount)}元 (${
                        MoneyFormatter.formatRate(applyRate)}%)","申请自诉"))
                }
            }
        }
        return entries
    }

    /**
     * Repeats the three rate checks in the same order as buildPieEntries, so colors match slices
     * by index. For example, if only caseRate and applyRate are above zero, both lists have two
     * elements, and the first color added is the one tied to "自诉立案".
     */
    override fun getColors(): MutableList<Int> {
        val entries = ArrayList<Int>()
        val resultBean = lazyViewModel.getMySelfLawStatisticLiveData().value

        resultBean?.let {
            if(it.hasData()){
                val mediateRate = it.getRate(it.mediateAmount)
                if(mediateRate>0){
                    entries.add(ColorUtils.getColor(this, R.color.lineColor))
                }

                val caseRate = it.getRate(it.caseAmount)
                if(caseRate>0){
                    entries.add(ColorUtils.getColor(this, 2131099765))
                }

                val applyRate = it.getRate(it.applyAmount)
                if(applyRate>0){
                    entries.add(ColorUtils.getColor(this, R.color.arc_blue800))
                }
            }
        }
        return entries
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    override fun getTitleText(): String = "自诉催收\n数据"

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        mDataListAdapter = DataListAdapter()
        return mDataListAdapter
    }

    /**
     * Returns the String stored in the entry's data, or an empty string otherwise.
     */
    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        return entry?.data?.let {
            if(it is String){
                return it
            }else{
                return ""
            }
        }?:""
    }

    companion object{
        fun start(act:Activity,param:FeeCollectionReportRequest){
            // The request travels in the intent under "key_bean", the same key the lawsuit page
            // uses.
            act.startActivity(Intent(act,FeeCollectionTaskMySelfLawDataActivity::class.java).apply {
                putExtra("key_bean",param)
            })
        }
    }
}
