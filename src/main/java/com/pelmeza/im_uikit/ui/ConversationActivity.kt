/*
 * Runs the chat screen for one conversation, chosen by the "userId" extra the activity is started
 * with. onCreate builds a ConversationViewModel for that id, loads the conversation, sets up the
 * title, the message list adapter and the voice recorder, then registers the activity with
 * MessageCenter so send, receive, recall, update and delete events reach it; onStart builds the
 * keyboard and panel switcher once. Each MessageCenter event is turned into a ChatMessageBean,
 * dropped unless its conversation target matches this screen, then added, replaced, updated or
 * removed in the adapter. Outgoing content goes through viewModel.sendByType with 1 for text, 2
 * for images and 4 for videos, and recorded audio goes through sendVoice. Voice playback shares
 * playingMessage and voiceAnimation, so at most one tracked message plays and animates at a time,
 * and onDestroy removes every MessageCenter registration made in observeViewModel.
 */
package com.pelmeza.im_uikit.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.view.content.RelativeContentContainer
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView
import com.taltatix.baseui.utils.DownloadManager
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.bean.KQLocalPicBean
import com.pelmeza.basecore.ext.initStatusBar
import com.pelmeza.basecore.ext.previewImages
import com.pelmeza.basecore.ext.previewVideo
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.UriPathResolver
import com.pelmeza.basecore.util.requestCameraAndStorage
import com.pelmeza.basecore.util.requestRecordAndStorage
import com.pelmeza.basecore.util.requestVideoAndStorage
import com.pelmeza.basecore.util.device.DeviceUtils
import com.pelmeza.basecore.widget.PictureImageEngine
import com.pelmeza.basecore.widget.picture.CameraInterceptor
import com.pelmeza.basecore.widget.picture.PermissionDeniedHandler
import com.pelmeza.basecore.widget.picture.PictureCompressEngine
import com.pelmeza.basecore.widget.picture.VideoThumbnailEngine
import com.pelmeza.im_uikit.ChatMessageAdapter
import com.pelmeza.im_uikit.MessageCenter
import com.belmemex.wnyg.R
import com.pelmeza.im_uikit.audio.AudioPlayCallback
import com.pelmeza.im_uikit.audio.AudioPlayerManager
import com.pelmeza.im_uikit.audio.VoicePlayer
import com.pelmeza.im_uikit.badge.postBadgeEvent
import com.pelmeza.im_uikit.message.ChatMessageBean
import com.pelmeza.im_uikit.model.conversation.KConversationInfo
import com.pelmeza.im_uikit.model.conversation.KMessage
import com.pelmeza.im_uikit.model.conversation.KUserInfo
import com.pelmeza.im_uikit.message.content.TextMessageContent
import com.pelmeza.im_uikit.message.content.VideoMessageContent
import com.pelmeza.im_uikit.message.content.VoiceMessageContent
import com.pelmeza.im_uikit.callback.DeleteListener
import com.pelmeza.im_uikit.callback.MessageSendCallback
import com.pelmeza.im_uikit.callback.SendListener
import com.pelmeza.im_uikit.callback.RecallListener
import com.pelmeza.im_uikit.callback.ResendListener
import com.pelmeza.im_uikit.callback.MessagesLoadListener
import com.pelmeza.im_uikit.callback.ResultCallback
import com.pelmeza.im_uikit.viewmodel.ConversationViewModel
import com.pelmeza.im_uikit.widget.HookActionUpRecyclerView
import com.pelmeza.im_uikit.widget.MessageActionPopup
import com.pelmeza.im_uikit.widget.PopupMenuItem
import com.pelmeza.im_uikit.widget.emotion.EmojiUtils
import com.pelmeza.im_uikit.widget.emotion.EmotionPagerView
import com.pelmeza.router.RouterApi
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.rd.PageIndicatorView
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered with the router under the path "conversation". It implements the listener interfaces
 * so that observeViewModel can register the activity itself with MessageCenter, and onDestroy can
 * remove it again.
 */
