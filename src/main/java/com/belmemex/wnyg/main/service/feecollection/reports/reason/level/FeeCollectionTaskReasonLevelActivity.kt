/*
 * Shows fee-collection task statistics split by level, as a pie chart plus a list, on top of the
 * shared fee-collection report screen. A caller starts it through start with a
 * FeeCollectionReportRequest. initData requests the level statistics, and subscribe observes the
 * view model's live data, which fills the list adapter. getColors and buildPieEntries both read
 * that same live-data value and keep only levels whose rate is positive, so the colours and pie
 * slices stay in step. Picking a different group writes the new style into the request and loads
 * again.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.reason.level

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.just.agentweb.R
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.getColorCompat
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReasonLevelStatisticBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.common.base.FeeCollectionBaseActivity
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.reason.FeeCollectionReasonViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 催缴任务等级分布
 */
class FeeCollectionTaskReasonLevelActivity : FeeCollectionBaseActivity() ,View.OnClickListener, OnChartValueSelectedListener {

    companion object {
        fun start(
            act: Activity,
            param: FeeCollectionReportRequest
        ) {
            val i = Intent(act, FeeCollectionTaskReasonLevelActivity::class.java)
            // The request travels in the intent extras under the "key_bean" key.
            i.putExtra("key_bean", param)
            act.startActivity(i)
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     */
    private val reasonViewModel: FeeCollectionReasonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = FeeCollectionReasonViewModel::class)
    }

    /**
     * 分组选择监听
     * @param group NameAndValueBean
     */
    override fun onGroupSelected(group: NameAndValueBean) {
        //相同不处理
        if (!TextUtils.equals(reportRequest.style, group.value)) {
            //重置
            reportRequest.style = group.value
            //重新请求
            requestStatistics()
        }
    }
    /**
     * The base class's view model is this same lazily created instance, so both sides share one
     * set of live data.
     */
    override val viewModel: FeeCollectionReasonViewModel get() {
        return reasonViewModel
    }

    override fun initData() {
        super.initData()
        // The result does not come back here; it arrives through the observer registered in
        // subscribe.
        requestStatistics()
    }

    private fun requestStatistics() {
        // The same request object is reused, so a style set in onGroupSelected is part of the next
        // load.
        val request = reportRequest
        reasonViewModel.loadLevelStatistic(request)
    }

    override fun initView() {
        super.initView()
        binding.apply {
            tvTitle.text = "管家服务各等级任务数据"
            headerBinding.tvLevelName.apply {
                visibility = View.VISIBLE
                // The header shows the level name carried by the incoming request.
                text = reportRequest.levelName
            }
        }
        setPageLevel(2)

    }

    override fun getTitleText(): String {
        return "区域内\n催收任务\n等级分布"
    }

    /**
     * 中间饼图显示
     * @param value Float
     * @param pieEntry PieEntry?
     * @return String
     */
    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
        // Only entries whose data value is a LevelBean get a name; anything else shows an empty
        // label.
        return when (val data = pieEntry?.data) {
            is FeeCollectionTaskReasonLevelStatisticBean.LevelBean -> {
                // A level with a null name shows an empty centre label.
                data.levelName ?:""
            }
            else ->{
                ""
            }
        }
    }

    /**
     * This is assigned in createAdapter. If statistics arrived before that ran, onStatisticsLoaded
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FeeCollectionLevelAdapter


    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter = FeeCollectionLevelAdapter()
        return adapter
    }
    override fun subscribe() {
        super.subscribe()
        // Null emissions are ignored, so the list and loading state keep their previous contents.
        reasonViewModel.getStatisticLiveData().observe(this) {
            it?.let { data ->
                onStatisticsLoaded(data)
            }
        }
    }
    private fun onStatisticsLoaded(data: FeeCollectionTaskReasonLevelStatisticBean?) {
        //刷新统计图像
        data?.let { statistics ->
            finishLoading()
            // finishLoading has already run at this point, so an empty result also ends the
            // loading state before the list is cleared.
            val levels = statistics.entries
            //是否有数据
            showDataList(!(levels.isNullOrEmpty()))
            //为空处理
            if (levels.isNullOrEmpty()) {
                //清空数据
                adapter.setList(ArrayList())
            } else {
                //个人统计需要修改整理名称
                if (reportRequest.isPersonal) {
                    // The staff name is read once and used for every unnamed entry.
                    val staffName = Settings.Account.staffName
                    for (item in levels) {
                        //名称为空时使用员工名称
                        if (TextUtils.isEmpty(item.name)) {
                            // Entries are changed in place. For example, a personal report entry
                            // with an empty name is listed under the current staff member's name.
                            item.name = staffName
                        }
                    }
                }
                //设置记录
                adapter.setList(levels)
            }
        }
    }
    //饼图颜色显示
    override fun getColors(): List<Int> {
        // Colours come from levels (not entries) and are added only for levels whose amount rate is
        // positive, so zero-amount levels get no colour.
        val data = ArrayList<Int>()
        // This reads the latest held value. Before any load it is null and the chart gets no
        // colours.
        val value = reasonViewModel.getStatisticLiveData().value
        if (value != null) {
            if (value.hasData()) {
                value.levels?.let { list ->
                    for (item in list) {
                        // This uses the same rate test as buildPieEntries, so the n-th colour
                        // matches the n-th slice.
                        if (value.getRate(item.levelAmount) > 0) {
                            if (!TextUtils.isEmpty(item.levelColor)) {
                                // Color.parseColor throws IllegalArgumentException for a string it
                                // cannot parse.
                                data.add(Color.parseColor(item.levelColor.toString()))
                            } else {
                                // A level with no colour falls back to white.
                                data.add(getColorCompat(R.color.white))
                            }
                        }
                    }
                }
            }
        }
        return data
    }
    override fun buildPieEntries(): List<PieEntry> {
        val data = ArrayList<PieEntry>()
        val value = reasonViewModel.getStatisticLiveData().value
        if (value != null) {
            if (value.hasData()) {
                value.levels?.let { list ->
                    for (item in list) {
                        // The rate decides both whether a slice exists and its size. A level whose
                        // rate is zero gets no slice.
                        val rate = value.getRate(item.levelAmount)
                        if (rate > 0) {
                            // The label joins the formatted amount, "元" and the formatted rate in
                            // brackets. The LevelBean is stored as the entry's data so getPieLabel
                            // can read its level name.
                            data.add(
                                PieEntry(
                                    rate,
                                    MoneyFormatter.formatMoney(item.levelAmount
                                        ?: "0") + "元" + " (${MoneyFormatter.formatRate(
                                        rate
                                    )}%)", item
                                )
                            )
                        }
                    }
                }
            }
        }
        return data
    }
}
