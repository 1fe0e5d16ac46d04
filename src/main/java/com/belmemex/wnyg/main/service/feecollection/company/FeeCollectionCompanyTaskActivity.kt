/*
 * Shows a company's fee-collection tasks: it hosts the task list fragment, a pie chart of returned
 * amounts by task level, a three-column grid of level tips, a search box and a filter dialog.
 * Search, filter confirm and posts on the task and reserve bus channels all go through
 * refreshTaskList, which refreshes the fragment and asks the view model for page 1 of the
 * statistic. The view model's taskStatisticDetail LiveData then drives updateTaskDetail, which
 * redraws the chart, the level grid and the count text. Pie entries and slice colors are both read
 * from the latest LiveData value and use the same per-level skip rules, so each color matches its
 * slice by index.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.ActivityResultUtils
import com.pelmeza.basecore.ext.getColorCompat
import com.pelmeza.basecore.ext.getInputText
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyTaskBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskStatisticDetailBean
import com.belmemex.wnyg.ext.setFilterEmpty
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.feecollection.company.adapter.TaskLevelTipAdapter
import com.belmemex.wnyg.main.service.feecollection.company.dialog.FeeCollectionCompanyTaskFilterDialog
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.utils.KeyboardUtils
import com.belmemex.wnyg.utils.SpanBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 收款任务，使用[TaskListFragment]进行展示。
 */
class FeeCollectionCompanyTaskActivity : BindingActivity<ActivityFeeCollectionCompanyTaskBinding>(), View.OnClickListener {
    /**
     * Assigned in initView; updateTaskDetail uses it, so initView must run before any statistic
     * arrives.
     */
    private lateinit var taskLevelTipAdapter: TaskLevelTipAdapter
    /**
     * Assigned in initView; refreshTaskList calls it, so initView must run before initData,
     * search, filter or bus events.
     */
    private lateinit var taskListFragment: TaskListFragment

    /**
     * Hands the base class the same Koin-provided instance used everywhere in this class.
     */
    override val viewModel: TaskViewModel get() = taskViewModel

