/*
 * Renders a chat conversation as a RecyclerView list, mapping each message's item type to a send,
 * receive or system layout. It binds each row by showing a time header, the send status, the
 * avatar and then type-specific content. The user info for both sides of the chat is requested
 * once at construction and read later during binding. The public add, update, replace, remove and
 * mark-read methods change the backing list in place and post the matching notify call. Payload
 * updates take a shorter path that only touches the unread dot or the send indicators.
 */
package com.pelmeza.im_uikit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.config.Settings
import com.pelmeza.im_uikit.message.ChatMessageBean
import com.pelmeza.im_uikit.model.conversation.KMessage
import com.pelmeza.im_uikit.model.conversation.KUserInfo
import com.pelmeza.im_uikit.message.content.ImageMessageContent
import com.pelmeza.im_uikit.message.content.PromptMessageContent
import com.pelmeza.im_uikit.message.content.TextMessageContent
import com.pelmeza.im_uikit.message.content.VideoMessageContent
import com.pelmeza.im_uikit.message.content.VoiceMessageContent
import com.pelmeza.im_uikit.callback.MessageSendCallback
import com.pelmeza.im_uikit.util.ChatTimeFormatter
import com.pelmeza.im_uikit.util.ImageUtils
import com.pelmeza.im_uikit.widget.emotion.EmojiParser

/**
 * 消息流适配器
 */
