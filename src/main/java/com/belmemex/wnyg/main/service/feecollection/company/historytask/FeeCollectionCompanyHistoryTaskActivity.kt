/*
 * Hosts the company fee-collection history-task screen. It sets the title bar text, then places a
 * new FeeCollectionCompanyHistoryTaskFragment into the frameLayout container.
 */
package com.belmemex.wnyg.main.service.feecollection.company.historytask

import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityFeeCollectionCompanyHistoryTaskBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 对公缴费历史任务界面
 */
class FeeCollectionCompanyHistoryTaskActivity: BindingActivity<ActivityFeeCollectionCompanyHistoryTaskBinding>() {

    /**
     * The view model is resolved through Koin on first access. NONE mode takes no lock, so this
     * must only be touched from the main thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            clazz = FeeCollectionCompanyHistoryTaskViewModel::class,
            parameters=null,
            qualifier = null
        )
    }

    private val historyTaskViewModel: FeeCollectionCompanyHistoryTaskViewModel by viewModelLazy

    override fun initView() {
        mDataBind.mTitleBar.setTitle("历史回款任务")

        // 加载fragment
        val fragment: FeeCollectionCompanyHistoryTaskFragment =
            FeeCollectionCompanyHistoryTaskFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout,fragment)
            .commit()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_company_history_task
    }

    /**
     * Hands the base class the same lazily created instance.
     */
    override val viewModel: FeeCollectionCompanyHistoryTaskViewModel get() = historyTaskViewModel
}
