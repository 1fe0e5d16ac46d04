/*
 * Lists every bill of the called houses held by the activity-shared PayDetailViewModel as a
 * checkable row, each row keeping its house. Whenever bills or durationFlag changes, show rebuilds
 * the rows. It flattens houses to bills, hides future bills unless durationFlag is true, orders
 * them through the subclass, checks them all and tells the callback. Checks are kept by contract
 * number in a set, and both taps and sums read that set. Taps are ignored while the model is not
 * editable.
 */
package com.belmemex.wnyg.main.service.pay.fee.item

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.entity.response.MultiCalledBillListBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.PayBillDiscountBean
import com.belmemex.wnyg.entity.response.PropertyFeeItemBean
import com.belmemex.wnyg.main.service.pay.detail.PayDetailViewModel
import com.belmemex.wnyg.main.service.pay.detail.callback.PayDetailCallbacks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The called houses' bills on one page, each to be checked for payment (all are at first); future bills show only
 * with the prepaid duration. Subclasses order the bills. The sums are of the checked bills.
 */
abstract class FeeItemFragment : Fragment(R.layout.fragment_choose_doc) {

    /**
     * Activity scope, so this page reads the same bills and flags that the screen sets.
     */
    private val viewModel: PayDetailViewModel by sharedViewModel()
    private var callback: PayDetailCallbacks? = null
    /**
     * Holds contract numbers. Bills without one all fall under the empty key, and so do nothing
     * but check and uncheck together, as do bills that share a number.
     */
    private val checked = HashSet<String>()

    /** A bill with the house it belongs to. */
    class Row(val house: MultiCalledBillListBean, val bill: PropertyFeeItemBean)

    private val adapter = object : BaseQuickAdapter<Row, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice) {
        override fun convert(holder: BaseViewHolder, item: Row) {
            (holder.itemView as CheckedTextView).apply {
                // Shows the raw chargeSum, not the receivable amount; missing names show as blank.
                text = "${item.house.houseName ?: ""}  ${item.bill.chargeItemName ?: ""}  ${item.bill.billMonthShow}  ¥${item.bill.chargeSum ?: 0.0}"
                isChecked = checked.contains(item.bill.contractNo ?: "")
            }
        }
    }

    protected abstract fun order(rows: List<Row>): List<Row>

    fun setCallback(callback: PayDetailCallbacks) {
        this.callback = callback
    }

    /**
     * This cast needs the layout's root to be a RecyclerView itself.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (viewModel.editable) {
                val no = adapter.getItem(position).bill.contractNo ?: ""
                // remove returns false when the number was not checked, so this one line toggles
                // it.
                if (!checked.remove(no)) checked.add(no)
                adapter.notifyItemChanged(position)
                callback?.onBillCheckChanged()
            }
        }
        // Each LiveData that already holds a value delivers it when observing starts, so show may
        // run twice at first, giving the same rows.
        viewModel.bills.observe(viewLifecycleOwner) { show() }
        viewModel.durationFlag().observe(viewLifecycleOwner) { show() }
    }

    private fun show() {
        val all = viewModel.bills.value.orEmpty().flatMap { house ->
            house.customerBillList.orEmpty().flatMap { it.billItemList.orEmpty() }.flatMap { it.bills.orEmpty() }.map { Row(house, it) }
        }
        // Future bills stay only when durationFlag is exactly true; null counts as false.
        val rows = order(all.filter { viewModel.durationFlag().value == true || !it.bill.isFutureBill() })
        checked.clear()
        // Every shown row is checked again, so any unchecking is lost on each rebuild.
        rows.forEach { checked.add(it.bill.contractNo ?: "") }
        adapter.setList(rows)
        callback?.onBillCheckChanged()
    }

    /**
     * Reads the adapter's rows, so hidden future bills never count.
     */
    private fun chosen() = adapter.data.filter { checked.contains(it.bill.contractNo ?: "") }

    /** Receivable: the bill less its discount and what is paid; otherwise the bill. */
    private fun amount(item: PropertyFeeItemBean, receivable: Boolean): BigDecimal {
        val bill = BigDecimal.valueOf(item.chargeSum ?: 0.0)
        if (!receivable) return bill.setScale(2, RoundingMode.HALF_UP)
        // Example: chargeSum 80.0, discount 5.0 and paid 0.0 give 75.00, or 80.00 when receivable
        // is false.
        return bill.subtract(BigDecimal.valueOf(item.discount ?: 0.0)).subtract(BigDecimal.valueOf(item.paidChargeSum ?: 0.0)).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Starts at 0.00, so no checked rows gives "0.00".
     */
    private fun sum(values: List<BigDecimal>) = values.fold(BigDecimal.ZERO.setScale(2), BigDecimal::add).toPlainString()

    fun billList(): List<MultiCalledBillListBean> = viewModel.bills.value.orEmpty()

    fun chargeItems(): List<PropertyFeeItemBean> = chosen().map { it.bill }

    fun checkedBillList(): MutableList<GetMultiCalledSmsMessageTemplateRequest.BillCheckedBean> =
        chosen().groupBy { it.house }.map { (house, rows) ->
            GetMultiCalledSmsMessageTemplateRequest.BillCheckedBean().apply {
                houseId = house.houseId
                mainHouse = house.mainHouse
                // Holds this house's checked contract numbers in row order, with nulls dropped;
                // houses without checked rows get no entry.
                contractNoList = rows.mapNotNull { it.bill.contractNo }.toMutableList()
            }
        }.toMutableList()

    /** The chosen bills' receivable amounts, args1 the fee item they belong to. */
    fun feeTypeList(): List<NameAndValueBean> = chosen().map {
        // Makes one entry per checked bill, so a fee item may repeat.
        NameAndValueBean(it.bill.chargeItemName, amount(it.bill, true).toPlainString()).apply { args1 = it.bill.chargeItemID }
    }

    /** First true when a chosen bill may not be charged, second its fee item. */
    fun validateBills(): Pair<Boolean, String> {
        // The answer depends on the first checked row whose bill is forbidden, or whose house
        // forbids its fee item.
        val bad = chosen().firstOrNull { it.bill.isForbidden || it.house.isForbidden(it.bill.chargeItemID) }
        // Example: a forbidden bill named Water gives (true, "Water"), and no such bill gives
        // (false, "").
        return Pair(bad != null, bad?.bill?.chargeItemName ?: "")
    }

    /**
     * BigDecimal comparison ignores scale, so 0.00 passes, and an empty selection gives true.
     */
    fun isNonNegative() = chosen().all { amount(it.bill, true) >= BigDecimal.ZERO }

    /** The houses with chosen bills, each with the sum of them. */
    fun selectedBills(receivable: Boolean): List<MultiCalledBillListBean> =
        chosen().groupBy { it.house }.map { (house, rows) -> house.also { it.totalAmount = sum(rows.map { r -> amount(r.bill, receivable) }) } }

    fun totalAmount(receivable: Boolean) = sum(chosen().map { amount(it.bill, receivable) })

    /** The fee items' bills carry no discount offer. */
    fun discountBean(): PayBillDiscountBean? = null

    /**
     * Each discount is rounded to cents before the sum.
     */
    fun reduceAmount() = sum(chosen().map { BigDecimal.valueOf(it.bill.discount ?: 0.0).setScale(2, RoundingMode.HALF_UP) })

    fun paidAmountText() = sum(chosen().map { BigDecimal.valueOf(it.bill.paidChargeSum ?: 0.0).setScale(2, RoundingMode.HALF_UP) })
}
