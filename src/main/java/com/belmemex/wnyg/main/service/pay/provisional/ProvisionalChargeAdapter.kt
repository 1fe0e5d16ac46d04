/*
 * Binds each fee row of a provisional charge and writes edits straight back into that row's item.
 * Amounts are typed into an EditText whose watcher updates the item's balance, and dates come from
 * a DatePickerDialog. After either kind of edit, the ProvisionalView is told to update the total
 * and to clear that row's pay state. When the adapter is not editable, no row shows the remove
 * icon, the amount field is disabled and date taps do nothing.
 */
package com.belmemex.wnyg.main.service.pay.provisional

import android.app.Activity
import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.ProvisionalChargeFeeItemBody
import com.belmemex.wnyg.main.service.pay.provisional.listener.ProvisionalView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Calendar

/** A provisional charge's fee rows: subject, standard, charge period and amount; rows after the first can be removed. */
class ProvisionalChargeAdapter(private val editable: Boolean, private val view: ProvisionalView, private val act: Activity) :
    BaseQuickAdapter<ProvisionalChargeFeeItemBody, BaseViewHolder>(R.layout.item_provisional_charge) {

    init {
        addChildClickViewIds(R.id.tv_fee_item, R.id.tv_fee_standard, R.id.iv_remove)
    }

    override fun convert(holder: BaseViewHolder, item: ProvisionalChargeFeeItemBody) {
        holder.setText(R.id.tv_fee_item, item.chargeName)
            .setText(R.id.tv_fee_standard, item.standardName)
            .setText(R.id.tv_start_date, item.calcStartDate)
            .setText(R.id.tv_end_date, item.calcEndDate)
            .setGone(R.id.iv_remove, !editable || holder.layoutPosition == 0)
        holder.getView<View>(R.id.tv_start_date).setOnClickListener { pickDate(holder, item, true) }
        holder.getView<View>(R.id.tv_end_date).setOnClickListener { pickDate(holder, item, false) }
        val amount = holder.getView<EditText>(R.id.et_amount)
        (amount.tag as? TextWatcher)?.let { amount.removeTextChangedListener(it) }
        // Set before the new watcher is attached, so filling the field during a bind does not
        // count as an edit.
        amount.setText(item.balance)
        amount.isEnabled = editable
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.balance = s?.toString()
                // The argument is always 0, whatever was typed.
                view.updateTotal(0)
                // Uses the holder's position at the moment the text changes, not the position it
                // had at bind time.
                view.clearPayState(holder.layoutPosition)
            }
        }
        // Stored in the tag so the next bind of this view can find and remove it.
        amount.tag = watcher
        amount.addTextChangedListener(watcher)
    }

    override fun convert(holder: BaseViewHolder, item: ProvisionalChargeFeeItemBody, payloads: List<Any>) {
        // Every payload update, including the "2" sent after a date pick, does a full rebind,
        // which also replaces the watcher.
        convert(holder, item)
    }

    private fun pickDate(holder: BaseViewHolder, item: ProvisionalChargeFeeItemBody, start: Boolean) {
        // A read-only adapter ignores date taps.
        if (!editable) return
        // The picker opens on today's date, not on the row's current date.
        val c = Calendar.getInstance()
        DatePickerDialog(act, { _, y, m, d ->
            val date = String.format("%04d-%02d-%02d", y, m + 1, d)
            if (start) item.calcStartDate = date else item.calcEndDate = date
            // This update goes through the payload overload, which rebinds the whole row so the
            // new date appears.
            notifyItemChanged(holder.layoutPosition, "2")
            view.clearPayState(holder.layoutPosition)
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }
}
