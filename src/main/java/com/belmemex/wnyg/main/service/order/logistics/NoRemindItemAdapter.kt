/*
 * Binds each pickup-reminder entry into a card showing the customer, a nested list of that entry's
 * goods and an optional notification count. Each bind builds a new FreeDeliveryAdapter for the
 * inner list and sends touches on that inner list to the card's own view. The constructor's
 * listType decides whether the count label is shown.
 */
package com.belmemex.wnyg.main.service.order.logistics

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FreeDeliveryBinding2
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse
import com.belmemex.wnyg.entity.response.JDRemindPickUpResponse
import com.belmemex.wnyg.main.service.order.FreeDeliveryAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder

class NoRemindItemAdapter(private val listType:Int) : BaseQuickAdapter<JDRemindPickUpResponse.NoRemind, BaseDataBindingHolder<FreeDeliveryBinding2>>(R.layout.item_pick_up_remind) {
    init {
        // Clicks on these two views go to the adapter's child-click listener, so the hosting
        // screen handles them rather than the card's item click.
        addChildClickViewIds(R.id.mPartArriveTv, R.id.call)
    }

    //防止GoodsRecyclerView的touch事件被消费
    private fun forwardTouchEvent(holder: BaseDataBindingHolder<FreeDeliveryBinding2>, view: View, event: MotionEvent): Boolean {
        // The result comes from the card's own touch handling, so the inner list only consumes the
        // event when the card does.
        return holder.itemView.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseDataBindingHolder<FreeDeliveryBinding2>, item: JDRemindPickUpResponse.NoRemind) {
        holder.dataBinding?.run {
            customer = FreeDeliveryResponse.Customer(item.name,item.mobile,null)
            recyclerView.adapter = FreeDeliveryAdapter(item.items.toMutableList())
            // Holders are recycled, so the divider is added only when none exists yet; otherwise
            // each rebind would stack another divider.
            if (recyclerView.itemDecorationCount == 0) context.dividerBuilder().size(1,0).colorRes(R.color.divider_grey)
                .build().addTo(recyclerView)
            recyclerView.setOnTouchListener { view, event -> forwardTouchEvent(holder, view, event) }
            // The count label is visible only when listType is 1 and hidden for every other value.
            tvCount.visibility = if (listType != 1)View.GONE else View.VISIBLE
            tvCount.text = item.notifyPickupStr()
            executePendingBindings()
        }
    }
}
