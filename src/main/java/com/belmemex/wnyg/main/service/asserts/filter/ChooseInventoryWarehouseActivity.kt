package com.belmemex.wnyg.main.service.asserts.filter

import androidx.lifecycle.MutableLiveData
import com.belmemex.wnyg.binding.ChooseWarehouseBinding
import com.belmemex.wnyg.entity.response.WarehouseTreeBean
import com.belmemex.wnyg.main.service.asserts.InventoryManageViewModel
import app.ui.base.activity.BaseListActivity
import k.c.b.a.e.a.b_2

/**
 * 盘点单 - 选择仓库（树）
 */
class ChooseInventoryWarehouseActivity: BaseListActivity<WarehouseTreeBean>() {
    override val viewModel get() = inventoryViewModel

    /**
     * Created on first access only; LazyThreadSafetyMode.NONE assumes that access stays on the
     * main thread.
     */
    private val inventoryViewModel: InventoryManageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b_2.b(this, InventoryManageViewModel::class, null, null) as InventoryManageViewModel
    }

    override fun getListLiveData(): MutableLiveData<MutableList<WarehouseTreeBean>> {
        return inventoryViewModel.warehouseTrees
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("仓库")
        (mDataBind as ChooseWarehouseBinding).titleBar.setTitle("选择仓库")
    }

    override fun initData() {
        super.initData()
        // Loading is wired to the view model before the request starts, so this tree request is
        // covered by it.
        initViewModelLoading(inventoryViewModel)
        inventoryViewModel.loadWarehouseTree()
    }
}
