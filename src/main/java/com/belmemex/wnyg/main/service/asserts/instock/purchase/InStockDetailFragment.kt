/*
 * Materials page of the purchase in-stock form. It reads materials from, and saves through, the
 * activity-shared PurchaseViewModel.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase

import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.main.service.asserts.instock.base.InStockMaterialsFragment

/** 采购入库单的物资页 */
class InStockDetailFragment : InStockMaterialsFragment() {
    private val mViewModel: PurchaseViewModel by activityViewModels()
    override val viewModel get() = mViewModel
    override fun materials() = mViewModel.paramLiveData().value?.materials
    override fun save(submit: Boolean) = mViewModel.save(submit)
}
