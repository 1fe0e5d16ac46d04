/*
 * Base screen for pie-chart fee collection reports. Subclasses supply the row adapter, slices,
 * colours, centre title and grouping handler, and this class wires up the list, header, refresh,
 * filters and chart. initView reads the request, builds the bindings and the header, and picks a
 * default grouping. showDataList redraws the chart from the subclass hooks, and finishLoading ends
 * the pull-to-refresh. Fee items come through FeeCollectionViewModel, and pickFeeItem works only
 * after a load has filled its LiveData.
 */
package com.belmemex.wnyg.main.service.feecollection.common.base

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BaseActivity2
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FeeCollectionActivityBinding
import com.belmemex.wnyg.databinding.FeeCollectionReportHeaderBinding
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionFeeItemBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.pelmeza.basecore.ext.ActivityResultUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fee collection report: the request handed over as "key_bean", company and fee item filters
 * on the first level, a pie chart of the page's slices with its grouping, and the rows below it.
 */
abstract class FeeCollectionBaseActivity : BaseActivity2(), View.OnClickListener, OnChartValueSelectedListener {
    lateinit var binding: FeeCollectionActivityBinding
    lateinit var headerBinding: FeeCollectionReportHeaderBinding
    /**
     * Replaced in initView when the intent carries a request, otherwise this default is kept.
     * initView also fills in its style when it is unset.
     */
    var reportRequest = FeeCollectionReportRequest()
    private val feeItemViewModel: FeeCollectionViewModel by viewModel()

    /** The company level chooser's result: the chosen project ids. */
    val levelChooseLauncher = ActivityResultUtils.registerForResult(this) { result ->
        if (ActivityResultUtils.isResultOk(result)) {
            onProjectIdsSelected(result.data?.getStringArrayListExtra("key_item_list") ?: arrayListOf())
        }
    }

    abstract fun createAdapter(): BaseQuickAdapter<*, *>
    abstract fun buildPieEntries(): List<PieEntry>
    abstract fun getColors(): List<Int>
    abstract fun getTitleText(): String
    abstract fun onGroupSelected(group: NameAndValueBean)
    /**
     * By default every slice gets an empty label, so values are hidden unless a subclass overrides
     * this.
     */
    open fun getPieLabel(value: Float, entry: PieEntry?): String = ""
    open fun allowRefresh(): Boolean = true
    open fun allowLoadMore(): Boolean = false
    open fun isFilterEnabled(): Boolean = true
    /**
     * Type 1 puts slice labels and values outside the slices. Any other value keeps the chart
     * library's default positions.
     */
    open fun getChartType(): Int = 1

    override fun getLayoutId(): Int = R.layout.fee_collection_activity

