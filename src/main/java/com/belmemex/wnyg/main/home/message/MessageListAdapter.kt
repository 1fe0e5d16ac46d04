/*
 * Binds each MessageCenterBean into the icon_text item layout. It picks an icon by the message
 * type code, shows the type label from messageTypeStr, and fills the badge from messageCountInt.
 */
package com.belmemex.wnyg.main.home.message

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.IconTextBinding
import com.belmemex.wnyg.entity.response.MessageCenterBean

/**
 * Message center entries: type icon, type name and a message count badge capped at "99+".
 */
class MessageListAdapter : BaseQuickAdapter<MessageCenterBean, BaseDataBindingHolder<IconTextBinding>>(
    R.layout.icon_text
) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<IconTextBinding>, item: MessageCenterBean) {
        holder.dataBinding?.apply {
            // Only the four codes WARNING, AUDIT, SERVICE and NOTICE have icons, and they must
            // match exactly.
            val imageRes = when (item.messageType) {
                "WARNING" -> R.drawable.ic_message_type_warning
                "AUDIT" -> R.drawable.ic_message_type_audit
                "SERVICE" -> R.drawable.ic_message_type_service
                "NOTICE" -> R.drawable.ic_message_type_notice
                else -> null
            }
            // Unknown message types clear the image.
            if (imageRes != null) {
                holder.setImageResource(R.id.iconView, imageRes)
            } else {
                holder.setImageDrawable(R.id.iconView, null)
            }
            val messageCount = item.messageCountInt()
            // The badge is hidden for zero or negative counts; for example, 5 shows "5", 99 shows
            // "99" and 100 shows "99+".
            mTvMessageCount.visibility = if (messageCount > 0) View.VISIBLE else View.GONE
            subtitleView.text = item.messageTypeStr()
            if (messageCount > 99) {
                mTvMessageCount.text = "99+"
            } else {
                mTvMessageCount.text = messageCount.toString()
            }
        }
    }
}
