/*
 * Shows fee-collection statistics for one fee item: a pie chart of owed amounts per task level, a
 * three-column grid of task levels, a house list and a count line. Startup loads the fee items,
 * picks one, writes its id into the view model's shared statisticRequest and fetches statistics.
 * Every later change (search keyword, keyword LiveData, fee item dialog, retry) also edits that
 * same request object and then calls fetchStatistic. The result arrives through the statistic
 * LiveData, whose observer rebuilds the adapters, the count text and the chart from the same bean.
 */
package com.belmemex.wnyg.main.service.feecollection

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionTaskBinding
import com.belmemex.wnyg.entity.response.FeeCollectionManageStaticBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.company.FeeCollectionCompanyTaskActivity.PieValueFormatter
import com.belmemex.wnyg.main.service.feecollection.ui.adapter.HouseListAdapter
import com.belmemex.wnyg.main.service.feecollection.ui.adapter.TaskLevelAdapter
import com.belmemex.wnyg.main.service.feecollection.ui.dialog.ClickCallbackDialog
import com.belmemex.wnyg.main.service.feecollection.ui.dialog.FeeItemSelectDialog
import com.belmemex.wnyg.main.service.feecollection.task.detail.FeeCollectionTaskDetailActivity
import com.belmemex.wnyg.utils.KeyboardUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

