/*
 * Shows one stock record as multi-line text. It observes the activity-scoped
 * AssertDetailViewModel.stock and asks it to load the record for the id in its arguments. Because
 * stock is shared, any other load into the same view model also changes this text.
 */
package com.belmemex.wnyg.main.service.asserts.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.asserts.detail.viewmodel.AssertDetailViewModel

/**
 * 资产信息（库存）
 */
class StockDetailFragment : Fragment() {

    private val mViewModel: AssertDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_assert_stock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel.stock.observe(viewLifecycleOwner) {
            // A null stock clears the text. Most null fields print as empty strings.
            view.findViewById<TextView>(R.id.tvInfo).text = it?.run {
                "$materialName  ${materialCode ?: ""}\n${categoryName ?: ""}  ${brand ?: ""}  ${model ?: ""}\n" +
                        "${warehouseName ?: ""}  ${departmentName ?: ""}  ${staffName ?: ""}\n库存 ${realStock ?: ""} ${unit ?: ""}  单价 ${inPrice()}\n${location ?: ""}"
            } ?: ""
        }
        // Without a key_id no load starts, and the text shows whatever the shared stock already
        // holds.
        arguments?.getString("key_id")?.let { mViewModel.loadStock(it) }
    }

    companion object {
        fun newInstance(stockId: String) = StockDetailFragment().apply {
            arguments = Bundle().apply { putString("key_id", stockId) }
        }
    }
}
