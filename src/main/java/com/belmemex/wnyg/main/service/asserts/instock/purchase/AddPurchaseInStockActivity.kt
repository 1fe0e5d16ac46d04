/*
 * Screen for a purchase stock-in record, used both to create a new record and to open an existing
 * one. An optional id passed through start is stored on purchaseViewModel.keyId. When that id is
 * present, stockViewModel fetches the detail, and subscribe copies the result into
 * purchaseViewModel's parameter object. Two pages, the purchase form and the detail list, sit in a
 * view pager. Either success signal shows a toast, notifies the stock-in list channel and closes
 * the screen.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.BeanCopyUtils
import app.ui.fragment.BaseFragment
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.asserts.instock.InStockViewModel
import com.belmemex.wnyg.main.service.asserts.instock.base.InStockBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 新增采购入库页面
 */
class AddPurchaseInStockActivity : InStockBaseActivity() {

    private val stockViewModel: InStockViewModel by viewModel()
    private val purchaseViewModel: PurchaseViewModel by viewModel()

    private lateinit var mBaseFragment: PurchaseInStockFragment

    companion object {
        /**
         * A null or empty id adds no extra, so the screen opens in create mode.
         */
        fun start(act: Activity, id: String? = null) {
            val intent = Intent(act, AddPurchaseInStockActivity::class.java)
            if (id != null && !TextUtils.isEmpty(id)) {
                intent.putExtra("key_id", id)
            }
            act.startActivity(intent)
        }
    }

    override fun initView() {
        // Read before super.initView() so the key id is already set when the base view setup and
        // the pager lock below run.
        purchaseViewModel.keyId = intent?.getStringExtra("key_id")
        super.initView()
        // A new record, with no id, locks pager swiping. For an existing record the lock is set
        // later from canEdit() once the detail arrives.
        mDataBind.viewPager.setNoScroll(TextUtils.isEmpty(purchaseViewModel.keyId))

        initViewModelLoading(stockViewModel)
    }

    override fun initData() {
        super.initData()
        loadSupplierId()
    }

    override fun createFragments(): MutableList<BaseFragment> {
        // Kept so reloadFragment can reach it. Being lateinit, calling reloadFragment before
        // createFragments would throw.
        mBaseFragment = PurchaseInStockFragment()
        return mutableListOf(mBaseFragment, InStockDetailFragment())
    }

    override val viewModel get() = purchaseViewModel

    override fun subscribe() {
        super.subscribe()
        stockViewModel.mResultLiveData.observe(this) {
            if (it != null) {
                mDataBind.viewPager.setNoScroll(it.canEdit())
                // Copies the matching fields onto the current parameter object. Materials and the
                // supplier id are then assigned explicitly, with the supplier id taken from the
                // first supplier or null when the list is empty or null.
                BeanCopyUtils.copyProperties(it, purchaseViewModel.paramLiveData().value)
                purchaseViewModel.paramLiveData().value?.apply {
                    this.materials = it.materials
                }
                purchaseViewModel.paramLiveData().value?.apply {
                    this.supplierId = it.suppliers?.firstOrNull()?.supplierId
                }
            }
        }

        // Add and submit success are handled the same way: toast, post an empty string on the
        // stock-in success channel, finish.
        purchaseViewModel.addSuccessLiveData().observe(this) {
            if (it == true) {
                ToastUtils.showToast("提交成功")
                LiveEventBus.get("channel_add_in_stock_success", String::class.java).post("")
                finish()
            }
        }

        purchaseViewModel.submitSuccessLiveData().observe(this) {
            if (it == true) {
                ToastUtils.showToast("提交成功")
                LiveEventBus.get("channel_add_in_stock_success", String::class.java).post("")
                finish()
            }
        }
    }

    /**
     * 读取详情
     */
    private fun loadSupplierId() {
        // The detail request is only made in edit mode. Without an id the form starts blank.
        val keyId = purchaseViewModel.keyId
        if (keyId != null && !TextUtils.isEmpty(keyId)) {
            stockViewModel.getInStockDetail(keyId)
        }
    }

    override fun reloadFragment() {
        mBaseFragment.reload()
    }

}
