/*
 * Renders tracking entries as a vertical timeline. Each row splits its timestamp into a date and a
 * time, hides the connector lines at the two ends of the list, and highlights only the newest
 * entry in position 0.
 */
package com.belmemex.wnyg.main.service.order.logistics

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.Delivery

class DeliveryInfoAdapter(data: MutableList<Delivery.DeliveryContent>) :
    BaseQuickAdapter<Delivery.DeliveryContent, BaseViewHolder>(R.layout.item_dilivery_info, data) {

    override fun convert(holder: BaseViewHolder, item: Delivery.DeliveryContent) {
        // With a 19-character value the first 10 characters go to date and the last 8 to time. A
        // shorter string is shown whole in both fields instead of failing.
        holder.setText(R.id.date, item.time.take(10))
        holder.setText(R.id.time, item.time.takeLast(8))
        holder.setText(R.id.info, item.content)
        // The first row hides its upper connector and the last row hides its lower one, so a
        // single entry shows neither. The last row is found by comparing with itemCount, which
        // also counts any header or footer rows this adapter is given.
        holder.setGone(R.id.top, holder.layoutPosition == 0)
        holder.setGone(R.id.bottom, holder.layoutPosition == itemCount - 1)
        // Both branches set every state explicitly because rows are recycled. Without the else
        // branch, a reused first-row view would stay selected and bold.
        if (holder.layoutPosition == 0) {
            holder.getView<View>(R.id.date).isSelected = true
            holder.getView<View>(R.id.time).isSelected = true
            holder.getView<View>(R.id.dot_view).isSelected = true
            holder.getView<TextView>(R.id.info).run {
                isSelected = true
                typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            holder.getView<View>(R.id.date).isSelected = false
            holder.getView<View>(R.id.time).isSelected = false
            holder.getView<View>(R.id.dot_view).isSelected = false
            holder.getView<TextView>(R.id.info).run {
                isSelected = false
                typeface = Typeface.DEFAULT
            }
        }
    }
}