@RouterAnno(path = "conversation")
class ConversationActivity : AppCompatActivity(), View.OnClickListener, MessagesLoadListener,
    ResendListener, SendListener, DeleteListener, RecallListener {

    /**
     * Built in initAdapter from the ViewModel's current message list. MessageCenter callbacks and
     * LiveData observers all touch it, so they must not be registered before initAdapter has run.
     */
    private lateinit var adapter: ChatMessageAdapter
    /**
     * Built only once, in onStart. onBackPressed and the voice toggle in onClick call it, so both
     * rely on onStart having run.
     */
    lateinit var panel: PanelSwitchHelper
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The AnimationDrawable of the most recently tapped voice icon. The click handler stops it
     * before binding a new icon, which keeps the earlier bubble from animating on.
     */
    private var voiceAnimation: AnimationDrawable? = null
    /**
     * Comes from viewModel.getConversation(userId). isCurrentConversation compares its
     * conversation.target with each incoming message, so events for other chats are ignored.
     */
    private lateinit var conversationInfo: KConversationInfo
    lateinit var viewModel: ConversationViewModel

    /**
     * Read from the launch intent. If it is null, onCreate shows a toast and finishes before any
     * setup runs.
     */
    private var userId: String? = null
    private var userName: String? = null
    /**
     * When this is non-empty, it is shown as the subtitle at once and no house info is fetched.
     */
    private var targetHouseName: String? = null

    /**
     * Guards loadMoreIfTop so the up-fetch listener is armed once per pass. onHistoryFetched sets
     * it to true when no more history exists, which keeps later scrolls from arming it again.
     */
    private var loadingMore = false

    /**
     * True while the hold-to-record button replaces the keyboard. onClick toggles it, and onPanel
     * clears it.
     */
    private var panelVisible = false

    /**
     * Pixel gap between the bottom of the last laid-out row and the bottom of the list's content
     * area. It is updated on every scroll and subtracted from the panel switcher's scroll
     * distance.
     */
    private var scrollOffset = 0

    /**
     * The voice message that is playing now. toggleVoice compares taps against it with ==, so a
     * second tap on the same message stops playback.
     */
    private var playingMessage: KMessage? = null
    /**
     * Records voice clips for the record button. Results come back through the listener set in
     * onCreate, where onFinish hands the file and duration to viewModel.sendVoice.
     */
    private val voicePlayer = VoicePlayer(this)

    /**
     * Needs viewModel to exist, because the adapter is seeded with viewModel.getMessages().value.
     * The scroll to the bottom is posted, so it runs after the first layout.
     */
    private fun initAdapter() {
        linearLayoutManager = LinearLayoutManager(this)
        conversation_lv.layoutManager = linearLayoutManager
        adapter = ChatMessageAdapter(viewModel.getMessages().value, userId ?: "")
        conversation_lv.adapter = adapter

        initListeners()
        scrollToBottom()
    }

    /**
     * Five MessageCenter registrations, all removed in onDestroy. The three LiveData observers are
     * bound to this activity's lifecycle and need no manual removal. houseName feeds the subtitle,
     * and dialogEvent opens the owner info page.
     */
    private fun observeViewModel() {
        MessageCenter.instance.addReceiveMessageListener(this)
        MessageCenter.instance.addRecallMessageListener(this)
        MessageCenter.instance.addMessageSendListener(this)
        MessageCenter.instance.addMessageUpdateListener(this)
        MessageCenter.instance.addDeleteMessageListener(this)
        viewModel.getMessages().observe(this, ::appendHistory)
        viewModel.dialogEvent.observe(this, ::showOwnerInfo)
        viewModel.houseName.observe(this, this::onSubTitleChanged)
    }

    /**
     * Two messages belong to this screen when their conversation targets are equal. The
     * conversation type is not compared.
     */
    private fun ConversationActivity.isCurrentConversation(message: ChatMessageBean): Boolean {
        return message.message.conversation.target == conversationInfo.conversation.target
    }

    private fun addMessageItem(message: ChatMessageBean) {
        adapter.addMessage(message)
        scrollToBottom()
    }

    /**
     * onComplete and onStop both put the static icon back and clear playingMessage. onStart is
     * posted to the icon view, so the looping animation starts on the UI thread and only once
     * playback has really begun.
     */
    private fun playVoiceFile(file: File, message: KMessage, view: ImageView) {
        val uri = Uri.fromFile(file)
        AudioPlayerManager.getInstance().startPlay(this, uri, object : AudioPlayCallback {
            override fun onComplete(uri: Uri?) {
                voiceAnimation?.stop()
                setVoiceIcon(message, view)
                playingMessage = null
            }

            override fun onStop(uri: Uri?) {
                voiceAnimation?.stop()
                setVoiceIcon(message, view)
                playingMessage = null
            }

            override fun onStart(uri: Uri?) {
                view.post {
                    voiceAnimation?.setOneShot(false)
                    playingMessage = message
                    voiceAnimation?.start()
                }
            }

        })
    }

    /**
     * A tap on the playing message stops it. Any other message becomes playingMessage straight
     * away, before its file is known. A local file that exists is marked read and played at once.
     * Otherwise the file is downloaded into the IM cache directory, and VoiceDownloadListener
     * marks it read and plays it on success. Exceptions inside the try are printed and shown as a
     * toast.
     */
    private fun ConversationActivity.toggleVoice(message: KMessage, view: ImageView) {
        if (playingMessage == message) {
            setVoiceIcon(message, view)
            AudioPlayerManager.getInstance().stopPlay()
            playingMessage = null
            return
        }

        playingMessage = message
        val voiceMessageContent = message.content as VoiceMessageContent

        try {
            val file = File(voiceMessageContent.localPath)
            if (file.exists()) {
                markVoiceRead(message, voiceMessageContent)
                playVoiceFile(file, message, view)
                return
            }

            // The empty third argument is passed as it stands. The finished file path reaches
            // content.localPath only through VoiceDownloadListener.onUiSuccess.
            DownloadManager.download(
                voiceMessageContent.remoteUrl, viewModel.getImCacheDir(this), "", VoiceDownloadListener(voiceMessageContent, this, message, view)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastUtils.showShort(ex.message.toString())
        }
    }

    /**
     * Used for sent, loaded and deleted messages. A bean is appended, with a scroll to the bottom,
     * only when its conversationType is 0, but the whole conversation is marked read for every
     * message that belongs to this screen.
     */
    private fun refreshMessage(message: KMessage) {
        val c = viewModel.toChatMessageBean(message)
        if (!isCurrentConversation(viewModel.toChatMessageBean(message))) return
        if (c.message.conversation.conversationType == 0) {
            addMessageItem(c)
        }
        viewModel.markRead(conversationInfo)
    }

    override fun onSuccess(kMessage: KMessage) {
        refreshMessage(kMessage)
    }

    /**
     * Removes the bean for the recalled message from the list when it belongs to this
     * conversation.
     */
    override fun onRecall(kMessage: KMessage) {
        val c = viewModel.toChatMessageBean(kMessage)
        if (!isCurrentConversation(viewModel.toChatMessageBean(kMessage))) return
        adapter.removeMessage(c)
    }

    /**
     * Each progress tick rebinds the matching row through a payload update, so the row changes in
     * place instead of being added again.
     */
    override fun onSendProgress(kMessage: KMessage, progress: Int) {
        refreshMessageAfterChange(kMessage)
    }

    /**
     * Every message is filtered and added one by one through refreshMessage, so markRead runs once
     * per loaded message of this conversation.
     */
    override fun onLoaded(kMessages: List<KMessage>, hasMore: Boolean) {
        kMessages?.forEach { refreshMessage(it) }
    }

    override fun onDelete(kMessage: KMessage) {
        refreshMessage(kMessage)
    }

    override fun onError(kMessage: KMessage) {
        refreshMessageAfterChange(kMessage)
    }

    /**
     * The resent message replaces its existing row instead of being appended.
     */
    override fun onResend(kMessage: KMessage) {
        val c = viewModel.toChatMessageBean(kMessage)
        if (!isCurrentConversation(viewModel.toChatMessageBean(kMessage))) return
        adapter.replaceMessage(c)
    }

    private fun refreshMessageAfterChange(kMessage: KMessage) {
        val c = viewModel.toChatMessageBean(kMessage)
        if (!isCurrentConversation(viewModel.toChatMessageBean(kMessage))) return
        adapter.updateMessageWithPayload(c)
    }

    /**
     * Messages with direction 1 use the left-side icon and all others use the right side. The same
     * value marks received messages in markVoiceRead and in the avatar click.
     */
    private fun ConversationActivity.setVoiceIcon(message: KMessage, view: ImageView) {
        if (message.direction == 1) {
            view.setImageResource(R.mipmap.im_voice_left)
        } else {
            view.setImageResource(R.mipmap.im_voice_right)
        }
    }

    /**
     * Posting defers the scroll until pending adapter changes are laid out, so itemCount - 1
     * already includes a message that was just added.
     */
    private fun scrollToBottom() {
        conversation_lv.post { scrollToBottomNow() }
    }

    /**
     * Opens the gallery for both images and videos, with up to 6 items of which at most 3 are
     * videos, and records or filters videos at 15 seconds. The empty selectList means nothing is
     * preselected. Results go to PictureResultCallback.
     */
    private fun openPicker() {
        val selectList = arrayListOf<LocalMedia>()
        val selector = PictureSelector.create(this as FragmentActivity).openGallery(SelectMimeType.ofAll()).setImageEngine(PictureImageEngine.getInstance()).setMaxSelectNum(6)
            .setMaxVideoSelectNum(3).setRecordVideoMaxSecond(15).setFilterVideoMaxSecond(15)
            .isDisplayCamera(true).setVideoThumbnailListener(VideoThumbnailEngine(CacheDirUtils.getCachePath(this)))
            .setCameraInterceptListener(CameraInterceptor(true)).setCompressEngine(PictureCompressEngine())
            .isWithSelectVideoImage(true).setPermissionDeniedListener(PermissionDeniedHandler())
            .setSelectorUIStyle(PictureSelectorStyle()).setImageEngine(PictureImageEngine.getInstance())
            .setSelectedData(selectList)

        selector.forResult(PictureResultCallback(this, this))
    }

    /**
     * Returns true when the trimmed text is empty and nothing was sent, and false after sending.
     * The field is cleared before sendByType(1, text) is called.
     */
    private fun sendText(): Boolean {
        val text = edit_et.text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("没有输入内容")
            return true
        }
        edit_et.text?.clear()
        viewModel.sendByType(1, text)
        return false
    }

    /**
     * An empty title leaves the subtitle view as it was and does not hide it.
     */
    private fun showSubTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            sub_title_tv.visibility = View.VISIBLE
            sub_title_tv.text = title
        }
    }

    /**
     * Swaps in the animated drawable for the message's side and keeps it in voiceAnimation. The
     * cast requires both drawable resources to be animation lists. The animation is only prepared
     * here, and playVoiceFile's onStart callback starts it.
     */
    private fun ConversationActivity.bindVoiceAnimation(message: KMessage, view: ImageView) {
        if (message.direction == 1) {
            view.setImageResource(R.drawable.im_voice_left_anim)
        } else {
            view.setImageResource(R.drawable.im_voice_right_anim)
        }
        voiceAnimation = view.drawable as AnimationDrawable
        voiceAnimation?.setOneShot(false)
    }

    /**
     * Called twice: once in onCreate with the name from the intent, and again when queryUserInfo
     * completes with the resolved name. The status bar is set up again on each call.
     */
    private fun initTitleBar() {
        //初始化沉浸式
        initStatusBar(
            R.color.im_status_bar,
            title_bar_cl
        ).init()

        title_tv.text = userName
        //初始化举报按钮
        if (Build.MANUFACTURER.lowercase() == "huawei") {
            report_tv.visibility = View.VISIBLE
        } else {
            report_tv.visibility = View.GONE
        }
        report_tv.setOnClickListener {
            startActivity(Intent(this, IMReportActivity::class.java))
        }
    }

    /**
     * Focus on the input field and every panel or keyboard change scroll the list to the bottom.
     * Panel contents are wired in onPanelSizeChange, when the real panel size is known. The scroll
     * measurer keeps the list from scrolling further than the blank space below the last message.
     */
    private fun initPanel() {
        panel = PanelSwitchHelper.Builder(this).addEditTextFocusChangeListener(object : OnEditFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    scrollToBottom()
                }
            }
        }).addPanelChangeListener(object : OnPanelChangeListener {
            // Opening any panel leaves voice mode: the record button is hidden and the toggle icon
            // is reset. The emotion icon is selected only when the emotion panel is the one shown.
            override fun onPanel(panelView: IPanelView?) {
                if (panelView !is PanelView) return
                emotion_iv.isSelected = panelView.id == R.id.panel_emotion
                panelVisible = false
                record_btn.visibility = View.GONE
                show_voice_iv.setImageResource(R.drawable.im_show_voice)
                scrollToBottom()
            }

            override fun onKeyboard() {
                emotion_iv.isSelected = false
                record_btn.visibility = View.GONE
                scrollToBottom()
            }

            override fun onPanelSizeChange(
                panelView: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int
            ) {
                // Listeners are reassigned on each size change. setOnClickListener replaces the
                // previous one, so they do not pile up.
                if (panelView !is PanelView) return
                when (panelView.id) {
                    R.id.panel_emotion -> {
                        // The pager gets the panel's width and its height minus 30dp. The
                        // indicator and the input field are passed in, so chosen emojis go into
                        // edit_et.
                        vp_emotion.setEmotions(cp_emotion, edit_et, EmojiUtils.getEmojiItems(), width, height - SizeUtils.dp2px(30f))
                        val deleteBtn = emoji_delete_iv
                        val sendBtn = hide_emoji_send_tv
                        sendBtn.setOnClickListener { sendText() }
                        deleteBtn.setOnClickListener {
                            // The delete button sends a DEL key press to the input field, so it
                            // removes text the same way the keyboard's backspace does.
                            val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                            edit_et.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent)
                        }
                    }

                    R.id.panel_picture -> {
                        ll_photo.setOnClickListener {
                            requestCameraAndStorage(this@ConversationActivity) {
                                openPicker()
                            }
                        }
                        ll_video.setOnClickListener {
                            requestVideoAndStorage(this@ConversationActivity) {
                                // Request code 100 is the one onActivityResult checks for camera
                                // photos and videos.
                                startActivityForResult(Intent(this@ConversationActivity, CameraViewActivity::class.java), 100)
                            }
                        }
                        ll_report.setOnClickListener {}
                    }


                }
            }

            override fun onNone() {
                emotion_iv.isSelected = false
                record_btn.visibility = View.GONE
                scrollToBottom()
            }
        }).addContentScrollMeasurer(object : ContentScrollMeasurer {
            // Example: with a default distance of 600 px and a scrollOffset of 288 px, the content
            // scrolls 312 px, just enough to lift the last message above the panel.
            override fun getScrollDistance(defaultDistance: Int): Int {
                return defaultDistance - scrollOffset
            }

            override fun getScrollViewId(): Int {
                return R.id.conversation_lv
            }
        }).build(false)

        // Measures scrollOffset from the last attached child, so the value follows whatever rows
        // are on screen after each scroll.
        conversation_lv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val childCount = recyclerView.childCount
                    if (childCount > 0) {
                        val view = recyclerView.getChildAt(childCount - 1)
                        val bottom = view.bottom
                        // Example: list height 1000, padding bottom 12 and last child bottom 700
                        // give 1000 - 12 - 700 = 288 px of empty space.
                        scrollOffset =
                            conversation_lv.height - conversation_lv.paddingBottom - bottom
                    }
                }
            }
        })

    }

    /**
     * Only hasMore is used here. When it is false, loadingMore becomes true, so loadMoreIfTop
     * returns early from then on.
     */
    private fun onHistoryFetched(
        kMessages: List<KMessage>, hasMore: Boolean
    ) {
        loadingMore = !hasMore
    }

    /**
     * isUpFetching is set around the loadHistory call on the main dispatcher. When the callback
     * reports more history, up-fetch is disabled and loadingMore cleared, so the next time the
     * second row comes into view, loading is armed again.
     */
    private fun fetchLoadMore() {
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.upFetchModule.isUpFetching = true
            viewModel.loadHistory { _, hasMore ->
                if (hasMore) {
                    adapter.upFetchModule.isUpFetchEnable = false
                    loadingMore = false
                }
            }
            adapter.upFetchModule.isUpFetching = false
        }
    }

    /**
     * Runs on every scroll but acts only when the first visible position is exactly 1 and no pass
     * is armed. It then enables the adapter's up-fetch module and hands it fetchLoadMore as the
     * listener.
     */
    private fun loadMoreIfTop() {
        val startPos = linearLayoutManager.findFirstVisibleItemPosition()
        if (startPos != 1) return
        if (loadingMore) return
        loadingMore = true
        adapter.upFetchModule.isUpFetchEnable = true
        adapter.upFetchModule.setOnUpFetchListener {
            fetchLoadMore()
        }
    }

    /**
     * With no house name in the intent, the info is fetched for userId and comes back through the
     * houseName LiveData into onSubTitleChanged.
     */
    private fun loadConversation() {
        if (!TextUtils.isEmpty(targetHouseName)) {
            showSubTitle(targetHouseName ?: "")
        } else if (!TextUtils.isEmpty(userId)) {
            viewModel.fetchUserHouseInfo(userId!!)
        }
    }

    private fun initListeners() {
        // Dispatches taps on child views of a row by their view id. The row's bean is looked up by
        // adapter position.
        adapter.setOnItemChildClickListener { _, view, position ->
            val chatMessageBean = adapter.data[position]
            val message = chatMessageBean.message
            when (view.id) {
                R.id.avatar_iv -> {
                    // Only avatars of direction 1 messages open the owner info page. The sender id
                    // is passed as both the first and the last id argument.
                    if (message.direction == 1) {
                        val senderId = message.sender
                        val itManager = Router.withApi(RouterApi::class.java)
                        itManager.go2OwnerInfo(this, senderId, "", senderId)
                    }
                }
                R.id.tv_fail -> {
                    viewModel.resendMessage(message)
                }
                R.id.voice_layout -> {
                    // The old animation is stopped and the new icon bound before toggleVoice,
                    // because the playback callbacks start and stop whatever voiceAnimation holds.
                    voiceAnimation?.stop()
                    val iconIv = view.findViewById<ImageView>(R.id.icon_iv)
                    bindVoiceAnimation(message, iconIv)
                    toggleVoice(message, iconIv)
                }
                R.id.video_iv -> {
                    val videoMessageContent = message.content as VideoMessageContent
                    // A local copy is used only when its path is non-empty and the file exists.
                    // Otherwise the video is downloaded, its path is stored and saved through
                    // updateMessage so later taps play it locally, and the preview is launched on
                    // the main dispatcher.
                    if (!TextUtils.isEmpty(videoMessageContent.localPath) && File(videoMessageContent.localPath).exists()) {
                        previewVideo(this, listOf(videoMessageContent.localPath))
                    } else {
                        //先去本地下载视频，然后更新本地视频路径，
                        ToastUtils.showShort("加载中...")
                        DownloadManager.download(
                            videoMessageContent.remoteUrl, viewModel.getImCacheDir(this), "", object : DownloadManager.SimpleOnDownloadListener() {
                                override fun onUiSuccess(file: File) {
                                    super.onUiSuccess(file)
                                    videoMessageContent.localPath = file.absolutePath
                                    message.content = videoMessageContent
                                    viewModel.updateMessage(message)

                                    lifecycleScope.launch(Dispatchers.Main) {
                                        previewVideo(this@ConversationActivity, listOf(file.absolutePath))
                                    }
                                }
                            })
                    }
                }
                R.id.iv_photo -> {
                    // Image paths and ids are gathered from every row, and the tapped message's
                    // position among the ids picks the starting page. When its UId is not found,
                    // the preview starts at 0. This relies on the two lists being in the same
                    // order.
                    val paths = viewModel.collectImagePaths(adapter.data)
                    val ids = viewModel.collectImageIds(adapter.data)
                    val index = ids.indexOf(message.messageUId)
                    previewImages(this, paths, if (index >= 0) index else 0)
                }
            }
        }

        adapter.setOnItemChildLongClickListener { _, view, position ->
            val item = adapter.data[position]
            val message = item.message
            // Text messages (type 1) offer copying. Messages without direction 1 offer recall.
            // Received non-text messages offer delete instead. Returning true consumes the long
            // press.
            if (message.messageType == 1) {
                if (message.direction == 1) {
                    showMessageMenu(view, message, "复制", "转发")
                } else {
                    showMessageMenu(view, message, "复制", "转发", "撤回")
                }
            } else {
                if (message.direction == 1) {
                    showMessageMenu(view, message, "转发", "删除")
                } else {
                    showMessageMenu(view, message, "转发", "撤回")
                }
            }

            true
        }

        // A second scroll listener next to the one in initPanel. Both run on every scroll, one
        // measuring scrollOffset and one checking for load-more.
        conversation_lv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadMoreIfTop()
            }
        })
    }

    /**
     * Anchors the popup at the horizontal centre and top edge of the pressed view, in window
     * coordinates, inside the content container.
     */
    private fun showMessageMenu(anchor: View, message: KMessage, vararg titles: String) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        MessageActionPopup.MessageActionPopupBuilder(
            this, activity_conversation_rcv, location[0].toFloat().toInt() + anchor.width / 2, location[1].toFloat().toInt()
        ).also { builder ->
            titles.forEach { builder.addItem(PopupMenuItem(it)) }
            builder.setMenuListener(ClipboardMenuListener(message, this)).show()
        }
    }

    /**
     * Handles the copy title by putting the text content on the system clipboard, and the recall
     * title through the ViewModel. The TextMessageContent cast matches the long-press rule that
     * offers copying only for type 1 messages. Other titles fall through to the empty branch.
     */
    private class ClipboardMenuListener(
        private val message: KMessage, private val activity: ConversationActivity
    ) : MessageActionPopup.PopupMenuListener {
        override fun onMenuItemClick(title: String, position: Int) {
            when (title) {
                "复制" -> {
                    val textMessageContent = message.content as TextMessageContent
                    val itemData = ClipData.newPlainText("Copy Text", textMessageContent.content)
                    val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(itemData)
                }

                "撤回" -> {
                    activity.viewModel.recallMessage(message, RecallResultCallback())
                }
                else -> {}
            }
        }

        override fun dismiss() {}
    }

    /**
     * Reports the outcome of a recall to the user as a short toast.
     */
    private class RecallResultCallback : ResultCallback {
        override fun onFailure(errMsg: String?) {
            ToastUtils.showShort("撤回失败")
        }

        override fun onSuccess() {
            ToastUtils.showShort("撤回成功")
        }
    }

    private class PictureResultCallback(
        private val fragmentActivity: FragmentActivity, private val activity: ConversationActivity
    ) : OnResultCallbackListener<LocalMedia> {

        override fun onCancel() {}

        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result == null || result.isEmpty()) return
            val iResult =
                arrayListOf<KQLocalPicBean>()
            result.forEach { item ->
                val localPic = KQLocalPicBean.transLocalMediaToKQLocalPic(
                    item
                )
                val androidQToPath = item.availablePath
                if (androidQToPath.startsWith("content://") && TextUtils.equals(
                        DeviceUtils.getOsVersion(), "10"
                    )
                ) {
                    val path = UriPathResolver()
                        .getPath(
                            fragmentActivity, Uri.parse(item.availablePath)
                        )
                    if (path != null) {
                        localPic.localPicPath = path
                    }
                }
                iResult.add(localPic)
            }

            // The batch goes ahead only when the first item has a local path. If any video lasts
            // longer than 15000 ms, nothing in the batch is sent.
            if (iResult.size > 0 && !TextUtils.isEmpty(
                    iResult[0].localPicPath
                )
            ) {
                // a selected video longer than 15 seconds blocks sending
                val displayAlert = iResult.firstOrNull {
                    it.isVideo && it.videoDuration > 15000L
                } != null
                if (!displayAlert) {
                    iResult.forEach {
                        // Videos are sent with realPath as type 4 and images with localPicPath as
                        // type 2. An empty path returns from onResult, so items already sent stay
                        // sent and later ones are skipped. Example: of three items, with the
                        // second path empty, only the first goes out.
                        val path = if (it.isVideo) it.realPath else it.localPicPath
                        if (TextUtils.isEmpty(path)) {
                            ToastUtils.showShort("图片或视频路径出错")
                            return
                        }
                        if (it.isVideo) {
                            activity.viewModel.sendByType(4, path = path)
                        } else {
                            activity.viewModel.sendByType(2, path = path)
                        }
                    }
                } else {
                    ToastUtils.showShort("视频时长最长不能超过15秒")
                }
            } else {
                ToastUtils.showShort("获取图片出错")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with request code 100 are handled. The "isVideo" extra chooses
        // between the "camera_video" and "camera_photo" paths, and an empty path shows an error
        // toast instead of sending.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    val isVideo = data?.getBooleanExtra("isVideo", false)!!
                    if (isVideo) {
                        val videoPath = data?.getStringExtra("camera_video")
                        if (!TextUtils.isEmpty(videoPath)) {
                            viewModel.sendByType(4, path = videoPath)
                        } else {
                            ToastUtils.showShort("视频文件保存失败!")
                        }
                    } else {
                        val imagePath = data?.getStringExtra("camera_photo")
                        if (!TextUtils.isEmpty(imagePath)) {
                            viewModel.sendByType(2, path = imagePath)
                        } else {
                            ToastUtils.showShort("拍照文件保存失败!")
                        }
                    }
                }
            }
        }
    }


    override fun onBackPressed() {
        // The panel switcher gets the back press first, so an open panel or keyboard is closed
        // before the activity itself handles back.
        if (panel.hookSystemBackByPanelSwitcher()) {
            return
        } else {
            super.onBackPressed()
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Switches between voice mode (keyboard state reset, record button shown,
            // emotion-style icon) and typing mode (keyboard shown, record button hidden).
            R.id.show_voice_iv -> {
                if (panelVisible) {
                    panelVisible = false
                    panel.toKeyboardState()
                    record_btn.visibility = View.GONE
                    show_voice_iv.setImageResource(R.drawable.im_show_voice)
                } else {
                    panelVisible = true
                    panel.resetState()
                    record_btn.visibility = View.VISIBLE
                    show_voice_iv.setImageResource(R.drawable.im_show_emotion)
                }
            }

            R.id.record_btn -> {
                val permissions = mutableListOf<String>()
                permissions.add(Manifest.permission.RECORD_AUDIO)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                // Recording starts only after the record and storage permissions are granted. The
                // finished clip is sent by the VoicePlayer listener set in onCreate.
                requestRecordAndStorage(this) {
                    voicePlayer.startRecord(activity_conversation_rcv, record_btn)
                }
            }
        }
    }

    /**
     * Order matters: the ViewModel must exist before getConversation, initAdapter and
     * observeViewModel, and the adapter before observeViewModel. A missing userId or any exception
     * during setup shows a toast and finishes. The visit event is reported in every case, with an
     * empty target_id when userId is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation)

        userId = intent.getStringExtra("userId")
        userName = intent.getStringExtra("userName")
        targetHouseName = intent.getStringExtra("targetHouseName")
        bottom_input_ll.visibility = View.VISIBLE
        panel_root.visibility = View.VISIBLE
        conversation_lv.setPadding(0, 0, 0, SizeUtils.dp2px(4f))

        userId?.let {
            viewModel = ViewModelProvider(
                this, ConversationViewModel.ConversationViewModelFactory(application, it)
            ).get(ConversationViewModel::class.java)
            try {
                conversationInfo = viewModel.getConversation(it)
                viewModel.queryUserInfo(it, object : MessageSendCallback {
                    override fun onComplete(userInfo: KUserInfo) {
                        // The title shows the returned userId, or the fixed fallback text when
                        // that is empty. initTitleBar then runs again with the new name.
                        val name = userInfo.userId
                        userName = if (TextUtils.isEmpty(name)) "助手" else name
                        initTitleBar()
                    }
                })
                viewModel.markRead(conversationInfo)
                title_back_iv.setOnClickListener { onBackPressed() }
                edit_et.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId != EditorInfo.IME_ACTION_SEND) return@setOnEditorActionListener true
                    !sendText()
                }
                // initAdapter must run after viewModel is created, because the adapter is seeded
                // with viewModel.getMessages().value.
                initTitleBar()
                initAdapter()
                show_voice_iv.setOnClickListener(this)
                record_btn.setOnClickListener(this)
                postBadgeEvent()
                // Loads history with onHistoryFetched as the callback, which decides whether later
                // load-more passes may run.
                viewModel.loadHistory(::onHistoryFetched)

                voicePlayer.setListener(object : VoicePlayer.VoicePlayerListener {
                    override fun onStateUpdated(state: VoicePlayer.VoiceState) {

                    }

                    override fun onFinish(audioFile: String, duration: Int) {
                        // A finished recording is sent as a voice message with its file path and
                        // duration.
                        viewModel.sendVoice(audioFile, duration)
                    }

                    override fun onError(reason: String) {
                        ToastUtils.showShort(reason)
                    }
                })

                observeViewModel()
                loadConversation()
            } catch (ex: Exception) {
                ex.printStackTrace()
                ToastUtils.showShort("打开失败")
                finish()
            }
        } ?: run {
            ToastUtils.showShort("打开失败")
            finish()
        }
        userId.let {
            reportEventWithParams(
                "message_conversation_visit", hashMapOf("target_id" to (it
                    ?: ""))
            )
        }
    }


    override fun onDestroy() {
        // Removes each registration made in observeViewModel, so MessageCenter stops calling into
        // this activity once it is destroyed.
        MessageCenter.instance.removeReceiveMessageListener(this)
        MessageCenter.instance.removeRecallMessageListener(this)
        MessageCenter.instance.removeMessageSendListener(this)
        MessageCenter.instance.removeMessageUpdateListener(this)
        MessageCenter.instance.removeDeleteMessageListener(this)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the screen leaves the foreground, so audio does not continue after
        // the user navigates away.
        AudioPlayerManager.getInstance().stopPlay()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity returns to the foreground, and the check keeps the
        // panel switcher and its listeners from being built more than once.
        if (!::panel.isInitialized) initPanel()
    }

    // only received voice messages are marked as read
    private fun markVoiceRead(message: KMessage, content: VoiceMessageContent) {
        if (message.direction == 1) {
            // The row is refreshed and readStatus is set to 1 on the content, and the updated
            // message is saved through the ViewModel.
            adapter.markVoiceRead(message)
            content.readStatus = 1
            message.content = content
            viewModel.updateMessage(message, false)
        }
    }

    private fun ConversationActivity.scrollToBottomNow() {
        // Jumps without animation to the last adapter position.
        linearLayoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * The observed list holds the full history with the older messages first. The leading part
     * that goes beyond the rows already shown is inserted at the top. Example: a list of 50 with
     * 20 shown inserts the first 30 and scrolls to position 29. The list must be at least as long
     * as the adapter's data.
     */
    private fun appendHistory(messageList: List<ChatMessageBean>) {
        if (messageList.size <= 0) return
        val adapterData = adapter.data
        val startIndex = messageList.size - adapterData.size
        val sublist = messageList.subList(0, messageList.size - adapterData.size)
        adapter.addData(0, sublist)
        conversation_lv.scrollToPosition(startIndex - 1)
    }

    /**
     * A null pair is ignored. Otherwise the first and second values are passed as the first and
     * last id arguments to the owner info page.
     */
    private fun showOwnerInfo(mutablePair: Pair<String, String>?) {
        mutablePair?.let {
            val itManager = Router.withApi(RouterApi::class.java)
            itManager.go2OwnerInfo(this, it.first, "", it.second)
        }
    }

    private fun onSubTitleChanged(title: String) {
        showSubTitle(title)
    }

    /**
     * Each of these properties calls findViewById on every access, so no view is cached and each
     * read repeats the lookup.
     */
    private val conversation_lv: HookActionUpRecyclerView
        get() = findViewById(R.id.conversation_lv)
    private val edit_et: EditText
        get() = findViewById(R.id.edit_et)
    private val title_bar_cl: ConstraintLayout
        get() = findViewById(R.id.title_bar_cl)
    private val title_back_iv: ImageView
        get() = findViewById(R.id.title_back_iv)
    private val title_tv: TextView
        get() = findViewById(R.id.title_tv)
    private val report_tv: TextView
        get() = findViewById(R.id.report_tv)
    private val bottom_input_ll: LinearLayout
        get() = findViewById(R.id.bottom_input_ll)
    private val show_voice_iv: ImageView
        get() = findViewById(R.id.show_voice_iv)
    private val record_btn: Button
        get() = findViewById(R.id.record_btn)
    private val vp_emotion: EmotionPagerView
        get() = findViewById(R.id.vp_emotion)
    private val emotion_iv: ImageView
        get() = findViewById(R.id.emotion_iv)
    private val emoji_delete_iv: ImageView
        get() = findViewById(R.id.emoji_delete_iv)
    private val hide_emoji_send_tv: TextView
        get() = findViewById(R.id.hide_emoji_send_tv)
    private val cp_emotion: PageIndicatorView
        get() = findViewById(R.id.cp_emotion)
    private val ll_photo: LinearLayout
        get() = findViewById(R.id.ll_photo)
    private val ll_video: LinearLayout
        get() = findViewById(R.id.ll_video)
    private val ll_report: LinearLayout
        get() = findViewById(R.id.ll_report)
    private val sub_title_tv: TextView
        get() = findViewById(R.id.sub_title_tv)
    private val panel_root: PanelContainer
        get() = findViewById(R.id.panel_root)
    private val activity_conversation_rcv: RelativeContentContainer
        get() = findViewById(R.id.activity_conversation_rcv)

    /**
     * Keeps the content, message and icon until the download finishes. On success it stores the
     * file path, marks the voice as read and starts playback on the main dispatcher.
     */
    private class VoiceDownloadListener(
        private val content: VoiceMessageContent,
        private val activity: ConversationActivity,
        private val message: KMessage,
        private val view: ImageView
    ) : DownloadManager.SimpleOnDownloadListener() {
        override fun onUiSuccess(file: File) {
            super.onUiSuccess(file)
            content.localPath = file.absolutePath
            activity.markVoiceRead(message, content)
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.playVoiceFile(file, message, view)
            }
        }
    }

}
