package com.belmemex.wnyg.main.service.asserts.instock.base

import app.ui.base.activity.BindingActivity
import app.ui.fragment.BaseFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.InStockBaseBinding
import com.belmemex.wnyg.main.service.asserts.instock.InStockViewModel
import com.pelmeza.basecore.widget.TabPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 入库单表单：第一页填写入库信息，第二页核对物资并暂存或提交
 */
abstract class InStockBaseActivity : BindingActivity<InStockBaseBinding>() {

    private val inStockViewModel: InStockViewModel by viewModel()

    abstract fun createFragments(): MutableList<BaseFragment>

    /** Shows the form's values again once a saved record has been copied into it. */
    abstract fun reloadFragment()

    override fun getLayoutId() = R.layout.in_stock_base

    override fun initView() {
        mDataBind.viewPager.adapter = TabPagerAdapter(supportFragmentManager, createFragments())
    }

    override fun subscribe() {
        super.subscribe()
        // Posted, so it runs after the subclass has copied the loaded record into its form.
        inStockViewModel.mResultLiveData.observe(this) { mDataBind.root.post { reloadFragment() } }
    }

    /** From the form page to the materials page. */
    fun next() {
        mDataBind.viewPager.currentItem = 1
    }
}
