package com.belmemex.wnyg.main.home.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.HomeMessageResponse
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeMessageAdapter(data: MutableList<HomeMessageResponse>) : BaseQuickAdapter<HomeMessageResponse, BaseViewHolder>(R.layout.item_message, data) {

    override fun convert(holder: BaseViewHolder, item: HomeMessageResponse) {
        holder.setText(R.id.messageTitle, item.title)
        holder.setText(R.id.messageTime, item.sendTime)
        holder.setText(R.id.messageContent, item.content)
        val arrow = holder.getView<AppCompatImageView>(R.id.arrow)
        val title = holder.getView<TextView>(R.id.messageTitle)
        // Both branches set the arrow level, title colour and left drawable, because holders are
        // recycled and a skipped one would keep the previous row's state.
        if (!item.readFlag) {
            //  未读
            arrow.background.level = 0
            holder.setTextColor(R.id.messageTitle, ContextCompat.getColor(context, R.color.common_color_4A4A4A))
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_unread)?.apply {
                // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
                // they must be set here.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            title.run {
                // 5dp gap between the unread icon and the title text.
                compoundDrawablePadding = DensityUtil.dpToPx(this@HomeMessageAdapter.context, 5f)
                setCompoundDrawables(drawable, null, null, null)
            }
        } else {
            //  已读
            arrow.background.level = 1
            holder.setTextColor(R.id.messageTitle, ContextCompat.getColor(context, R.color.common_color_9B9B9B))
            title.setCompoundDrawables(null, null, null, null)
        }
    }
}
