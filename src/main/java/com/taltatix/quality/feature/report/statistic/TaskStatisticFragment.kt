/*
 * Shows the task statistics screen for request code "2": a grouped task list, a status-count strip
 * and a pie chart of finished and missed shares. A change to the shared query in paramViewModel
 * updates the title and, once a project id is set, calls loadStatistic. The response in
 * statisticViewModel.statisticResult then fills the group list, calls bindPieData and rebuilds the
 * status strip. The pieEntries and sliceColors getters read that same LiveData value, not the
 * observer's argument.
 */
package com.taltatix.quality.feature.report.statistic

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.charts.PieChart
import com.taltatix.quality.QualityLayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.binding.ChartAppBarBinding
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticParam
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticResponse
import com.taltatix.quality.feature.report.QualityTaskDoneInfoViewModel
import com.taltatix.quality.feature.report.statistics.TaskStatisticGroupAdapter
import com.pelmeza.basecore.entity.NameAndValueBean
import app.ui.helper.appendTime
import com.github.mikephil.charting.data.PieEntry

/**
 * 任务总数统计
 */
class TaskStatisticFragment : QualityStatisticBaseFragment<ChartAppBarBinding>() {

    /**
     * Set in initView, and read by onStatisticResponse and statisticAdapter, so neither may be
     * used before initView or the lateinit access throws.
     */
    private lateinit var mAdapter: TaskStatisticGroupAdapter

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()

        // LiveData also delivers a value already held when observation starts, once the lifecycle
        // is active, so an existing query triggers a load at once.
        paramViewModel.statisticParam.observe(this) { query ->
            onProjectParamChanged(query)
        }

        statisticViewModel.statisticResult.observe(this) { response: QualityTaskFinishedStatisticResponse? ->
            onStatisticResponse(response)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        mDataBind.topRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The "2" code is the same one loadStatistic sends; tapping a group row calls
        // openTaskDetail.
        mAdapter = TaskStatisticGroupAdapter("2") { openTaskDetail(it) }
        mDataBind.topRecyclerView.adapter = mAdapter

    }

    private fun onProjectParamChanged(param: QualityTaskFinishedStatisticParam?) {
        showTitle(param?.localProjectName ?: "")

        // TextUtils.isEmpty is true for null as well, so a missing param or project id sets the
        // title but never sends a request.
        if (!TextUtils.isEmpty(param?.projectId)) {
            loadStatistic()
        }

    }

    private fun onStatisticResponse(response: QualityTaskFinishedStatisticResponse?) {
        // A null response leaves the list, chart and strip showing their previous contents.
        response?.let {
            mAdapter.setList(it.statistic)

            bindPieData()

            // Only counts above zero get an entry. The second value is a status code: 0 total, 1
            // finished, 3 missed.
            val list: MutableList<NameAndValueBean> = ArrayList()
            if ((it.totalTaskCount ?: 0) > 0) {
                list.add(NameAndValueBean("总任务：" + (it.totalTaskCount ?: "0"), "0"))
            }
            if ((it.totalFinishTaskCount ?: 0) > 0) {
                list.add(NameAndValueBean("已完成：" + (it.totalFinishTaskCount ?: "0"), "1"))
            }

            if ((it.totalMissTaskCount ?: 0) > 0) {
                list.add(NameAndValueBean("漏检：" + (it.totalMissTaskCount ?: "0"), "3"))
            }
            mStatusCountAdapter.setList(list)

        }

    }

    override val pieChart: PieChart get() {
        return mDataBind.pieChart
    }

    override val statisticAdapter: TaskStatisticGroupAdapter get() {
        return mAdapter
    }

    override fun loadStatistic() {
        paramViewModel.statisticParam.value?.let {
            // A new param is built rather than sending the observed one, so only projectId,
            // lineValue and the two bounds go out; appendTime gets true for the start and false
            // for the end.
            statisticViewModel.getQualityTaskFinishedStatisticData("2", param = QualityTaskFinishedStatisticParam().apply {
                this.projectId = it.projectId
                this.lineValue = it.lineValue
                this.startTime = appendTime(it.startTime, true)
                this.endTime = appendTime(it.endTime, false)

            })
        }

    }

    override fun getLayoutRes(): Int {
        return QualityLayoutIds.R_LAYOUT_STATISTIC_FRAGMENT
    }

    /**
     * Colours are added under the same conditions and in the same order as pieEntries adds slices,
     * so colour i belongs to slice i; change both together. For example, total 10, finished 6 and
     * missed 0 give one slice and one finished colour.
     */
    override val sliceColors: MutableList<Int> get() {
        val sliceColors: MutableList<Int> = ArrayList()

        val response = statisticViewModel.statisticResult.value
        val totalTaskCount = response?.totalTaskCount ?: 0
        if (totalTaskCount > 0) {
            val totalFinishTaskCount = response?.totalFinishTaskCount ?: 0
            val totalMissTaskCount = response?.totalMissTaskCount ?: 0

            if (totalFinishTaskCount > 0) {
                sliceColors.add(ContextCompat.getColor(requireContext(), QualityColors.taskFinished))
            }
            if (totalMissTaskCount > 0) {
                sliceColors.add(ContextCompat.getColor(requireContext(), QualityColors.taskMissed))
            }

        }

        return sliceColors
    }

    /**
     * A null or zero total gives no slices. Each slice holds calculateRatio of its count against
     * the total, a label built from getRateValueShow of that value plus "%", and the status text
     * as data. There is no unfinished slice, so the slices need not cover the whole total.
     */
    override val pieEntries: MutableList<PieEntry> get() {
        val pieEntries: MutableList<PieEntry> = ArrayList()
        val response = statisticViewModel.statisticResult.value
        val totalTaskCount = response?.totalTaskCount ?: 0
        if (totalTaskCount > 0) {
            val totalFinishTaskCount = response?.totalFinishTaskCount ?: 0
            val totalMissTaskCount = response?.totalMissTaskCount ?: 0

            if (totalFinishTaskCount > 0) {
                val rate = calculateRatio(totalFinishTaskCount.toString(), totalTaskCount.toString())
                pieEntries.add(PieEntry(
                    rate,
                    "${getRateValueShow(rate.toString())}%",
                   "已完成"
                ))

            }

            if (totalMissTaskCount > 0) {
                val rate = calculateRatio(totalMissTaskCount.toString(), totalTaskCount.toString())
                pieEntries.add(PieEntry(
                    rate,
                    "${getRateValueShow(rate.toString())}%",
                    "漏检"
                ))

            }

        }
        return pieEntries

    }

    override val viewModel: QualityTaskDoneInfoViewModel
        get() = statisticViewModel

    override val titleView: TextView get() {
        return mDataBind.titleText
    }

    override val searchEditText: AppCompatEditText get() {
        return mDataBind.searchEditText
    }


}
