/*
 * Builds the shared behavior of a quality-task statistics screen: a pie chart, a grouped
 * statistics list filtered by staff name, a three-column status count grid and helpers for
 * formatting rates and ratios. Subclasses supply the views, the list adapter and the chart data,
 * and implement loadStatistic. initView must run first, because it configures the chart, wires the
 * search box and button, and creates the status count adapter. Typed text is stored as a search
 * key in the activity-scoped parameter model, and the list is refiltered only when the search
 * button is pressed.
 */
package com.taltatix.quality.feature.report.statistic

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BindingFragment
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.taltatix.baseui.utils.SpannableStringUtil
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.entity.QualityTaskDoneInfoLocalPageParam
import com.taltatix.quality.entity.response.QualityTaskFinishedStatisticBean
import com.taltatix.quality.entity.response.QualityTaskFinishedStatisticGroupResponse
import com.taltatix.quality.feature.report.QualityTaskDoneInfoViewModel
import com.taltatix.quality.feature.report.detail.QualityTaskDoneInfoTaskDetailListActivity
import com.taltatix.quality.feature.report.statistics.NameValueAdapter
import com.taltatix.quality.feature.report.statistics.TaskStatisticGroupAdapter
import com.pelmeza.basecore.ext.getCompatColor
import com.pelmeza.basecore.util.BeanUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Subclasses provide every abstract view and data source; bindPieData reads pieEntries and
 * sliceColors each time it is called.
 */
abstract class QualityStatisticBaseFragment<DB : ViewDataBinding> : BindingFragment<DB>() {

    /**
     * Activity-scoped, so its statisticParam, including the search key, is shared with the host
     * activity and its other fragments.
     */
    protected val paramViewModel: QualityTaskDoneInfoViewModel by activityViewModels()
    /**
     * Fragment-scoped through Koin; statisticResult holds the unfiltered groups that
     * filterStatistics reads.
     */
    protected val statisticViewModel:QualityTaskDoneInfoViewModel by viewModel()
    /**
     * Assigned only in initView, and only if the status count RecyclerView exists; reading it
     * before then throws.
     */
    protected lateinit var mStatusCountAdapter:NameValueAdapter

    abstract val titleView: TextView
    abstract val statisticAdapter:TaskStatisticGroupAdapter

    abstract val pieChart: PieChart

    /**
     * Used both for slice colors and for value text colors, so its order should follow pieEntries.
     */
    abstract val sliceColors: MutableList<Int>

    abstract val pieEntries: MutableList<PieEntry>

    abstract val searchEditText:EditText

    abstract fun loadStatistic()

    /**
     * Percent values, a ring with a 47% hole, slices starting at the top (-90 degrees), rotation
     * off, no legend, no description and an 800 ms Y animation.
     */
    private fun setupPieChart(){
        pieChart.apply {
            this.isUsePercentValues = true
            this.setExtraOffsets(15f, 10f, 15f, 10f)
            this.isDrawHoleEnabled=true
            this.setTransparentCircleColor(Color.WHITE)
            this.setTransparentCircleAlpha(110)
            this.holeRadius=47f
            this.transparentCircleRadius=58f
            this.setDragDecelerationFrictionCoef(0.95f)
            this.setNoDataText("")
            this.setDrawCenterText(true)
            this.setDrawSliceText(false)
            this.rotationAngle = -90f
            this.isRotationEnabled = false
            this.isHighlightPerTapEnabled = true
            this.setHoleColor(Color.WHITE)
            this.description.isEnabled = false
            this.animateY(800, Easing.EaseInOutQuad)
            this.setDrawEntryLabels(true)
            this.setEntryLabelColor(context.getCompatColor(QualityColors.pieEntryLabel))
            this.setEntryLabelTextSize(14f)
            val legend = this.legend
            legend.isEnabled = false
        }
    }


    private fun onViewClick(view: View) {
        filterStatistics()
    }

    /**
     * Shows only the statistic entries whose staff name contains the current search key.
     */
    private fun filterStatistics(){
        val statisticData = statisticViewModel.statisticResult.value
        if (statisticData!=null){
            val param = paramViewModel.statisticParam.value
            // With no parameter or no key, the key is empty and every group is shown unchanged.
            val searchKey = param?.searchKey ?: ""
            val list = mutableListOf<QualityTaskFinishedStatisticGroupResponse>()
            if (TextUtils.isEmpty(searchKey)){
                list.addAll(statisticData.statistic?: mutableListOf())
            }else{
                val statisticGroupList = statisticData.statistic
                statisticGroupList?.forEach {
                    val entry = it.entry
                    // Substring match that is case-sensitive; a null staff name becomes empty, so
                    // it matches only an empty key, and that case is handled above.
                    val childList = entry?.let {
                        val findChildList = mutableListOf<QualityTaskFinishedStatisticBean>()
                        entry.forEach {child->
                            val staffName = child.staffName ?: ""
                            if (staffName.contains(searchKey)){
                                findChildList.add(child)
                            }
                        }
                        findChildList
                    }
                    // Groups with a null entry list or no matching child are dropped entirely.
                    val isEmptyList = if (childList==null) true else childList.isEmpty()
                    if (!isEmptyList){
                        // The filtered children go on a new group built from the original's
                        // properties, rather than onto the group held in statisticResult.
                        val group = QualityTaskFinishedStatisticGroupResponse()
                        BeanUtil.copyProperties(it, group)
                        group.entry=childList
                        list.add(group)
                    }
                }
            }
            // Replaces the adapter contents; when statisticResult is still null, the list is left
            // as it was.
            statisticAdapter.setList(list)
        }
    }

