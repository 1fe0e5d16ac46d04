/*
 * Lets the user pick purchase orders for one supplier and hands the selection back to the caller
 * as the activity result. initView seeds DeliveryOrderViewModel from the launch extras and
 * attaches a PurchaseOrderFragment, which holds the list and the selection. Keywords from the IME
 * search action and from the view model's searchKey are both passed to the fragment's search.
 * Submitting reads the fragment's selection and finishes with RESULT_OK.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.purchase

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelmeza.basecore.ext.immersionBar
import com.pelmeza.basecore.ext.textString
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PurchaseOrderChooseBinding
import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean
import com.belmemex.wnyg.ext.bindSearchView
import app.ui.helper.showToast
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery.DeliveryOrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择采购单
 */
class ChoosePurchaseOrderActivity : BindingActivity<PurchaseOrderChooseBinding>(),
    View.OnClickListener {

    private val mViewModel: DeliveryOrderViewModel by viewModel()
    /**
     * Assigned only in initView, so searchFor and submitSelection need initView to have run first.
     */
    private lateinit var mFragment: PurchaseOrderFragment

    private fun submitSelection() {
        val selectBeanList = mFragment.getSelectedList()
        if (selectBeanList.isEmpty()) {
            showToast(this, "最少选择一条数据")
            return
        }
        // The launching intent is reused as the result, so its extras travel back too, and
        // "key_item_list" now holds the selection instead of the incoming ids.
        intent?.apply {
            putExtra("key_item_list", selectBeanList)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    override val viewModel: DeliveryOrderViewModel get() {
        return mViewModel
    }

    override fun subscribe() {
        super.subscribe()
        // Keyword changes reported through bindSearchView reach the fragment here, alongside the
        // IME search action.
        mViewModel.searchKey.observe(this, Observer {
            searchFor(it)
        })
    }

    /**
     * Returns true for every action id, so non-search editor actions are consumed as well.
     */
    private fun handleSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val etSearchKeyword = mDataBind.searchView.textString()
            searchFor(etSearchKeyword)
        }

        return true
    }

    private fun searchFor(search: String) {
        mFragment.search(search)
    }

    override fun initView() {
        val itemIntent = intent
        // createIntent skips empty lists, so this is null for an empty or missing list and falls
        // back to an empty list below.
        val pickedIdList = itemIntent?.getSerializableExtra("key_item_list") as ArrayList<String>?
        mViewModel.setPickedIdList(pickedIdList ?: arrayListOf())
        // Unlike the picked ids, a missing choose-bean list reaches the view model as null.
        mViewModel.setChooseBeanList(itemIntent?.getSerializableExtra("KEY_CHOOSE_BEAN_LIST") as ArrayList<InStockSupplierDeliveryOrderBean>?)
        val supplierId = itemIntent?.getStringExtra("key_id")
        this.mViewModel.setSupplierId(supplierId)
        mFragment = PurchaseOrderFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, mFragment)
            .commit()

        mDataBind.searchView.setOnEditorActionListener { v, actionId, event ->
            handleSearchAction(v, actionId, event)
        }
        // Connects typing in the search view to the view model, which the searchKey observer in
        // subscribe picks up.
        mDataBind.searchView.bindSearchView(mViewModel)
    }

    override fun initStatusBar() {
        immersionBar(R.color.transparent, titleBar = findViewById(R.id.titleBar))
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.purchase_order_choose
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClose -> {
                finish()
            }
            R.id.btnSubmit -> {
                submitSelection()
            }
        }
    }

    companion object{
        /**
         * Empty lists are left out of the intent, so the receiver reads them as absent.
         */
        fun createIntent(act: Activity, supplierId: String, pickedItemBeanList: ArrayList<String>?, chooseBeanList: ArrayList<InStockSupplierDeliveryOrderBean>?): Intent{
            return Intent(act, ChoosePurchaseOrderActivity::class.java).apply {
                putExtra("key_id", supplierId)
                pickedItemBeanList?.apply {
                    if (this.isNotEmpty()) {
                        putExtra("key_item_list", this)
                    }
                }

                chooseBeanList?.apply {
                    if (this.isNotEmpty()) {
                        putExtra("KEY_CHOOSE_BEAN_LIST", this)
                    }
                }
            }
        }
    }
}
