package com.pelmeza.im_uikit

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.im_uikit.model.conversation.KConversationInfo
import com.pelmeza.im_uikit.message.content.PromptMessageContent
import com.pelmeza.im_uikit.message.content.TextMessageContent
import com.pelmeza.im_uikit.util.ChatTimeFormatter
import com.pelmeza.im_uikit.widget.emotion.EmojiParser

class ConversationAdapter(data: MutableList<KConversationInfo>) :
    BaseQuickAdapter<KConversationInfo, BaseViewHolder>(LayoutRes.conversationItem, data) {

    override fun convert(holder: BaseViewHolder, item: KConversationInfo) {
        // 只处理类型为 0 的会话
        if (item.conversation.conversationType != 0) return
        val conversation = item.conversation

        val userInfo =
            MessageCenter.messageClient.getUserInfo(conversation.target, conversation)

        /**
         * 设置头像
         */
        val avatarView = holder.getView<ImageView>(ViewIds.conversationAvatar)
        if (null != userInfo) {
            holder.setText(ViewIds.conversationName, userInfo.displayName)
            val userName = userInfo.displayName ?: ""
            val initial = if (userName.isNotEmpty()) userName.first().toString() else ""
            holder.setText(ViewIds.avatarInitial, initial)
            val avatarRes =
                if (userInfo.userType == 2) DrawableRes2.avatarTypeTwo else DrawableRes2.avatarDefault
            loadAvatar(avatarView, userInfo.portrait, avatarRes, avatarRes)
        }

        /**
         * 设置未读
         */
        val unreadCount = item.unreadCount
        val unreadBadgeViewId = ViewIds.unreadBadge

        if (unreadCount > 0 && !item.silence) {
            // 显示未读
            holder.setVisible(unreadBadgeViewId, true)
            if (unreadCount > 99) {
                holder.setText(unreadBadgeViewId, "...")
            } else {
                holder.setText(unreadBadgeViewId, "${unreadCount}")
            }
        } else {
            holder.setVisible(unreadBadgeViewId, false)
        }

        /**
         * 设置最后一条消息
         */
        val lastMessage = item.lastMessage

        if (null != lastMessage) {
            // 设置时间
            val chatTimeFormatter = ChatTimeFormatter(context, lastMessage.messageTime)
            holder.setText(ViewIds.timeText, chatTimeFormatter.formatDateLabel())

            val lastMsgText: String
            when (lastMessage.messageType) {
                1 -> {
                    val messageContent = lastMessage.content as TextMessageContent
                    lastMsgText = messageContent.content
                }

                2 -> {
                    lastMsgText = "[图片]"
                }

                3 -> {
                    lastMsgText = "[语音]"
                }

                4 -> {
                    lastMsgText = "[视频]"
                }

                5 -> {
                    lastMsgText = "[文件]"
                }

                6 -> {
                    val content = lastMessage.content as PromptMessageContent
                    lastMsgText = content.content
                }

                7 -> {
                    lastMsgText =
                        if (lastMessage.direction == 0)
                            "您撤回了一条消息"
                        else
                            "对方撤回了一条消息"
                }

                1001 -> {
                    lastMsgText = "[自定义消息]"
                }

                else -> {
                    lastMsgText = "[暂不支持消息类型]"
                }
            }

            val emojiParser = EmojiParser.parseEmojis(context, lastMsgText)
            holder.setText(ViewIds.lastMessageText, emojiParser)
        } else {
            holder.setText(ViewIds.timeText, "")
            holder.setText(ViewIds.lastMessageText, "")
        }
    }

    fun loadAvatar(imageView: ImageView, s: String?, placeholderRes: Int, errorRes: Int) {
        Glide.with(imageView.context).load(s)
            .error(errorRes)
            .placeholder(placeholderRes)
            .into(imageView)
    }
}