    /**
     * Null or empty taskIds shows a toast and opens nothing; otherwise the detail list starts with
     * that staff member's name, phone and task ids.
     */
    protected fun openTaskDetail(childItemBean: QualityTaskFinishedStatisticBean){
        if (childItemBean.taskIds.isNullOrEmpty()){
            showToastMessage("不存在任务数据")
            return
        }
        QualityTaskDoneInfoTaskDetailListActivity.start(requireActivity(), QualityTaskDoneInfoLocalPageParam().apply {
            staffName=childItemBean.staffName
            this.staffPhone=childItemBean.staffPhone
            this.taskIds=childItemBean.taskIds
        })
    }


    protected fun bindPieData() {
        // Slices are separated by 1 and shifted 5 when selected, and values are drawn outside the
        // slices on lines of fixed length.
        val answersPieDataSet = PieDataSet(pieEntries, "")
        answersPieDataSet.sliceSpace = 1f
        answersPieDataSet.selectionShift = 5f
        val colors = sliceColors
        answersPieDataSet.colors = colors
        answersPieDataSet.valueLinePart1Length = 0.5f
        answersPieDataSet.valueLinePart2Length = 0.4f
        answersPieDataSet.valueLinePart1OffsetPercentage = 85f
        answersPieDataSet.isUsingSliceColorAsValueLineColor=true
        answersPieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        answersPieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        answersPieDataSet.setValueLineVariableLength(false)
        val answersPieData = PieData(answersPieDataSet)
        answersPieData.setDrawValues(true)
        answersPieData.setValueFormatter(object : ValueFormatter(){
            // The label comes only from a String stored as the entry's data; any other data gives
            // an empty label, so the computed percentage is never printed.
            override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                return when(val pieValueObj = pieEntry?.getData()){
                    is String ->{
                        pieValueObj
                    }
                    else ->{
                        ""
                    }
                }
            }
        })
        answersPieData.setValueTextSize(13f)
        answersPieData.dataSet.setValueTextColors(colors)
        pieChart.data = answersPieData

        // Clears the center text and any highlight left from earlier data, then redraws.
        pieChart.setCenterText("")
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    fun showTitle(name:String){
        titleView.text = SpannableStringUtil.create(requireContext())
            .setText(name)
            .setTextColor(QualityColors.titleText)
            .setTextSize(13)
            .build()
    }

    override fun initView() {
        setupPieChart()
        // Only afterTextChanged acts; it writes the key into the existing parameter, and nothing
        // happens when statisticParam has no value yet.
        searchEditText.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                paramViewModel.statisticParam.value?.let {
                    it.searchKey=editable.toString()
                }
            }
        })
        mRootView?.findViewById<View>(QualityIds.searchButton)?.setSafeClickListener{
            onViewClick(it)
        }
        mRootView?.findViewById<RecyclerView>(QualityIds.statusCountRecyclerView)?.apply {
            // Status counts are laid out in three columns.
            layoutManager= GridLayoutManager(context,3)
            mStatusCountAdapter= NameValueAdapter()
            adapter=mStatusCountAdapter
        }
    }

    /**
     * A null rate counts as "0.00"; with isNecessaryFormat the fraction becomes a percent number,
     * e.g. "0.12345" becomes 12.345, then "12.35" with HALF_UP. Text that is not a number throws
     * NumberFormatException.
     */
    fun getRateValueShow(rate:String?, isNecessaryFormat: Boolean=true):String{
        var result = BigDecimal(rate?:"0.00")
        if (isNecessaryFormat){
            result = result.multiply(BigDecimal("100"))
        }
        return result.setScale(2, RoundingMode.HALF_UP)
            .toString()
    }

    /**
     * Returns value divided by totalCount to four decimals, e.g. "1" over "3" gives 0.3333. An
     * empty or non-positive total gives 0; text that is not a number throws.
     */
    fun calculateRatio(value:String, totalCount:String):Float{
        if (TextUtils.isEmpty(totalCount)){
            return 0f
        }
        if (totalCount.toFloat()<=0f){
            return 0f
        }
        return BigDecimal(value) .divide(BigDecimal(totalCount),4, RoundingMode.HALF_UP)
            .setScale(4, RoundingMode.HALF_UP)
            .toFloat()
    }
}
