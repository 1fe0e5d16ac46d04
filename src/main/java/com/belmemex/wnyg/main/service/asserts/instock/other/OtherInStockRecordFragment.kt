/*
 * Materials page of the other in-stock form. It reads materials from, and saves through, the
 * activity-shared OtherInStockViewModel.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other

import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.main.service.asserts.instock.base.InStockMaterialsFragment

/** 其他入库单的物资页 */
class OtherInStockRecordFragment : InStockMaterialsFragment() {
    private val mViewModel: OtherInStockViewModel by activityViewModels()
    override val viewModel get() = mViewModel
    /**
     * Null when the param LiveData holds no value.
     */
    override fun materials() = mViewModel.mAddInStockLiveData.value?.materials
    override fun save(submit: Boolean) = mViewModel.save(submit)
}
