/*
 * Shows the lawsuit breakdown of owed fees as a pie chart with a detail list, and opens a
 * drill-down page when a slice is tapped. Data is requested through the view model in initData and
 * again whenever a different group style is chosen. The observer set up in subscribe fills the
 * list, while buildPieEntries and getColors read the same LiveData value to draw the chart. The
 * shared reportRequest carries the filter state: its style is changed here, and levelName2 is set
 * on it before it is passed to the next page.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.law

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.ColorUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskOweFeeLawStatisticBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.LawDataViewModel
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.self.FeeCollectionTaskMySelfLawDataActivity
import com.belmemex.wnyg.main.service.feecollection.reports.lawsuit.three.FeeCollectionTaskThreeLawDataActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.PieEntry
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 欠费诉讼数据页面.
 *
 */
class FeeCollectionFeeLawDataActivity:FeeCollectionBaseActivity() {
    private lateinit var mDataListAdapter: DataListAdapter

    /**
     * Gives the base class the same Koin-provided instance that this page observes, so both work
     * on one view model.
     */
    override val viewModel: LawDataViewModel get() {
        return lazyViewModel
    }

    private val lazyViewModel: LawDataViewModel by viewModel()

    override fun onGroupSelected(group: NameAndValueBean) {
        // Refetches only when the style actually changes; TextUtils.equals treats two nulls as
        // equal, so reselecting the current group does nothing.
        if(!TextUtils.equals(reportRequest?.style,group.value)){
            reportRequest?.style = group.value
            requestData()
        }
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "欠费诉讼数据"

        headerBinding.tvLevelName.apply {
            visibility = View.VISIBLE
            // The !! throws when the page has no request.
            text = reportRequest!!.levelName
        }

        // This page is level 2; the self-suit drill-down it opens uses level 3.
        setPageLevel(2)
    }

    private fun requestData(){
        lazyViewModel.requestOweFeeLawStatistic(reportRequest)
    }

    override fun subscribe() {
        super.subscribe()

        lazyViewModel.getOweFeeLawStatisticLiveData().observe(this){
            renderStatistic(it)
        }
    }

    /**
     * The entry's data holds the category name stored by buildPieEntries, and only the two known
     * names open a page. levelName2 is written onto this page's own request object before it is
     * handed on.
     */
    override fun onValueSelected(e: com.github.mikephil.charting.data.Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {
        e?.let {
            if(TextUtils.equals(it.data?.toString(),"自诉")){
                val request = reportRequest!!
                request.levelName2 = it.data?.toString()
                FeeCollectionTaskMySelfLawDataActivity.start(this,request)
            }

            if(TextUtils.equals(it.data?.toString(),"委托三方")){
                val request = reportRequest!!
                request.levelName2 = it.data?.toString()
                FeeCollectionTaskThreeLawDataActivity.start(this,request)
            }
        }
    }

    private fun renderStatistic(resultBean:FeeCollectionTaskOweFeeLawStatisticBean?){
        // A null result is ignored, so loading is not finished. A null or empty details list
        // clears the adapter and calls showDataList(false).
        if(resultBean!=null){
            finishLoading()
            showDataList(!resultBean.details.isNullOrEmpty())
            if(resultBean.details.isNullOrEmpty()){
                mDataListAdapter.setList(ArrayList())
            }else{
                //本人数据：姓名为空时展示员工姓名
                val requestBean = reportRequest
                // For a personal report, blank names are filled with Settings.Account.staffName by
                // editing the result bean's entries in place.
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
     * Slices whose rate is 0 or less are left out. Each label shows the amount and the rate, and
     * the third argument keeps the category name that onValueSelected and getPieLabel read back.
     */
    override fun buildPieEntries(): MutableList<PieEntry> {
        val entries = ArrayList<PieEntry>()
        val resultBean = lazyViewModel.getOweFeeLawStatisticLiveData().value

        resultBean?.let {
            if(it.hasData()){
                val myselfRate = it.getRate(it.myselfAmount)
                if(myselfRate>0){
                    entries.add(PieEntry(myselfRate,"${MoneyFormatter.formatAmount(it.myselfAmount)}元 (${
                        MoneyFormatter.formatRate(myselfRate)}%)","自诉"))
                }

                val authorizeRate = it.getRate(it.authorizeAmount)
                if(authorizeRate>0){
                    entries.add(PieEntry(authorizeRate,"${MoneyFormatter.formatAmount(it.authorizeAmount)}元 (${
                        MoneyFormatter.formatRate(authorizeRate)}%)","委托三方"))
                }
            }
        }
        return entries
    }

    /**
     * Skips exactly the same cases, in the same order, as buildPieEntries, so each color lines up
     * with its slice by index. For example, with myselfRate 0 and authorizeRate above 0, each list
     * holds one element: the "委托三方" entry and the second color.
     */
    override fun getColors(): MutableList<Int> {
        val entries = ArrayList<Int>()
        val resultBean = lazyViewModel.getOweFeeLawStatisticLiveData().value

        resultBean?.let {
            if(it.hasData()){
                val myselfRate = it.getRate(it.myselfAmount)
                if(myselfRate>0){
                    entries.add(ColorUtils.getColor(this, R.color.arc_blue800))
                }

                val authorizeRate = it.getRate(it.authorizeAmount)
                if(authorizeRate>0){
                    entries.add(ColorUtils.getColor(this, 2131100035))
                }
            }
        }
        return entries
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    override fun getTitleText(): String = "诉讼占比\n数据"

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        mDataListAdapter = DataListAdapter()
        return mDataListAdapter
    }

    /**
     * Returns the category name stored in the entry's data, or an empty string when the data is
     * missing or is not a String.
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
            // The request travels in the intent under "key_bean".
            act.startActivity(Intent(act, FeeCollectionFeeLawDataActivity::class.java).apply {
                putExtra("key_bean",param)
            })
        }
    }
}