class FeeCollectionTaskActivity : BindingActivity<FeeCollectionTaskBinding>(),
    View.OnClickListener {

    /**
     * Returns the injected feeViewModel, so the base class and this activity share one view model
     * instance.
     */
    override val viewModel: FeeCollectionViewModel get() {
        return feeViewModel
    }

    private val feeViewModel: FeeCollectionViewModel by viewModel()

    /**
     * Both adapters are created in initView; updateHouseView dereferences them, so a statistic
     * emission before initView would throw UninitializedPropertyAccessException.
     */
    private lateinit var taskLevelAdapter: TaskLevelAdapter
    private lateinit var unitAdapter: HouseListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_task
    }

    private fun initEmptyHook() {
    }

    /**
     * The chart is drawn once here from whatever statistic currently holds; the fetched data
     * redraws it later through updateHouseView.
     */
    override fun initData() {
        super.initData()
        // 初始化数据
        initEmptyHook()
        loadFeeItems()
        updateChart()
    }

    override fun initView() {
        val binding = mDataBind
        setupTaskLevelList()
        setupHouseList()
        setupPieChart()
        // The keyword is read on every editor action, but only IME_ACTION_SEARCH stores it and
        // fetches; returning true consumes every action, including the others.
        binding.mEtSearch.setOnEditorActionListener { _, actionId, event ->

            val keyWord = EditTextUtils.getInputText(binding.mEtSearch)
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // If statisticRequest has no value, the keyword is dropped and fetchStatistic does
                // nothing.
                feeViewModel.statisticRequest.value?.keyWord = keyWord
                fetchStatistic()
                KeyboardUtils.hideKeyboard(this)
            }
            true
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_fee_item -> {
                showFeeItemDialog()
            }
            R.id.layout_status_error -> {
                // Retrying re-sends the current request unchanged, with the same fee item and
                // keyword.
                ClickCallbackDialog { clickView ->
                    onRetryClick(this, clickView)
                }.show(supportFragmentManager)
            }
        }
    }

    /**
     * A statistic emission rebuilds the whole screen, while a keyword emission only updates the
     * request and refetches when it actually differs.
     */
    override fun subscribe() {
        super.subscribe()
        feeViewModel.statistic.observe(this) {
            onStatisticChanged(this, it)
        }
        feeViewModel.keyword.observe(this) {
            onKeywordChanged(this, it)
        }
    }

    private fun setupPieChart() {
        val pieChart = mDataBind.mPieChart
        // Percent mode makes the chart turn the entry values into shares of their sum, so the
        // rounded ratios from buildTaskLevelEntries are still shown relative to each other.
        pieChart.isUsePercentValues = true
        pieChart.description.isEnabled = false
        pieChart.dragDecelerationFrictionCoef = 0.95f
        pieChart.setNoDataText("暂无数据")
        pieChart.setExtraOffsets(15f, 10f, 15f, 10f)
        pieChart.isDrawHoleEnabled = true
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.setHoleColor(Color.WHITE)
        pieChart.holeRadius = 47f
        // 设置透明区域的半径大小比例
        pieChart.transparentCircleRadius = 58f
        // 绘制中心文字
        pieChart.setDrawCenterText(true)
        // 设置饼图上的文字不显示
        pieChart.setDrawSliceText(false)
        pieChart.rotationAngle = -90f
        // Rotation is off, so a touch only highlights a slice and never spins the chart.
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = true
        // 设置显示动画
        pieChart.animateY(800, Easing.EaseInOutQuad);
        //设置下方图例不显示
        pieChart.legend.isEnabled = false
    }

    private fun setupTaskLevelList() {
        mDataBind.mRvTaskLevel.layoutManager = GridLayoutManager(this, 3)
        taskLevelAdapter = TaskLevelAdapter()
        mDataBind.mRvTaskLevel.adapter = taskLevelAdapter
    }

    private fun setupHouseList() {
        mDataBind.mRvHouse.layoutManager = LinearLayoutManager(this)
        // A house with a null or empty taskId only shows a toast; otherwise the detail screen gets
        // the task id, the house id (empty if null) and the currently shown fee subject label.
        unitAdapter = HouseListAdapter {
            var taskId = it.taskId ?: ""
            var houseId = it.houseId ?: ""
            if(TextUtils.isEmpty(taskId)) {
                ToastUtils.showToast("暂无催收任务")
                return@HouseListAdapter
            }
            FeeCollectionTaskDetailActivity.start(this, taskId, houseId, EditTextUtils.getTextString(mDataBind.mTvSwitchFeeSubject))
        }
        mDataBind.mRvHouse.adapter = unitAdapter
    }

    /**
     * 更新图表
     */
    private fun updateChart() {
        // The center text falls back to "0.00" when there is no statistic or no total.
        val totalOweAmount = feeViewModel.statistic.value?.totalOweAmount ?: "0.00"
        // Entries and colors both walk taskLevels in the same order, so the i-th color paints the
        // i-th slice.
        val entries = buildTaskLevelEntries()
        // This label is never shown, because the legend is disabled in setupPieChart.
        val dataSet = PieDataSet(entries, "Election Results")
        dataSet.setSliceSpace(1f)
        dataSet.setSelectionShift(5f)
        val colors = buildTaskLevelColors()
        dataSet.setColors(colors)
        dataSet.setValueLinePart1Length(0.4f)
        dataSet.setValueLinePart2Length(0.3f)
        dataSet.setValueLinePart1OffsetPercentage(85f)
        //设置指示线是否根据扇形的颜色进行颜色填充
        dataSet.setUsingSliceColorAsValueLineColor(true)

        // 将 dataSet 格式化
        // 饼图Y轴的显示方式
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        // 饼图X轴的显示方式
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        //文字是否显示在内部圆圈上
        dataSet.setValueLineVariableLength(false);

        val data = PieData(dataSet)
        // 设置数值格式化
        data.setValueFormatter(PieValueFormatter())
        data.setValueTextSize(13f)
        // Value labels reuse the slice colors so each outside label matches its slice.
        data.getDataSet().setValueTextColors(colors)
        mDataBind.mPieChart.data = data

        mDataBind.mPieChart.setCenterText(buildCenterText(totalOweAmount))

        // Clears any earlier highlight, which could point at a slice the new data no longer has.
        mDataBind.mPieChart.highlightValues(null)
        mDataBind.mPieChart.invalidate()
    }

    /**
     * Produces one color per task level, using white when the color string is empty or
     * Color.parseColor rejects it. A null statistic or no levels gives an empty list.
     */
    private fun buildTaskLevelColors(): MutableList<Int> {
        val list = mutableListOf<Int>()
        feeViewModel.statistic.value?.taskLevels?.let { taskLevels ->
            if(!taskLevels.isNullOrEmpty()) {
                taskLevels.forEach { taskLevel ->
                    try {
                        if (!TextUtils.isEmpty(taskLevel.taskLevelColor)) {
                            list.add(Color.parseColor(taskLevel.taskLevelColor))
                        } else {
                            list.add(Color.WHITE)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        list.add(Color.WHITE)
                    }
                }
            }
        }
        return list;
    }

    /**
     * Each slice value is the level's owed amount divided by the total, rounded HALF_UP to two
     * decimals; e.g. 250.00 of 1000.00 gives 0.25, and 333.33 of 1000.00 gives 0.33. It returns no
     * entries for a missing statistic, no levels, or a total of zero or less, which also avoids
     * dividing by zero.
     */
    private fun buildTaskLevelEntries(): MutableList<PieEntry> {
        val entries = mutableListOf<PieEntry>()
        val statistic = feeViewModel.statistic.value ?: return entries
        var totalOweAmount = statistic.totalOweAmount ?: "0.00"
        var taskLevels = statistic.taskLevels
        if(taskLevels.isNullOrEmpty()) return entries
        if (totalOweAmount.toDouble() <= 0f) return entries

        taskLevels.forEach {
            val value = BigDecimal(it.totalOweAmount ?: "0.00")
                .divide(BigDecimal(totalOweAmount), 2, RoundingMode.HALF_UP)
                .toFloat()
            // A level below 0.005 of the total rounds to 0 and gets a zero-size slice; the raw
            // amount string is kept as the entry's data.
            entries.add(PieEntry(value, it.taskLevelName, it.totalOweAmount ?: ""))
        }
        return entries
    }

    /**
     * For "1234.50", characters 0 to 7 get 14sp and the rest, from the newline on, get 11sp; the
     * whole string is bold.
     */
    private fun buildCenterText(orignText: String?): SpannableString {
        var text: String = orignText ?: "0.00"
        // Also turns an empty, non-null amount into "0.00".
        if(text.isNullOrEmpty()) text = "0.00"
        val string = SpannableString(text + "\n总欠费（元）")
        string.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(14f)), 0, text.length, 0)
        string.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(11f)), text.length, string.length, 0)
        string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    private fun loadFeeItems() {
        showLoading()
        // The subject label is hidden when no fee items come back, and the request then gets
        // feeItemId "-1" so the statistics are still fetched.
        feeViewModel.loadFeeItems { feeItems ->
            mDataBind.mTvSwitchFeeSubject.visibility = if(feeItems.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!feeItems.isNullOrEmpty()) {
                // 优先使用物业费
                val feeItem =
                    feeItems.firstOrNull { TextUtils.equals(it.feeItemName, "物业费") }
                        ?: feeItems.last()
                feeViewModel.statisticRequest.value?.feeItemId = feeItem.feeItemId
                mDataBind.mTvSwitchFeeSubject.text = feeItem.feeItemName
                fetchStatistic()
            }else {
                feeViewModel.statisticRequest.value?.feeItemId = "-1"
                fetchStatistic()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateHouseView() {
        feeViewModel.statistic.value?.let { statisticBean ->
            // 更新任务等级和房屋列表
            taskLevelAdapter.setList(statisticBean.taskLevels)
            // When the request is missing, empty-task houses are treated as shown.
            unitAdapter.setShowEmptyTaskHouse(feeViewModel.statisticRequest.value?.showEmptyTaskHouse() ?: true)
            val taskHouses = statisticBean.houses
            if (taskHouses.isNullOrEmpty()) {
                // Clears the old rows before the empty layout is set, so stale houses don't stay
                // visible.
                unitAdapter.setNewInstance(null)
                unitAdapter.setEmptyView(R.layout.layout_empty_status)
            } else {
                unitAdapter.setList(statisticBean.houses)
            }

            // 更新欠费统计
            var houseList = statisticBean.getHouseList().toList()
            val showEmptyTask = feeViewModel.statisticRequest.value?.showEmptyTaskHouse()
            var oweFeeList = houseList.filter { it.oweFee == true }
            if (showEmptyTask == false) {
                houseList = houseList.filter { !it.taskId.isNullOrEmpty() }
                oweFeeList = oweFeeList.filter { !it.taskId.isNullOrEmpty() }
            }
            mDataBind.mTvHouseStatistic.text = "【共${houseList.size}户，欠费房间${oweFeeList.size}个，催收任务${
                statisticBean.totalTaskCount ?: "0"
            }个】"
            updateChart()
        } ?: run {
            unitAdapter.setNewInstance(null)
            unitAdapter.setEmptyView(R.layout.layout_empty_status)
        }

    }

    /**
     * Nothing opens when no fee items are loaded; otherwise the item whose id equals the request's
     * feeItemId is pre-checked, and a null id becomes "".
     */
    private fun showFeeItemDialog() {
        val feeItems = feeViewModel.feeItems.value
        if (!feeItems.isNullOrEmpty()) {
            val selectFeeItems = feeItems.map {
                NameAndValueBean(it.feeItemName, it.feeItemId ?: "").apply {
                    checkState = TextUtils.equals(
                        feeViewModel.statisticRequest.value?.feeItemId,
                        value
                    )
                }
            }.toMutableList()
            FeeItemSelectDialog(selectFeeItems) { position ->
                val selectFeeItem = selectFeeItems[position];
                // Picking the already active item does not trigger a refetch.
                if (!TextUtils.equals(
                        selectFeeItem.value,
                        feeViewModel.statisticRequest.value?.feeItemId
                    )
                ) {
                    feeViewModel.statisticRequest.value?.feeItemId = selectFeeItem.value;
                    mDataBind.mTvSwitchFeeSubject.text = selectFeeItem.name
                    fetchStatistic()
                }
            }.show(supportFragmentManager)
        }
    }

    /**
     * The passed bean is ignored; updateHouseView reads the current LiveData value instead.
     */
    private fun onStatisticChanged(
        activity: FeeCollectionTaskActivity,
        it: FeeCollectionManageStaticBean?
    ) {
        activity.updateHouseView()
    }

    /**
     * Does nothing when statisticRequest holds no value.
     */
    private fun fetchStatistic() {
        feeViewModel.statisticRequest.value?.let {
            feeViewModel.fetchStatistic(it)
        }
    }

    private fun onKeywordChanged(
        activity: FeeCollectionTaskActivity,
        keyword: String?
    ) {
        // Treats null and empty as equal, so clearing an already empty keyword does not refetch;
        // TextUtils.equals alone would see null and "" as different.
        if (keyword.isNullOrEmpty() && feeViewModel.statisticRequest.value?.keyWord.isNullOrEmpty()) {
            return
        }
        if (!TextUtils.equals(keyword, feeViewModel.statisticRequest.value?.keyWord)) {
            feeViewModel.statisticRequest.value?.keyWord = keyword
            activity.fetchStatistic()
        }
    }

    private fun onRetryClick(activity: FeeCollectionTaskActivity, view: View) {
        activity.fetchStatistic()
    }
}
