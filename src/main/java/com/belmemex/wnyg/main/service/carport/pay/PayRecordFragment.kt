/*
 * Lists a slot's payment records. The view model is taken from the host activity, so the slotId
 * that the activity stored there is available. Each load requests pageIndex for that slot, and the
 * rows are drawn with PayRecordAdapter.
 */
package com.belmemex.wnyg.main.service.carport.pay

import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.entity.car.response.CarPortPayRecordBean

class PayRecordFragment : ListFragment<CarPortPayRecordBean>() {

    /**
     * This is scoped to the activity, so it can read the slotId the activity set before adding
     * this fragment.
     */
    private val payViewModel by activityViewModels<CarPortPayRecordViewModel>()
    override val viewModel: CarPortPayRecordViewModel get() = payViewModel

    private lateinit var mAdapter: PayRecordAdapter
    override fun createAdapter(): BaseQuickAdapter<CarPortPayRecordBean, *> {
        // The adapter is also kept in mAdapter.
        mAdapter = PayRecordAdapter()
        return mAdapter
    }

    override fun loadData() {
        // When there is no slotId, no request is made.
        payViewModel.slotId?.let { payViewModel.getCarPortPayRecordList(it, pageIndex) }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
