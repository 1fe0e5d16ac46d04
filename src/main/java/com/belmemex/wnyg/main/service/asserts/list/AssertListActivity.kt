/*
 * Shows the assets of one inventory task with a name search, a right-side filter drawer, a barcode
 * scan that opens an asset's detail, and submission of locally cached results. Filter and search
 * values are written into the list view model's request and then applied by refreshing the list
 * fragment. withStocks is the shared path for the count badge, the stock dialog and submit: it
 * keeps only the task's stocks that have a local cache entry and attaches that cached data to
 * them. The cache, list and save observers all lead back to updateStockCount.
 */
package com.belmemex.wnyg.main.service.asserts.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.ActivityResultUtils
import com.pelmeza.basecore.ext.textString
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.ActivityAssertListBinding
import com.belmemex.wnyg.entity.local.InventoryTaskToListPageParam
import com.belmemex.wnyg.entity.response.InventoryTaskStockBean
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.helper.setVisible
import app.ui.helper.setRightTextSelected
import com.belmemex.wnyg.ext.setupClearButtonWithAction
import com.belmemex.wnyg.main.service.asserts.detail.AssertDetailInfoActivity
import com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel
import com.belmemex.wnyg.main.service.asserts.dialog.StockFilterDialog
import com.belmemex.wnyg.main.service.asserts.list.filter.AssertFilterFragment
import com.belmemex.wnyg.main.service.asserts.scan.ScanResultParser
import com.belmemex.wnyg.main.service.asserts.viewmodel.AssertRepositoryViewModel
import com.belmemex.wnyg.activityresult.ScanHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssertListActivity : BaseVmActivity<ActivityAssertListBinding>(),
    View.OnClickListener {
    /**
     * The list view model is also the base class's viewModel; the cache view model reads and
     * deletes the task's local cache, and the detail view model submits it.
     */
    private val assertListViewModel by viewModel<AssertListViewModel>()
    private val cacheViewModel by viewModel<AssertRepositoryViewModel>()
    private val detailViewModel by viewModel<AssertDetailViewModel>()

    /**
     * Assigned at the end of initView; reloadFragment before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFragment: AssertListFragment
    private var filterFragment: AssertFilterFragment? = null

    private lateinit var mTvRight: TextView

    /**
     * Stays null when the intent has no "key_bean" extra, so canEdit falls back to false and
     * taskId to null.
     */
    private var pageParam: InventoryTaskToListPageParam? = null

    override fun getLayoutId(): Int = R.layout.activity_assert_list

    override val viewModel: AssertListViewModel get() = assertListViewModel

    override fun initStatusBar() {
        ActivityResultUtils.immersionStatusBar(
            this, R.color.transparent,
            needOffsetView = findViewById<View>(R.id.ll)
        )
            .init()
    }

    override fun initView() {
        // A missing extra casts to null, but an extra of another type would throw
        // ClassCastException.
        pageParam =
            intent?.getSerializableExtra("key_bean") as InventoryTaskToListPageParam?
        assertListViewModel.setCanEdit(pageParam?.canEdit ?: false)
        // Writes only into an existing request value; if listRequest holds null the task id is
        // dropped.
        assertListViewModel.listRequest().value?.taskId = pageParam?.taskId
        initViewModelLoading(cacheViewModel)
        initViewModelLoading(detailViewModel)
        mDataBind.run {
            titleLayout.setTitle(pageParam?.planName ?: "")
            tvWareHouse.text = pageParam?.wareHouseName ?: ""

            mTvRight = titleLayout.tvRight
            mTvRight.visibility = View.VISIBLE
            mTvRight.setOnClickListener { onFilterClick(it) }
            val icon = ContextCompat.getDrawable(this@AssertListActivity, R.drawable.tianxie)
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

            // Swiping cannot open the drawer; only onFilterClick opens it, and the filter callback
            // closes it.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        showFilterFragment()
        mDataBind.searchView.run {
            // Returns true for every editor action, so all of them are consumed, but only the
            // search action applies the typed text.
            setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setMaterialNameFilter(textString())
                }
                true
            }
            setupClearButtonWithAction(assertListViewModel)
        }
        mFragment = AssertListFragment()
        // The scan icon set below shows when canEdit is true or pageParam is null, since null !=
        // false.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, mFragment).commit()

        // 不可编辑时隐藏扫码入口
        mDataBind.mIvScanInventory.visibility =
            if (pageParam?.canEdit != false) View.VISIBLE else View.GONE
    }

    @SuppressLint("RtlHardcoded")
    private fun showFilterFragment() {
        // Created once and reused; applying a filter closes the drawer, refreshes the right button
        // and reloads the list.
        if (filterFragment == null) filterFragment = AssertFilterFragment {
            mDataBind.drawer.closeDrawer(Gravity.RIGHT)
            updateRightButtonVisibility()
            reloadFragment()
        }
        filterFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_filter, it).commit()
        }
    }

    /**
     * A null or empty value clears the name filter before the list reloads.
     */
    private fun setMaterialNameFilter(content: String?) {
        assertListViewModel.listRequest().value?.localMaterialName = content
        reloadFragment()
    }

    @SuppressLint("RtlHardcoded")
    private fun onFilterClick(view: View) {
        mDataBind.drawer.openDrawer(Gravity.RIGHT)
    }

    /**
     * The filter button stays visible, selected while the request holds a filter (its isEmpty() is
     * false).
     */
    private fun updateRightButtonVisibility() {
        // The selected flag passed is the request's isEmpty() result; with no request value the
        // button is only made visible.
        assertListViewModel.listRequest().value?.let {
            setRightTextSelected(mTvRight, it.isEmpty())
        } ?: let {
            setVisible(mTvRight, true)
        }
    }

    /**
     * Only the scan, submit and stock ids act; any other clicked id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_scan -> {
                ScanHelper.startScan(this, REQUEST_CODE_SCAN)
            }
            R.id.tv_submit -> {
                submitInventory()
            }
            R.id.tv_stock -> {
                showStockFilterDialog()

            }
        }

    }

    private fun showStockFilterDialog() {
        // Nothing shows until the async cache query returns, or at all if the stock list has no
        // value; the label changes while the dialog is open and is restored by its dismiss
        // listener.
        withStocks { filterList ->
            mDataBind.tvStock.text = "收起"
            val dialog = StockFilterDialog(filterList, object : StockFilterDialog.OnDismissListener {
                override fun onDismiss() {
                    mDataBind.tvStock.text = "暂存明细"
                }
            })
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * Needs a task id; a stock whose localCacheData is null passes the check because null == false
     * is false, and only non-null cache data is sent.
     */
    private fun submitInventory() {
        pageParam?.taskId?.let { taskId ->
            withStocks { list ->
                for (data in list) {
                    if (data.localCacheData?.filterSubmit()?.first == false) {
                        ToastUtils.showToast("请完善资产${data.materialName}数据后再提交")
                        // Leaves only the withStocks lambda, so the first incomplete asset stops
                        // the submit with a toast naming it.
                        return@withStocks
                    }
                }
                // After a successful submit, posts an empty string on the success channel, deletes
                // the task's local cache and then recounts.
                detailViewModel.submitTask(taskId, list.map { bean -> bean.localCacheData }.filterNotNull()) {
                    LiveEventBus.get("channel_inventory_submit_success", String::class.java)
                        .post("")
                    cacheViewModel.deleteTaskCache(taskId) {
                        updateStockCount()
                    }
                }
            }

        }
    }

    override fun subscribe() {
        super.subscribe()
        assertListViewModel.searchText().observe(this, ::onSearchTextChanged)
        cacheViewModel.cacheSaved().observe(this, ::onCacheSaved)
        cacheViewModel.operationDone().observe(this, ::onOperationDone)
        assertListViewModel.stockList().observe(this, ::onStockListChanged)
    }

    /**
     * Skips when both texts are empty (e.g. "" and null) and reloads only when they differ, so
     * text already applied ("pump" and "pump") does not reload again.
     */
    private fun onSearchTextChanged(content: String?) {
        val bindContent = assertListViewModel.listRequest().value?.localMaterialName
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(bindContent)) return
        if (!TextUtils.equals(content, bindContent)) {
            setMaterialNameFilter(content)
        }
    }

    private fun onCacheSaved(success: Boolean) {
        // The toast shows whatever the success value is.
        ToastUtils.showToast("缓存成功")
        updateStockCount()
    }

    private fun onOperationDone(success: Boolean) {
        updateStockCount()
    }

    private fun onStockListChanged(list: List<InventoryTaskStockBean>?) {
        updateStockCount()
    }

    private fun updateStockCount() {
        withStocks {
            // The operator bar shows only when at least one stock has cached data; the badge is
            // the count of those stocks.
            mDataBind.mClOperatorLayout.isVisible = it.isNotEmpty()
            mDataBind.tvStockCount.text = it.size.toString()
        }
    }

    /**
     * Does nothing if the stock list has no value; a null task id queries with "".
     */
    private fun withStocks(
        callback: (List<InventoryTaskStockBean>) -> Unit
    ) {
        assertListViewModel.stockList().value?.let { allList ->
            cacheViewModel.queryTaskCache(pageParam?.taskId ?: "") {
                // 只保留本地已缓存的资产，并填充其缓存数据
                val exceptKeys = it?.map { item -> item.taskStockId } ?: arrayListOf<String?>()
                val hasStocks = ArrayList<InventoryTaskStockBean>()
                // Keeps the order of the full list: stocks A, B, C with cache entries for C and B
                // give [B, C].
                allList.forEach { item ->
                    if (item.taskStockId in exceptKeys) {
                        hasStocks.add(item)
                    }
                }
                // Sets localCacheData on the same bean objects held in the view model's list; if
                // two cache entries share a taskStockId, the later one wins.
                hasStocks.forEach { stock ->
                    it?.forEach { cache ->
                        if (TextUtils.equals(stock.taskStockId, cache.taskStockId)) {
                            stock.localCacheData = cache.toJsonDataBean()
                        }
                    }
                }
                callback(hasStocks)
            }
        }

    }

    private fun reloadFragment() {
        mFragment.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 扫码结果返回
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_CODE_SCAN is handled; other results are passed to
        // super and then ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                val scanResult = ScanHelper.getScanResult(data)
                scanResult.let {
                    // A null or empty parsed id gives the "no valid information" toast instead of
                    // opening a detail.
                    val id = ScanResultParser.parseStockId(it)
                    if (!TextUtils.isEmpty(id)) {
                        openDetailForStock(id ?: "")
                    } else {
                        ToastUtils.showToast("未扫描到有效信息")
                    }
                }
            }
        }
    }

    /**
     * Matches by stockId, not taskStockId, and takes the first match.
     */
    private fun openDetailForStock(id: String) {
        val stocks = assertListViewModel.stockList().value
        val targetAssets = stocks?.firstOrNull { TextUtils.equals(it.stockId, id) }
        targetAssets?.let {
            // A quantity at or below zero is raised to "1" on the shared bean before opening: "0"
            // or "-2" become "1", while "3" and null are left as they are.
            if (it.realStockAfter != null && it.realStockAfter!!.toDouble() <= 0.0) {
                it.realStockAfter = "1"
            }
            AssertDetailInfoActivity.startWithBean(this, it, assertListViewModel.canEdit())
        } ?: let {
            ToastUtils.showToast("未找到指定资产，请确定当前任务是否包含该资产")
        }
    }

    override fun onResume() {
        super.onResume()
        // Recounts each time the activity resumes, so cache changes made on the detail screen show
        // up.
        updateStockCount()
    }

    companion object {
        private const val REQUEST_CODE_SCAN = 100

        /**
         * The param is stored under "key_bean", the key initView reads it back from.
         */
        fun start(act: Activity, param: InventoryTaskToListPageParam) {
            val intent = Intent(act, AssertListActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }
}
