/*
 * Shows one house's bills for a period as a checkable list and computes sums over the checked
 * ones. The house and period come from the arguments set by withParams and are loaded through a
 * view model owned by this fragment; each new list is put in the subclass's order. The checked
 * state lives on each bill's isChoose, so taps change the bills themselves. The listener hears the
 * tapped position, or -1 after a load.
 */
package com.belmemex.wnyg.main.service.pay.fee.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.PropertyFeeItemBean
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.main.service.pay.fee.callback.FeeItemCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A house's bills of the period, each chosen or not (all at first); the sums of the chosen ones
 * are what the screen charges. Subclasses order the bills.
 */
abstract class FeeFragment : Fragment(R.layout.pay_fee_fragment) {

    /**
     * Scoped to this fragment, so each page loads and holds its own bills.
     */
    private val feeViewModel: PropertyFeeViewModel by viewModel()
    private var listener: FeeItemCallback.Listener? = null

    /**
     * The root of this row layout is a CheckedTextView, which convert casts to.
     */
    private val adapter = object : BaseQuickAdapter<PropertyFeeItemBean, BaseViewHolder>(
        android.R.layout.simple_list_item_multiple_choice
    ) {
        override fun convert(holder: BaseViewHolder, item: PropertyFeeItemBean) {
            (holder.itemView as CheckedTextView).apply {
                // The row shows the receivable amount, not the raw bill.
                text = "${item.chargeItemName} ${item.billMonthShow}  ¥${amount(item, true)}"
                isChecked = item.isChoose
            }
        }
    }

    protected abstract fun order(bills: List<PropertyFeeItemBean>): List<PropertyFeeItemBean>

    fun setOnFeeItemListener(listener: FeeItemCallback.Listener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvFee).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeeFragment.adapter
        }
        // Flips isChoose on the bill itself, so the sum methods read the new state at once.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).run { isChoose = !isChoose }
            adapter.notifyItemChanged(position)
            listener?.onFeeItemChanged(position)
        }
        feeViewModel.houseBills.observe(viewLifecycleOwner) {
            adapter.setList(order(it))
            listener?.onFeeItemChanged(-1)
        }
        // This fails if the fragment was not built through withParams.
        val params = requireArguments().getSerializable("key_bean") as PayHouseUserInfoParams
        feeViewModel.loadHouseBills(params.houseId, params.periodShow)
    }

    private fun chosen() = adapter.data.filter { it.isChoose }

    /** Receivable: the bill less its discount and what is paid; otherwise the bill. */
    private fun amount(item: PropertyFeeItemBean, receivable: Boolean): BigDecimal {
        val bill = BigDecimal.valueOf(item.chargeSum ?: 0.0)
        // Example: chargeSum 100.0, discount 10.0 and paid 30.5 give 59.50 receivable, or 100.00
        // otherwise; missing values count as 0.
        if (!receivable) return bill.setScale(2, RoundingMode.HALF_UP)
        return bill.subtract(BigDecimal.valueOf(item.discount ?: 0.0))
            .subtract(BigDecimal.valueOf(item.paidChargeSum ?: 0.0)).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Starting from 0.00 keeps two decimals: no chosen bills gives "0.00", and 59.50 plus 20.00
     * gives "79.50".
     */
    private fun sum(values: List<BigDecimal>) = values.fold(BigDecimal.ZERO.setScale(2), BigDecimal::add).toPlainString()

    /** First true when a chosen bill may not be charged. */
    fun checkSelection(): Pair<Boolean, String> = Pair(chosen().any { it.isForbidden }, "")

    /**
     * Bills without a contract number are left out.
     */
    fun getSelectedContractNoList(): List<String> = chosen().mapNotNull { it.contractNo }

    /**
     * With receivable true, this is the sum of the amounts shown on the chosen rows.
     */
    fun getSelectedAmount(receivable: Boolean) = sum(chosen().map { amount(it, receivable) })

    /**
     * Each discount is rounded to cents before the values are added.
     */
    fun getReduceAmount() = sum(chosen().map { BigDecimal.valueOf(it.discount ?: 0.0).setScale(2, RoundingMode.HALF_UP) })

    fun getPaidAmount() = sum(chosen().map { BigDecimal.valueOf(it.paidChargeSum ?: 0.0).setScale(2, RoundingMode.HALF_UP) })

    /** The chosen bills' receivable amounts, args1 the fee item they belong to. */
    fun getSelectedFeeTypeList(): List<NameAndValueBean> = chosen().map {
        // Makes one entry per chosen bill, not per fee item, so one item can appear several times.
        NameAndValueBean(it.chargeItemName, amount(it, true).toPlainString()).apply { args1 = it.chargeItemID }
    }

    companion object {
        /**
         * Generic, so that newInstance keeps the subclass type.
         */
        fun <T : FeeFragment> T.withParams(params: PayHouseUserInfoParams): T = apply {
            arguments = Bundle().apply { putSerializable("key_bean", params) }
        }
    }
}
