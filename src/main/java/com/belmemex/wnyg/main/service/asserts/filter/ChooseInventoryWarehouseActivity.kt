/*
 * Shows the warehouse tree picker for an inventory sheet. The base tree activity reads its nodes
 * from the view model's warehouseTrees live data. initData connects the loading indicator before
 * asking the view model to load the tree, so the results arrive through that live data.
 */
package com.belmemex.wnyg.main.service.asserts.filter

import androidx.lifecycle.MutableLiveData
import com.belmemex.wnyg.entity.response.WarehouseTreeBean
import com.belmemex.wnyg.main.service.asserts.InventoryManageViewModel
import com.taltatix.baseui.comm.tree.BaseTreeActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 盘点单 - 选择仓库（树）
 */
class ChooseInventoryWarehouseActivity: BaseTreeActivity<WarehouseTreeBean>() {
    override val viewModel get() = inventoryViewModel

    /**
     * viewModel and getTreeListData both go through this one lazily created instance, so the
     * loading state and the tree data come from the same object.
     */
    private val inventoryViewModel: InventoryManageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = InventoryManageViewModel::class)
    }

    override fun getTreeListData(): MutableLiveData<List<WarehouseTreeBean>> {
        return inventoryViewModel.warehouseTrees
    }

    override fun initView() {
        super.initView()
        topNodeName = "仓库"
        mDataBind.titleLayout.setTitle("选择仓库")
    }

    override fun initData() {
        super.initData()
        initViewModelLoading(inventoryViewModel)
        inventoryViewModel.loadWarehouseTree()
    }
}
