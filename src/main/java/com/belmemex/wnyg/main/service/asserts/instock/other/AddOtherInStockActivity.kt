/*
 * Screen for adding or editing an "other" in-stock entry, with a form fragment and a record
 * fragment. An optional id extra is stored in OtherInStockViewModel. When the id is present,
 * initData asks InStockViewModel for that entry's detail, and the result is copied into the form's
 * live data. When either submit-result stream emits true, the screen shows a toast, posts on
 * "channel_add_in_stock_success" and closes.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other

import android.app.Activity
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.BeanCopyUtils
import app.ui.fragment.BaseFragment
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.asserts.instock.InStockViewModel
import com.belmemex.wnyg.main.service.asserts.instock.base.InStockBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddOtherInStockActivity : InStockBaseActivity() {
    companion object {
        /**
         * 启动当前Activity的方法
         * @param act Activity
         */
        fun start(act: Activity, id: String? = null) {
            // The id extra is added only when non-empty, so initView reads null otherwise and
            // loadInStockData then skips the detail request.
            act.startActivity(Intent(act, AddOtherInStockActivity::class.java).apply {
                if (!id.isNullOrEmpty()) {
                    putExtra("key_id", id)
                }
            })
        }
    }

    override val viewModel: OtherInStockViewModel get() {
        return inStockViewModel
    }

    override fun createFragments(): MutableList<BaseFragment> {
        // The form fragment is kept in a lateinit field so reloadFragment can refresh it, which
        // means createFragments must run before reloadFragment is called.
        baseFragment = OtherInStockFragment()
        return mutableListOf(baseFragment, OtherInStockRecordFragment())
    }

    override fun reloadFragment() {
        baseFragment.onRefresh()
    }

    private val inStockViewModel: OtherInStockViewModel by viewModel()

    private val stockViewModel: InStockViewModel by viewModel()

    private lateinit var baseFragment: OtherInStockFragment

    override fun initView() {
        // The id is stored before super.initView() runs, and loadInStockData reads it again later
        // from the view model.
        inStockViewModel.id = intent?.getStringExtra("key_id")
        super.initView()
        initViewModelLoading(stockViewModel)
        mDataBind.titleView.title = "其他入库"
    }

    override fun subscribe() {
        super.subscribe()

        stockViewModel.mResultLiveData.observe(this) {
            if (it != null) {
                // The view pager's no-scroll flag is set to the loaded entry's canEdit() value.
                mDataBind.viewPager.setNoScroll(it.canEdit())
                // Loaded fields are copied onto the existing form object; materials are then
                // assigned directly, and supplierId comes from the first supplier, or is null when
                // the supplier list is empty or missing.
                BeanCopyUtils.copy(it, inStockViewModel.mAddInStockLiveData.value)
                inStockViewModel.mAddInStockLiveData.value?.materials = it.materials
                inStockViewModel.mAddInStockLiveData.value?.supplierId = it.suppliers?.firstOrNull()?.supplierId
            }
        }

        inStockViewModel.mAddOtherInStockLiveData.observe(this) {
            if (it == true) {
                ToastUtils.showToast("提交成功")
                // An empty string is posted, so listeners get only the signal and no data.
                LiveEventBus.get("channel_add_in_stock_success", String::class.java).post("")
                finish()
            }
        }

        // This stream is handled the same way as the one above, so a success from either submit
        // path closes the screen.
        inStockViewModel.mNewAddOtherInStockLiveData.observe(this) {
            if (it == true) {
                ToastUtils.showToast("提交成功")
                LiveEventBus.get("channel_add_in_stock_success", String::class.java).post("")
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        loadInStockData()
    }

    private fun loadInStockData() {
        val id = inStockViewModel.id
        // A null or empty id means a new entry, so no detail is requested.
        if (id.isNullOrEmpty()) {
            return
        }

        stockViewModel.getInStockDetail(id)
    }
}
