package com.belmemex.wnyg.main.home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.NoticeItemBinding
import com.belmemex.wnyg.entity.response.NoticeResponse
import com.chad.library.adapter.base.BaseQuickAdapter

class NoticeAdapter : BaseQuickAdapter<NoticeResponse, BaseDataBindingHolder<NoticeItemBinding>>(R.layout.item_notice) {
    override fun convert(holder: BaseDataBindingHolder<NoticeItemBinding>, item: NoticeResponse) {
        with(holder.dataBinding) {
            // When dataBinding is null the row is left unbound.
            this?.let {
                it.item = item
                it.mIvTopFlag.visibility = if (item.topFlag()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A null read flag counts as unread.
                if (item.read == true) {
                    //已读
                    it.arrowImage.background.level = 1
                    it.contentText.setTextColor(ContextCompat.getColor(it.contentText.context, R.color.common_color_9B9B9B))
                    // The unread icon is cleared explicitly so a recycled row does not keep it.
                    it.contentText.setCompoundDrawables(null, null, null, null)
                } else {

                    //未读
                    it.arrowImage.background.level = 0
                    it.contentText.setTextColor(ContextCompat.getColor(it.contentText.context, R.color.common_color_4A4A4A))
                    // Bounds are set because setCompoundDrawables uses the drawable's own bounds,
                    // which start empty.
                    val drawable = ContextCompat.getDrawable(it.contentText.context, R.drawable.icon_unread)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                    it.contentText.setCompoundDrawables(drawable, null, null, null)

                }
            }
        }
    }
}