    private val taskViewModel: TaskViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_company_task
    }

    override fun initView() {
        with(mDataBind) {
            setupPieChart()
            activityFeeCollectionCompanyTaskRvTaskLevelTip.apply {
                // Three level tips per row.
                layoutManager = GridLayoutManager(this@FeeCollectionCompanyTaskActivity, 3)
                taskLevelTipAdapter = TaskLevelTipAdapter()
                adapter = taskLevelTipAdapter
            }

            taskListFragment = TaskListFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_fee_collection_company_task_fcv_taskList, taskListFragment)
                .commit()

            // The binding is passed in so the handler can read the search text.
            mEtSearch.setOnEditorActionListener { view, actionId, event ->
                onSearchAction(this, view, actionId, event)
            }
        }
    }


    override fun initStatusBar() {
        val toolbar = findViewById<View>(R.id.toolbar)
        // Status bar setup is skipped when the layout has no toolbar.
        if (toolbar != null) {
            ActivityResultUtils.setStatusBar(
                this,
                R.color.transparent,
                viewById = toolbar
            ).init()
        }
    }

    override fun initData() {
        super.initData()
        // Draws the chart from whatever detail is already held, which shows the "暂无数据" label until
        // the first load arrives.
        updatePieChart()
        refreshTaskList()
    }

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()
        taskViewModel.taskStatisticDetail.observe(this) { bean ->
            updateTaskDetail(bean)
        }

        // The payload is ignored; any post on either channel reloads the list and statistic.
        LiveEventBus.get("channel_fee_collection_company_task_change", Any::class.java).observe(this) {
            onTaskChanged(it)
        }
        LiveEventBus.get("channel_fee_collection_company_reserve_change", Any::class.java).observe(this) {
            onReserveChanged(it)
        }
    }

    private fun onReserveChanged(it: Any?) {
        refreshTaskList()
    }

    private fun onTaskChanged(it: Any?) {
        refreshTaskList()
    }

    private fun updateTaskDetail(bean: FeeCollectionCompanyTaskStatisticDetailBean?) {
        // A null detail leaves the previous chart, grid and counts on screen.
        bean ?: return
        // Reads the LiveData value rather than bean; inside this observer both are the same
        // object.
        updatePieChart()
        val hasLevelTip = bean.taskLevelStatisticVos.isNullOrEmpty().not()
        if (hasLevelTip) {
            taskLevelTipAdapter.setList(bean.taskLevelStatisticVos)
        } else {
            // Clears the old list before showing the empty layout, so stale level tips don't
            // remain.
            taskLevelTipAdapter.setNewInstance(null)
            taskLevelTipAdapter.setEmptyView(R.layout.layout_fee_collection_empty)
        }
        // Missing counts show as 0, e.g. null and 3 give "(共0个，需催款3个)".
        mDataBind.activityFeeCollectionCompanyTaskTvTotalCount.text =
            "(共${bean.totalTaskCount ?: "0"}个，需催款${bean.returnedTaskCount ?: "0"}个)"
    }


    private fun setupPieChart() {
        with(mDataBind.activityFeeCollectionCompanyTaskPcStatistic) {
            // Percent mode only sets the values; the text drawn beside each slice comes from
            // PieValueFormatter.
            setUsePercentValues(true)
            description.isEnabled = false
            dragDecelerationFrictionCoef = 0.95f
            setNoDataText("")

            setExtraOffsets(15f, 10f, 15f, 10f)
            setDrawHoleEnabled(true)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            setHoleColor(Color.WHITE)

            // With a 47% hole and a 58% translucent circle, the slices show as a ring.
            holeRadius = 47f
            transparentCircleRadius = 58f
            setDrawCenterText(true)
            setDrawSliceText(false)

            // Starts the first slice at 12 o'clock; rotation by touch is disabled.
            rotationAngle = -90f
            isRotationEnabled = false
            isHighlightPerTapEnabled = true

            animateY(800, Easing.EaseInOutQuad)

            setDrawEntryLabels(true)
            setEntryLabelColor(context.getColorCompat(R.color.font_gray_light))
            setEntryLabelTextSize(14f)

            // The legend is off; the level grid lists the levels instead.
            legend.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // onFilterConfirm runs when the dialog confirms, refreshing the list and the filter
            // indicator.
            R.id.activity_fee_collection_company_task_iv_filter -> {
                FeeCollectionCompanyTaskFilterDialog(::onFilterConfirm).show(supportFragmentManager)
            }
        }
    }

    private fun onSearchAction(
        binding: ActivityFeeCollectionCompanyTaskBinding,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        val taskName = binding.mEtSearch.getInputText()
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Writes into the shared request that the statistic load reads; if the request value
            // is null the name is dropped but the refresh still happens.
            taskViewModel.taskStatisticRequest.value?.taskName = taskName
            KeyboardUtils.hideKeyboard(this)
            refreshTaskList()
        }
        // Returns true for every editor action, so the action is consumed even when it isn't a
        // search.
        return true
    }

    private fun onFilterConfirm(view: View) {
        refreshTaskList()
        updateFilterState()
    }

    private fun refreshTaskList() {
        taskListFragment.refresh()
        // Always asks for page 1, so any new query starts from the first page.
        taskViewModel.loadTaskStatistic(1)
    }

    private fun updatePieChart() {
        // Used only for the center label; entries and colors read the same LiveData value
        // themselves.
        val allReturnedMoney = taskViewModel.taskStatisticDetail.value?.returnedAmount ?: "0.00"
        val entries = buildPieEntries()

        val dataSet = PieDataSet(entries, "").apply {
            setSliceSpace(1f)
            setSelectionShift(5f)
        }
        // Built with the same skip rules as buildPieEntries, so colors[i] belongs to entries[i].
        val colors = buildLevelColors()
        dataSet.setColors(colors)

        dataSet.setValueLinePart1Length(0.4f)
        dataSet.setValueLinePart2Length(0.3f)
        dataSet.setValueLinePart1OffsetPercentage(85f)
        dataSet.setUsingSliceColorAsValueLineColor(true)
        // Values and labels sit outside the slices, joined by lines drawn in each slice's color.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        dataSet.setValueLineVariableLength(false)

        val dataPie = PieData(dataSet).apply {
            setDrawValues(true)
            setValueFormatter(PieValueFormatter())
            setValueTextSize(13f)
            // Value text takes each slice's color, so the money beside a slice matches it.
            getDataSet().setValueTextColors(colors)
        }
        mDataBind.activityFeeCollectionCompanyTaskPcStatistic.data = dataPie

        mDataBind.activityFeeCollectionCompanyTaskPcStatistic.setCenterText("")
        mDataBind.activityFeeCollectionCompanyTaskTvReturnMoneyLabel.text = buildReturnedSpannable(allReturnedMoney)
        // Clears any tapped slice so a highlight doesn't carry over to new data.
        mDataBind.activityFeeCollectionCompanyTaskPcStatistic.highlightValues(null)
        mDataBind.activityFeeCollectionCompanyTaskPcStatistic.invalidate()
    }

    /**
     * 构建待回款文本
     */
    private fun buildReturnedSpannable(value: String): SpannableStringBuilder {
        // With no task rows the label reads "暂无数据" whatever the returned amount is.
        val hasEntries = taskViewModel.taskStatisticDetail.value?.taskAppVoPage?.rows.isNullOrEmpty().not()
        if (hasEntries.not()) {
            return SpanBuilder.with(this)
                .append("暂无数据")
                .setForegroundColor(R.color.font_gray)
                .create()
        }

        // An empty amount is treated as 0.00 before splitting.
        val money = if (TextUtils.isEmpty(value)) "0.00" else value
        // pair.first is drawn bold at size 18 on its own line, pair.second at size 13 on the next.
        val pair = MoneyFormatter.splitMoney(money)
        val largeSize = 13
        val moneySize = 18
        val mainColor = R.color.main
        return SpanBuilder.with(this)
            .append("合计待回款")
            .setForegroundColor(R.color.font_gray)
            .setFontSize(largeSize)
            .append("\n")
            .append(pair.first)
            .setForegroundColor(mainColor)
            .setTextStyle(1)
            .setFontSize(moneySize)
            .append("\n")
            .append(pair.second)
            .setForegroundColor(mainColor)
            .setTextStyle(0)
            .setFontSize(largeSize)
            .create()
    }

    private fun updateFilterState() {
        val request = taskViewModel.taskStatisticRequest.value
        request?.apply {
            // The indicator is set from whether the request holds any filter values.
            val noFilter = request.isEmpty()
            mDataBind.mTvFilter.setFilterEmpty(noFilter)
        }
    }

    private fun buildPieEntries(): MutableList<PieEntry> {
        val list = mutableListOf<PieEntry>()
        taskViewModel.taskStatisticDetail.value?.apply {
            val allReturnedMoney = returnedAmount ?: "0.00"
            // No levels, or a total returned amount that isn't above zero, leaves the chart with
            // no entries.
            if (taskLevelStatisticVos.isNullOrEmpty()
                || (allReturnedMoney.toDouble() > 0).not()
            ) {
                return@apply
            }
            // Levels with an empty or non-positive percent are skipped, so zero-sized slices never
            // appear.
            this.taskLevelStatisticVos.forEach { bean ->
                if (TextUtils.isEmpty(bean.percent)) {
                    return@forEach
                }
                val percent = bean.percent ?: "0"
                if ((percent.toFloat() > 0f).not()) {
                    return@forEach
                }
                // The value is the percent, the label is the formatted percent with "%", and data
                // is the formatted money with "元", which PieValueFormatter shows beside the slice.
                list.add(
                    PieEntry(
                        MoneyFormatter.toFloatValue(percent), "${MoneyFormatter.formatPercent(percent)}%",
                        "${MoneyFormatter.formatMoney(bean.returnedAmount ?: "")}元"
                    )
                )
            }
        }
        return list
    }

    private fun buildLevelColors(): MutableList<Int> {
        val list = mutableListOf<Int>()
        taskViewModel.taskStatisticDetail.value?.apply {
            // Unlike buildPieEntries, this does not check the total returned amount.
            if (taskLevelStatisticVos.isNullOrEmpty()
                    .not()
            ) {
                this.taskLevelStatisticVos?.forEach {
                    val percent = it.percent
                    if (TextUtils.isEmpty(percent)) {
                        return@forEach
                    }
                    if (((percent ?: "0").toFloat() > 0f).not()) {
                        return@forEach
                    }

                    // A blank or unparseable levelColor falls back to white, so every kept level
                    // still adds one color and the indexes stay in step.
                    try {
                        if (TextUtils.isEmpty(it.levelColor).not()) {
                            list.add(Color.parseColor(it.levelColor))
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
        return list
    }

    class PieValueFormatter : ValueFormatter() {
        override fun getPieLabel(
            value: Float,
            entry: PieEntry?
        ): String {
            // Shows the entry's money text instead of the percent value; an entry with no string
            // data shows nothing.
            return entry?.data as? String ?: ""
        }
    }
}
