/*
 * Lets the user pick delivery orders of one supplier and returns them to the caller. start only
 * builds the Intent, so the caller must launch it for a result. initView loads the passed
 * selections and supplier id into the view model and attaches the list fragment. Keyword filtering
 * goes to that fragment in two ways: from the keyboard search action, and from every value of the
 * view model's keyword LiveData observed in subscribe. Submitting requires at least one selected
 * item, which is returned under key_item_list.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.pelmeza.basecore.ext.setStatusBar
import com.pelmeza.basecore.ext.textOf
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PurchaseOrderChooseBinding
import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.bindSearchView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class ChooseDeliveryOrderActivity : BindingActivity<PurchaseOrderChooseBinding>(),
    View.OnClickListener {

    private lateinit var mFragment: DeliveryOrderListFragment
    private val mViewModel: DeliveryOrderViewModel by viewModel()

    companion object {
        fun start(
            act: Activity,
            supplierId: String,
            items: ArrayList<String>?,
            chooseBeanList: ArrayList<InStockSupplierDeliveryOrderBean>?
        ): Intent {
            val intent = Intent(act, ChooseDeliveryOrderActivity::class.java)
            intent.putExtra("key_id", supplierId)
            //已选中的条目
            if (!items.isNullOrEmpty()) {
                intent.putExtra("key_item_list", items)
            }
            if (!chooseBeanList.isNullOrEmpty()) {
                intent.putExtra("KEY_CHOOSE_BEAN_LIST", chooseBeanList)
            }
            return intent
        }
    }


    override fun initStatusBar() {
        setStatusBar(
            com.huawei.hms.scankit.R.color.transparent,
            titleBar = findViewById(R.id.titleBar)
        ).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_purchase_order_choose
    }

    override fun initView() {
        // When the extra is missing, an empty list is used, so the view model never starts with a
        // null selection.
        mViewModel.setSelectedList(intent?.getSerializableExtra("key_item_list") as ArrayList<InStockSupplierDeliveryOrderBean>? ?: arrayListOf())
        mViewModel.chooseBeanList =
            intent?.getSerializableExtra("KEY_CHOOSE_BEAN_LIST") as ArrayList<InStockSupplierDeliveryOrderBean>?
        mDataBind.toolbar.setTitle("选择送货单")
        mDataBind.searchView.hint = "采购单名称/送货单号/联系人/供应商"
        val supplierId = intent?.getStringExtra("key_id")
        mViewModel.setSupplierId(supplierId)
        mFragment = DeliveryOrderListFragment()
        // mFragment must exist before any filter or submit call, because those go straight to it.
        supportFragmentManager.beginTransaction().replace(R.id.container, mFragment).commit()
        //监听输入框的回车事件
        mDataBind.searchView.setOnEditorActionListener { _, action, _ ->
            when (action) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    filterByKeyword(mDataBind.searchView.textOf())
                }
            }
            true
        }

        //输入框的文字改变
        bindSearchView(mDataBind.searchView, mViewModel)
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.keywordLiveData().observe(this) {
            filterByKeyword(it)
        }
    }

    private fun filterByKeyword(keyword: String) {
        mFragment.filterByKeyword(keyword)
    }

    override val viewModel: DeliveryOrderViewModel get() {
        return mViewModel
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_submit) {
            submitSelection()
        } else if (id == R.id.tv_cancel) {
            onBackPressed()
        }
    }

    //提交选择
    private fun submitSelection() {
        // An empty selection shows a toast and keeps the screen open without setting a result.
        val selectedItems = mFragment.getSelectedItems()
        if (selectedItems.isEmpty()) {
            ToastUtils.showToast("最少选择一条数据")
            return
        }
        // The launching Intent is reused as the result, so its incoming extras go back too.
        // key_item_list is overwritten with the current selection.
        intent?.apply {
            putExtra("key_item_list", selectedItems)
            setResult(RESULT_OK, this)
            finish()
        }
    }


}