open class ChatMessageAdapter(data: MutableList<ChatMessageBean>?, private val targetUserId: String) :
    BaseMultiItemQuickAdapter<ChatMessageBean, BaseViewHolder>(data), UpFetchModule {

    /**
     * Filled by the query callback in init and read in convert for rows with direction 0; while it
     * is still null, convert skips the avatar load for those rows.
     */
    private var selfUserInfo: KUserInfo? = null
    /**
     * Filled by the query for targetUserId and used for every row whose direction is not 0; while
     * it is null, no avatar is loaded for those rows.
     */
    private var otherUserInfo: KUserInfo? = null

    /**
     * Registers the layouts, the clickable child views and the two user-info queries. Each item
     * type must be registered here before a row of that type can be inflated.
     */
    init {
        // 条目类型 -> 布局
        addItemType(1, LayoutRes.textSend)
        addItemType(2, LayoutRes.textReceive)
        addItemType(4, LayoutRes.imageReceive)
        addItemType(3, LayoutRes.imageSend)
        addItemType(5, LayoutRes.voiceSend)
        addItemType(6, LayoutRes.voiceReceive)
        addItemType(13, LayoutRes.videoSend)
        addItemType(14, LayoutRes.videoReceive)
        // Types 7 and 8 reuse the send image layout, but convert binds no content for them.
        addItemType(7, LayoutRes.imageSend)
        addItemType(8, LayoutRes.imageSend)
        // Types 99, 100, 1000, 20 and 15 to 19 all share one layout with a prompt text. convert
        // fills it with the recall text for 20, with the prompt content for 99 and 100, and with
        // the unsupported text for the rest.
        addItemType(99, LayoutRes.systemLayout)
        addItemType(100, LayoutRes.systemLayout)
        addItemType(1000, LayoutRes.systemLayout)
        addItemType(20, LayoutRes.systemLayout)
        addItemType(15, LayoutRes.systemLayout)
        addItemType(16, LayoutRes.systemLayout)
        addItemType(17, LayoutRes.systemLayout)
        addItemType(18, LayoutRes.systemLayout)
        addItemType(19, LayoutRes.systemLayout)

        // Long presses on these bubbles go to the adapter's child long-click listener, so the host
        // can offer message actions.
        addChildLongClickViewIds(
            ViewIds.textContent,
            ViewIds.imageContent,
            ViewIds.voiceContent,
            ViewIds.videoContent
        )
        // Taps on these views go to the adapter's child click listener; the failed indicator is
        // included so a failed message can be acted on.
        addChildClickViewIds(
            ViewIds.avatar,
            ViewIds.imageContent,
            ViewIds.failedIndicator,
            ViewIds.voiceContent,
            ViewIds.videoContent
        )

        // The callback stores the peer's info. Rows bound before it runs show no avatar until they
        // are bound again.
        MessageCenter.messageClient.queryUserInfo(targetUserId, object : MessageSendCallback {
            override fun onComplete(userInfo: KUserInfo) {
                otherUserInfo = userInfo
            }
        })

        // Same lookup for the logged-in account, whose id comes from the shared settings.
        MessageCenter.messageClient.queryUserInfo(Settings.Account.marsUserId, object : MessageSendCallback {
            override fun onComplete(userInfo: KUserInfo) {
                selfUserInfo = userInfo
            }
        })
    }

    /**
     * 消息发送状态UI处理（仅处理自己发送的消息）
     */
    private fun updateSendStatus(holder: BaseViewHolder, message: KMessage) {
        val direction = message.direction

        // Only rows with direction 0 carry send indicators; other rows are left untouched.
        if (direction == 0) {
            val sendingIndicator = holder.itemView.findViewById<View>(ViewIds.sendingIndicator)
            val sentIndicator = holder.itemView.findViewById<View>(ViewIds.sentIndicator)
            val failedIndicator = holder.itemView.findViewById<View>(ViewIds.failedIndicator)

            // Layouts that lack any of the three indicator views are skipped, so system and
            // receive rows pass through safely.
            if (sendingIndicator != null && sentIndicator != null && failedIndicator != null) {
                // 获取状态
                val state = message.status
                val operator = AnimationUtils.loadAnimation(context, Attr.attrThird)

                // A status of 0 shows the animated sending indicator, 2 shows the failed indicator
                // and 1 hides both. Any other value leaves the views as they were.
                when (state) {
                    0 -> {
                        holder.setGone(ViewIds.sentIndicator, true)
                        holder.setGone(ViewIds.failedIndicator, true)
                        sendingIndicator.visibility = View.VISIBLE
                        sendingIndicator.startAnimation(operator)
                    }

                    2 -> {
                        holder.setGone(ViewIds.sentIndicator, true)
                        holder.setGone(ViewIds.failedIndicator, false)
                        sendingIndicator.clearAnimation()
                        sendingIndicator.visibility = View.GONE
                    }

                    1 -> {
                        holder.setGone(ViewIds.sentIndicator, true)
                        holder.setGone(ViewIds.failedIndicator, true)
                        sendingIndicator.clearAnimation()
                        sendingIndicator.visibility = View.GONE
                    }
                }
                holder.setGone(ViewIds.sentIndicator, true)
            }
        }
    }

    /**
     * 移除消息
     * @param msg ChatMessageBean
     */
    fun removeMessage(msg: ChatMessageBean) {
        // The loop stops after the first match. It must break, because the loop bound was read
        // before removal and continuing would index past the shortened list.
        val size = data.size
        for (index in 0 until size) {
            if (msg.message.isSameMessage(data[index].message)) {
                data.removeAt(index)
                notifyItemRemoved(index)
                break
            }
        }
    }

    /**
     * 更新消息
     * @param message ChatMessageBean
     */
    open fun updateMessage(message: ChatMessageBean) {
        // When duplicates exist, the last matching entry is the one replaced.
        val index = data.indexOfLast {
            it.message.isSameMessage(message.message)
        }

        if (index > -1) {
            data[index] = message
            // With no payload, the row is fully rebound through convert(holder, item).
            notifyItemChanged(index)
        }
    }

    /**
     * 刷新局部 -- payload
     * @param message ChatMessageBean
     */
    open fun updateMessageWithPayload(message: ChatMessageBean) {
        val index = data.indexOfLast {
            it.message.isSameMessage(message.message)
        }

        if (index > -1) {
            data[index] = message
            // The non-empty payload sends the rebind to the short path in the payload convert,
            // which only touches the unread dot or the send status.
            notifyItemChanged(index, 1)
        }
    }

    /**
     * 替换消息
     * @param msg ChatMessageBean
     */
    fun replaceMessage(msg: ChatMessageBean) {
        // Replaces the first match in place, removing at the index and inserting at the same
        // index, and keeps the row's position.
        val size = data.size
        for (index in 0 until size) {
            if (msg.message.isSameMessage(data[index].message)) {
                data.removeAt(index)
                data.add(index, msg)
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * 标记语音已读
     * @param kMessage KMessage
     */
    fun markVoiceRead(kMessage: KMessage) {
        val size = data.size
        for (index in 0 until size) {
            if (data[index].message.isSameMessage(kMessage)) {
                // The matched message must hold voice content, or this cast throws a
                // ClassCastException.
                val messageContent = data[index].message.content as VoiceMessageContent
                messageContent.readStatus = 1
                // The payload routes to the short path, which hides the unread dot for received
                // messages without rebinding the whole row.
                notifyItemChanged(index, true)
                break
            }
        }
    }

    /**
     * 添加消息，已存在则更新
     * @param message ChatMessageBean
     */
    open fun addMessage(message: ChatMessageBean?) {
        // A null input is ignored. A message already in the list is updated in place instead of
        // added twice.
        if (message == null) return
        if (containsMessage(message)) {
            updateMessage(message)
            return
        }
        data.add(message)
        // New messages always go to the end; with 5 items, the new one lands at index 5.
        notifyItemInserted(data.size - 1)
    }

    /**
     * Linear scan that uses the same isSameMessage identity as the update and remove methods.
     */
    private fun containsMessage(message: ChatMessageBean) =
        data.any { existing -> existing.message.isSameMessage(message.message) }

    /**
     * 处理图片消息
     */
    private fun bindImageMessage(message: KMessage, holder: BaseViewHolder) {
        val messageContent = message.content as ImageMessageContent

        val imageView: ImageView = holder.getView<AppCompatImageView>(ViewIds.imageContent)
        val thumbnail = messageContent.getThumbnail()

        // 处理图片大小
        val size = ImageUtils.computeThumbSize(messageContent.imageWidth.toInt(), messageContent.imageHeight.toInt())
        // A non-positive computed size falls back to 200 px, so the bubble never collapses to
        // zero. For example, a {0, 150} result gives 200 by 150.
        val imageWidth = if (size[0] > 0) size[0] else 200
        val imageHeight = if (size[1] > 0) size[1] else 200

        imageView.layoutParams.width = imageWidth
        imageView.layoutParams.height = imageHeight
        // 获取图片加载地址
        val uri = if (FileUtils.isFileExists(messageContent.localPath)) messageContent.localPath else messageContent.url

        // 加载图片
        loadThumbnail(imageView.context, thumbnail, uri, imageView)
    }

    /**
     * 绑定提示消息
     */
    private fun bindPromptMessage(message: KMessage, holder: BaseViewHolder) {
        val promptMessageContent = message.content as PromptMessageContent

        holder.setText(ViewIds.promptText, promptMessageContent.content)
    }

    /**
     * 处理撤回消息
     * @param message KMessage
     * @param holder BaseViewHolder
     */
    private fun bindRecallMessage(message: KMessage, holder: BaseViewHolder) {
        val direction = message.direction
        if (direction == 0) {
            holder.setText(ViewIds.promptText, "您撤回了一条消息")
        } else {
            holder.setText(ViewIds.promptText, "对方撤回了一条消息")
        }
    }

    /**
     * 处理文本消息
     */
    private fun bindTextMessage(message: KMessage, holder: BaseViewHolder) {
        val messageContent = message.content as TextMessageContent
        // The text is run through the emoji parser, so emoji codes render as images inside the
        // bubble.
        holder.setText(ViewIds.textContent, EmojiParser.parseEmojis(context, messageContent.content))
    }

    /**
     * 处理不支持的消息
     */
    private fun bindUnsupportedMessage(holder: BaseViewHolder) {
        holder.setText(ViewIds.promptText, "[暂不支持该消息类型]")
    }

    /**
     * 处理视频消息
     */
    private fun bindVideoMessage(message: KMessage, holder: BaseViewHolder) {
        // The display size is taken from the thumbnail bitmap's own dimensions, not from fields on
        // the content. Without a bitmap it stays at 200 by 200 px.
        val messageContent = message.content as VideoMessageContent
        val bitmap = messageContent.getThumbnail()
        var width = 200
        var height = 200

        if (null != bitmap) {
            val size = ImageUtils.computeThumbSize(bitmap.width, bitmap.height)
            width = if (size[0] > 0) size[0] else 200
            height = if (size[1] > 0) size[1] else 200
        }

        val imageView = holder.getView<ImageView>(ViewIds.videoThumbnail)
        imageView.layoutParams.width = width
        imageView.layoutParams.height = height
        //加载图片
        val uri: String?
        if (FileUtils.isFileExists(messageContent.localPath)) {
            uri = messageContent.localPath
        } else {
            uri = messageContent.url
        }
        loadThumbnail(context, bitmap, uri, imageView)
    }

    /**
     * 处理语音消息
     */
    private fun bindVoiceMessage(message: KMessage, holder: BaseViewHolder) {
        val messageContent = message.content as VoiceMessageContent
        val duration = messageContent.duration
        // Shows the duration with a double-prime suffix, for example 12 becomes "12''".
        holder.setText(ViewIds.voiceDuration, "$duration''")

        val d = duration.toDouble()
        val voiceBubble = holder.getView<TextView>(ViewIds.voiceBubble)
        // 根据时长计算宽度，再根据不同的像素密度转成具体的像素
        val width = (-0.04 * d * d + d * 4.526 + 75.214).toInt()
        voiceBubble.width = (width * voiceBubble.context.resources.displayMetrics.density).toInt()

        if (message.direction == 1) {
            // 接收的消息才会有未读已读状态
            val isVoiceRead = messageContent.isRead
            // The unread dot is hidden when isRead is true and shown otherwise.
            holder.setGone(ViewIds.voiceUnread, isVoiceRead)
        }
    }

    /**
     * Return values of the RequestOptions calls are ignored, which relies on those calls changing
     * the options object itself; the annotation silences the lint warning about this.
     */
    @SuppressLint("CheckResult")
    private fun loadThumbnail(context: Context, bitmap: Bitmap?, s: String?, view: ImageView) {
        val options = RequestOptions()
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        options.centerCrop()
        options.placeholder(DrawableRes2.placeholder)

        var bitmapRequestBuilder: RequestBuilder<Drawable>
        // 有缩略图时用缩略图，否则用占位图作为缩略图
        if (null != bitmap) {
            bitmapRequestBuilder = Glide.with(context).load(bitmap)
        } else {
            // Without a bitmap, the placeholder drawable is loaded at half the target size and
            // used as the thumbnail request.
            bitmapRequestBuilder = Glide.with(context).load(DrawableRes2.placeholder).thumbnail(0.5f)
        }

        // The full image from the path or URL replaces the thumbnail once loaded. The options
        // apply centre-crop, caching of all disk data and the placeholder.
        Glide.with(context).load(s)
            .thumbnail(bitmapRequestBuilder)
            .apply(options)
            .into(view)
    }

    /**
     * Public helper; convert passes the same resource for the placeholder and the error image.
     */
    fun loadAvatar(imageView: ImageView, s: String?, placeholderRes: Int, errorRes: Int) {
        Glide.with(imageView.context).load(s)
            .error(errorRes)
            .placeholder(placeholderRes)
            .into(imageView)
    }

    /**
     * Full bind: the time header comes first, then send status and avatar, then content chosen by
     * item type.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMessageBean) {
        val chatMessage = item.message
        // A row with no message is left unbound.
        chatMessage ?: return

        /**
         * 首个item or 大于5分钟间隔 都需要展示时间
         */
        if (holder.absoluteAdapterPosition == 0) {
            // 首个item -- 显示时间
            holder.setGone(ViewIds.timeText, false)
            holder.setText(
                ViewIds.timeText,
                ChatTimeFormatter(context, chatMessage.messageTime).formatChatTime()
            )
        } else {
            val lastItemTime =
                data[holder.absoluteAdapterPosition - 1].message.messageTime
            // Times are compared in milliseconds with the previous row. A gap of 301000 ms shows
            // the header, while exactly 300000 ms hides it.
            val interval = chatMessage.messageTime - lastItemTime
            if (interval > 300000L) {
                // 超过5分钟时差
                holder.setGone(ViewIds.timeText, false)
                holder.setText(
                    ViewIds.timeText,
                    ChatTimeFormatter(context, chatMessage.messageTime).formatChatTime()
                )
            } else {
                holder.setGone(ViewIds.timeText, true)
            }
        }

        // 处理发送状态
        updateSendStatus(holder, chatMessage)

        // Only layouts that contain an avatar view get an avatar loaded.
        val avatarView = holder.itemView.findViewById<ImageView>(ViewIds.avatar)

        if (null != avatarView) {
            // 处理头像
            val userInfo = when (chatMessage.direction) {
                0 -> selfUserInfo
                else -> otherUserInfo
            }

            if (userInfo != null) {
                // A userType of 2 selects a different fallback drawable, which is used for both
                // placeholder and error.
                val avatarRes =
                    if (userInfo.userType == 2) DrawableRes2.avatarTypeTwo else DrawableRes2.avatarDefault
                loadAvatar(avatarView, userInfo.portrait, avatarRes, avatarRes)
            }
        }

        // Dispatches by the registered item type. Types 11 and 12 have no layout registered in
        // init, and 7 and 8 bind nothing.
        when (holder.itemViewType) {
            20 -> {
                bindRecallMessage(chatMessage, holder)
            }

            99, 100 -> {
                bindPromptMessage(chatMessage, holder)
            }

            1, 2 -> {
                bindTextMessage(chatMessage, holder)
            }

            3, 4 -> {
                bindImageMessage(chatMessage, holder)
            }

            13, 14 -> {
                bindVideoMessage(chatMessage, holder)
            }

            5, 6 -> {
                bindVoiceMessage(chatMessage, holder)
            }

            7, 8 -> {
            }

            11, 12 -> {
            }

            else -> {
                // 处理未知消息类型
                bindUnsupportedMessage(holder)
            }
        }
    }

    /**
     * An empty payload list falls back to the full bind. Any payload instead hides the unread dot
     * when direction is 1 and otherwise refreshes only the send indicators.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMessageBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val chatMessage = item.message
            if (chatMessage.direction == 1) {
                // 更新语音已读
                holder.setGone(ViewIds.voiceUnread, true)
            } else {
                // 更新发送状态
                updateSendStatus(holder, chatMessage)
            }
        }
    }
}
