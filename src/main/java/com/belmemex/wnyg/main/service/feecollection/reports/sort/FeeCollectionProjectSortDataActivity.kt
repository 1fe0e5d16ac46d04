/*
 * Shows a ranking of fee-collection completion rates for one report request and lets the user
 * change the fee item, style and project scope, reloading the ranking after each change. The
 * shared state is a single mutable FeeCollectionReportRequest, read from the launching intent in
 * initView. initData fills in a default style and fee item, then loads. Each picker, and the
 * project chooser's result, writes one field into that request and calls refreshReport. The
 * sortResult that sortViewModel publishes reaches applySortResult through subscribe, which builds
 * a two-section list for SortDataAdapter.
 */
package com.belmemex.wnyg.main.service.feecollection.reports.sort

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionSortBinding
import com.belmemex.wnyg.entity.request.FeeCollectionReportRequest
import com.belmemex.wnyg.entity.response.FeeCollectionFeeItemBean
import com.belmemex.wnyg.entity.response.FeeCollectionTaskReportCompleteRateSortBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.project.level.CompanyLevelChooseActivity
import com.belmemex.wnyg.main.service.feecollection.FeeCollectionViewModel
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.reports.sort.adapter.SortDataAdapter
import com.belmemex.wnyg.main.service.feecollection.reports.sort.dialog.SortDescriptionDialog
import com.belmemex.wnyg.main.service.feecollection.ui.dialog.FeeItemSelectDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionProjectSortDataActivity : BindingActivity<ActivityFeeCollectionSortBinding>(),
    View.OnClickListener {

    private val sortViewModel: FeeCollectionSortViewModel by viewModel()
    /**
     * Supplies the fee-item list for both the default in initData and the picker; only
     * sortViewModel is exposed through the viewModel override.
     */
    private val feeItemViewModel: FeeCollectionViewModel by viewModel()

    /**
     * Being lateinit, it must be assigned in initView before any sortResult reaches
     * applySortResult, or that call throws.
     */
    private lateinit var mListAdapter: SortDataAdapter

    /**
     * Edited in place by every selection; the private setter leaves initView as the only place
     * that swaps in another instance.
     */
    var reportRequest = FeeCollectionReportRequest()
        private set

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_sort
    }

    override val viewModel: FeeCollectionSortViewModel get() {
        return sortViewModel
    }

    override fun initStatusBar() {
        // The null-safe call skips status-bar setup when the layout has no template_root_layout
        // view.
        findViewById<View>(R.id.template_root_layout)?.run {
            ActivityResultUtils.statusBar(
                this@FeeCollectionProjectSortDataActivity,
                com.huawei.hms.scankit.R.color.transparent,
                view =this
            ).init()
        }
    }

    override fun initView() {
        intent?.run {
            if (hasExtra("key_bean")) {
                val obj = getSerializableExtra("key_bean")
                // A null extra falls back to a fresh request, so later code can write fields
                // without null checks.
                reportRequest = obj as FeeCollectionReportRequest? ?: FeeCollectionReportRequest()
            }
        }

        mDataBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FeeCollectionProjectSortDataActivity)
            mListAdapter = SortDataAdapter(ArrayList())
            adapter = mListAdapter
        }
    }

    override fun initData() {
        super.initData()

        // Options depend on scopeLevel; the first becomes the default, and an empty list leaves
        // style null and the label blank.
        val scopeLevelList =
            MoneyFormatter.getStyleList(reportRequest.scopeLevel, true)
        reportRequest.style = scopeLevelList.firstOrNull()?.value
        mDataBind.tvStyle.text = scopeLevelList.firstOrNull()?.name

        // The first load waits for the fee items, so it goes out with a fee item already set when
        // any exist; with none it still loads, keeping whatever feeItemId the intent's request
        // carried.
        requestFeeItems {
            if (it != null) {
                reportRequest.feeItemId = it.feeItemId
                mDataBind.tvFeeItem.text = it.feeItemName
            }


            refreshReport()

        }
    }

    private val resultLauncher = ActivityResultUtils.registerForResult(this) {

            onProjectResult(it)
        }


    private fun onProjectResult(result: ActivityResult) {

        val selectProjects = ArrayList<String>()

        // A result that is not OK leaves the selection untouched, while an OK result without a
        // list clears it to an empty list.
        if (ActivityResultUtils.isResultOk(result)) {

            val tmp = result.data?.getStringArrayListExtra("key_item_list")
            if (!tmp.isNullOrEmpty()) {
                selectProjects.addAll(tmp)
            }
            updateProjectSelection(selectProjects)
        }
    }

    private fun requestFeeItems(callback: ((FeeCollectionFeeItemBean?) -> Unit)) {
        // Each time loadFeeItems delivers, the callback runs once: with the preferred item when
        // the list has entries, else with null.
        feeItemViewModel.loadFeeItems { feeItems ->
            if (!feeItems.isNullOrEmpty()) {
                // prefer the item named "物业费", otherwise the first one
                val defaultItem =
                    feeItems.firstOrNull { TextUtils.equals(it.feeItemName, "物业费") }
                        ?: feeItems.firstOrNull()
                if (defaultItem != null) {
                    callback.invoke(defaultItem)
                }
            } else {
                callback.invoke(null)
            }

        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateProjectSelection(projectIds: List<String>?) {
        // For example, three ids give the label followed by "（3）".
        if (projectIds.isNullOrEmpty()) {
            mDataBind.tvProject.text = "选择项目"
        } else {
            mDataBind.tvProject.text =
                "选择项目（${projectIds.size}）"
        }
        reportRequest.apply {
            // The list is stored as given, so clearing the selection sends an empty list, not
            // null.
            this.projectIds = projectIds
        }
        refreshReport()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_fee_item -> {
                // The callback argument is ignored; showFeeItemPicker reads
                // feeItemViewModel.feeItems instead.
                feeItemViewModel.loadFeeItems { showFeeItemPicker() }
            }

            R.id.layout_style -> showStyleDialog()

            R.id.tv_show_description -> {
                val dialog = SortDescriptionDialog()
                dialog.show(this.supportFragmentManager)
            }

            R.id.layout_project -> {
                // Hands the current projectIds to the chooser; its answer comes back through
                // resultLauncher to onProjectResult.
                ActivityResultUtils.launch(
                    CompanyLevelChooseActivity.createIntent(
                        this,
                        reportRequest.projectIds
                    ), resultLauncher
                )
            }
        }
    }


    private fun showFeeItemPicker() {
        // A null value returns silently, while an empty list shows a toast.
        val feeItems = feeItemViewModel.feeItems.value ?: return
        if (feeItems.isNullOrEmpty()) {
            ToastUtils.showToast("暂无数据")
            return
        }
        // Each entry's value is the fee item id, with null ids turned into empty strings;
        // checkState marks the entry matching the current feeItemId.
        val list = feeItems.map {
            NameAndValueBean(
                it.feeItemName, it.feeItemId.orEmpty()
            ).apply {
                checkState = TextUtils.equals(reportRequest.feeItemId, value)
            }
        }.toMutableList()
        // Picking the entry that is already selected changes nothing and sends no reload.
        val bottomDialog =
            FeeItemSelectDialog(list, onClickPosition = { position ->
                val item = list[position]
                if (!TextUtils.equals(item.value, reportRequest.feeItemId)) {
                    reportRequest.feeItemId = item.value
                    mDataBind.tvFeeItem.text = item.name
                    refreshReport()
                }
            })
        bottomDialog.show(supportFragmentManager)
    }


    private fun showStyleDialog() {
        val scopeLevelList =
            MoneyFormatter.getStyleList(reportRequest.scopeLevel, true)
        // Options are rebuilt from scopeLevel on every open, and the one whose value equals the
        // current style is checked; with no options no dialog appears.
        scopeLevelList.forEach { item ->
            item.checkState = TextUtils.equals(item.value, reportRequest.style)
        }

        if (scopeLevelList.isEmpty()) {
            return
        }

        // The click lambda indexes scopeLevelList, which has the same order as the list handed to
        // the dialog, and only a different style triggers a reload.
        val bottomDialog =
            FeeItemSelectDialog(
                scopeLevelList.toMutableList(),
                "选择",
                onClickPosition = { position ->
                    val item = scopeLevelList[position]
                    if (!TextUtils.equals(item.value, reportRequest.style)) {
                        reportRequest.style = item.value
                        mDataBind.tvStyle.text = item.name
                        refreshReport()
                    }
                })
        bottomDialog.show(supportFragmentManager)
    }

    /**
     * Numbers every row by its index in the server order before splitting, so top rows and their
     * bottom copies share the same position. Null or empty input yields a placeholder
     * (TYPE_DATA_EMPTY), the divider (TYPE_DATA_TIP), then a second placeholder.
     */
    private fun applySortResult(it: List<FeeCollectionTaskReportCompleteRateSortBean>?) {
        it?.forEachIndexed { index, data ->
            data.sortPosition = index
        }

        val topList = ArrayList<FeeCollectionTaskReportCompleteRateSortBean>()
        val lastList = ArrayList<FeeCollectionTaskReportCompleteRateSortBean>()

        if (!it.isNullOrEmpty()) {
            // top section: all completed items if there are more than ten, else the first ten
            if (it.size > 10) {
                val completeList = ArrayList<FeeCollectionTaskReportCompleteRateSortBean>()
                it.forEach { data ->
                    if (data.isComplete()) {
                        completeList.add(data)
                    }
                }

                if (completeList.size > 10) {
                    topList.addAll(completeList)
                } else {
                    // With more than ten rows but ten or fewer completed, the top section is
                    // simply the first ten in server order, completed or not.
                    topList.addAll(it.subList(0, 10))
                }
            } else {
                topList.addAll(it)
            }
            // These are the server's own objects, so their type changes in place.
            topList.forEach { data ->
                data.type = FeeCollectionTaskReportCompleteRateSortBean.TYPE_DATA_SORT
            }
            // bottom section: copies of every item
            val copyList = it.map {
                // Each row gets its own copy because one object holds only one type; without the
                // copy, setting TYPE_DATA_DETAIL would also turn the top rows into detail rows.
                val copyItem = FeeCollectionTaskReportCompleteRateSortBean()
                BeanCopyUtils.copy(it, copyItem)
                copyItem.type = FeeCollectionTaskReportCompleteRateSortBean.TYPE_DATA_DETAIL
                return@map copyItem
            }
            lastList.addAll(copyList)
        }

        val sortData = ArrayList<FeeCollectionTaskReportCompleteRateSortBean>()


        // An empty section still gets a TYPE_DATA_EMPTY row, so the divider always has a row on
        // each side.
        if (topList.isEmpty()) {
            FeeCollectionTaskReportCompleteRateSortBean().apply {
                type = FeeCollectionTaskReportCompleteRateSortBean.TYPE_DATA_EMPTY
                sortData.add(this)
            }
        } else {
            sortData.addAll(topList)
        }

        // TYPE_DATA_TIP separates the two sections
        FeeCollectionTaskReportCompleteRateSortBean().apply {
            type = FeeCollectionTaskReportCompleteRateSortBean.TYPE_DATA_TIP
            sortData.add(this)
        }

        if (lastList.isEmpty()) {
            FeeCollectionTaskReportCompleteRateSortBean().apply {
                type = FeeCollectionTaskReportCompleteRateSortBean.TYPE_DATA_EMPTY
                sortData.add(this)
            }
        } else {
            sortData.addAll(lastList)
        }
        // Replaces the adapter's whole contents on every result.
        mListAdapter.setList(sortData)
    }

    private fun refreshReport() {
        // Sends the same request instance each time, so the view model sees every field set so
        // far.
        sortViewModel.loadReport(reportRequest)
    }

    override fun subscribe() {
        super.subscribe()
        sortViewModel.apply {
            // Every emitted value, null included, goes straight to applySortResult.
            sortResult.observe(this@FeeCollectionProjectSortDataActivity) {
                applySortResult(it)
            }
        }
    }


    companion object {
        /**
         * Puts the request under "key_bean", the key initView reads it back from.
         */
        fun start(act: Activity, param: FeeCollectionReportRequest) {
            Intent(
                act,
                FeeCollectionProjectSortDataActivity::class.java
            ).let {
                it.putExtra("key_bean", param)
                act.startActivity(it)
            }
        }
    }
}