    override fun initView() {
        (intent.getSerializableExtra("key_bean") as? FeeCollectionReportRequest)?.let { reportRequest = it }
        // The binding is built from the window's root, found through the refresh layout, so the
        // layout must already be inflated when initView runs, or findViewById returns null and
        // this line throws.
        binding = FeeCollectionActivityBinding(findViewById<View>(R.id.refreshLayout).rootView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Inflated with the recycler as parent but not attached, so it gets the list's layout
        // params and is added only as the adapter header.
        headerBinding = FeeCollectionReportHeaderBinding(
            layoutInflater.inflate(R.layout.fee_collection_report_header, binding.recyclerView, false)
        )
        // The header sits in the subclass's adapter, so the chart scrolls with the rows.
        binding.recyclerView.adapter = createAdapter().apply { addHeaderView(headerBinding.root) }
        binding.refreshLayout.setEnableRefresh(allowRefresh())
        binding.refreshLayout.setEnableLoadMore(allowLoadMore())
        // Pulling to refresh reruns initData, so a subclass's initData must tolerate being called
        // again.
        binding.refreshLayout.setOnRefreshListener { initData() }
        binding.mBtnChooseCompany.setOnClickListener(this)
        binding.tvFeeItemName.setOnClickListener(this)
        headerBinding.pieChart.setOnChartValueSelectedListener(this)
        headerBinding.pieChart.description.isEnabled = false
        headerBinding.pieChart.legend.isEnabled = false

        // Offers the groupings below the request's scope level, without the level itself. For
        // example, scopeLevel 3 gives 按项目 (4) and 按人员 (5).
        val styles = MoneyFormatter.getStyleList(reportRequest.scopeLevel, false)
        // Defaults to the first grouping offered. At scope level 5 or above none is offered, and
        // style stays null.
        if (reportRequest.style == null) reportRequest.style = styles.firstOrNull()?.value
        // Hidden when the page turns filters off or no grouping is left.
        headerBinding.tvStyle.visibility = if (isFilterEnabled() && styles.isNotEmpty()) View.VISIBLE else View.GONE
        // If the style handed in is not among those offered, the label text becomes null.
        headerBinding.tvStyle.text = styles.firstOrNull { it.value == reportRequest.style }?.name
        headerBinding.tvStyle.setOnClickListener {
            AlertDialog.Builder(this).setItems(styles.map { it.name }.toTypedArray()) { _, which ->
                headerBinding.tvStyle.text = styles[which].name
                // The subclass hook receives the chosen grouping, and this class updates only the
                // label.
                onGroupSelected(styles[which])
            }.show()
        }
    }

    /** Level 1 is the report opened from the menu and shows the filters; the drill-down pages keep theirs. */
    fun setPageLevel(level: Int) {
        // Level 1 or lower shows the filter bar, and any deeper level hides it.
        binding.filterLayout.visibility = if (level <= 1) View.VISIBLE else View.GONE
    }

    open fun onProjectIdsSelected(projectIds: MutableList<String>?) {
        // A null or empty list means no filter. For example, three ids show 已选3个项目.
        binding.mBtnChooseCompany.text = if (projectIds.isNullOrEmpty()) "全部项目" else "已选${projectIds.size}个项目"
    }

    override fun onClick(v: View) {}

    override fun onValueSelected(e: Entry?, h: Highlight?) {}

    override fun onNothingSelected() {}

    fun finishLoading() {
        // Ends only the refresh animation; load-more is not finished here.
        binding.refreshLayout.finishRefresh()
    }

    /** Shows the empty text or the rows, and draws the chart from the page's slices and colours. */
    fun showDataList(hasData: Boolean) {
        headerBinding.tvEmpty.visibility = if (hasData) View.GONE else View.VISIBLE
        // The slices and colours are fetched again on every call, so the chart follows the
        // subclass's current data. The same colours go to the slices and to their value text.
        val dataSet = PieDataSet(buildPieEntries(), "").apply {
            setColors(getColors())
            setValueTextColors(getColors())
            if (getChartType() == 1) {
                setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
                setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            }
        }
        // Labels are routed through the activity's getPieLabel, so subclasses decide the slice
        // text.
        headerBinding.pieChart.data = PieData(dataSet).apply {
            setValueFormatter(object : ValueFormatter() {
                override fun getPieLabel(value: Float, pieEntry: PieEntry?): String =
                    this@FeeCollectionBaseActivity.getPieLabel(value, pieEntry)
            })
        }
        headerBinding.pieChart.setCenterText(getTitleText())
        headerBinding.pieChart.invalidate()
    }

    /** The fee item a report starts with: "物业费" when there is one, else the first. */
    fun getDefaultFeeItem(callback: (FeeCollectionFeeItemBean?) -> Unit) {
        // Reloads the items over the network each time. The callback gets null when the load
        // returns no list.
        feeItemViewModel.loadFeeItems { items ->
            callback(items?.firstOrNull { TextUtils.equals(it.feeItemName, "物业费") } ?: items?.firstOrNull())
        }
    }

    fun loadFeeItemList(callback: () -> Unit) {
        // Only waits for the reload. The items are then read from the view model's LiveData, for
        // example by pickFeeItem.
        feeItemViewModel.loadFeeItems { callback() }
    }

    /** Lets the user pick one of the loaded fee items; the current one is checked. */
    fun pickFeeItem(selectedId: String?, callback: (NameAndValueBean) -> Unit) {
        // Does nothing until fee items have been loaded into the view model.
        val items = feeItemViewModel.feeItems.value ?: return
        AlertDialog.Builder(this).setSingleChoiceItems(
            items.map { it.feeItemName }.toTypedArray(), items.indexOfFirst { it.feeItemId == selectedId }
        ) { dialog, which ->
            dialog.dismiss()
            // A missing item id is passed on as an empty string.
            callback(NameAndValueBean(items[which].feeItemName, items[which].feeItemId ?: ""))
        }.show()
    }
}
