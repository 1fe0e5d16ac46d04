/*
 * Conversation list screen that shows IM conversations from ChatListViewModel in a pull-to-refresh
 * RecyclerView. onViewCreated starts the first load, then subscribes to four LiveData streams.
 * Full list results replace the adapter contents. Batches of new messages post a badge event and
 * fetch each message's conversation off the main thread. Single conversation updates move that
 * conversation to the top. Tapping a row routes to the conversation screen and clears its local
 * unread count. mConversionList backs the adapter, and both move2top and the click handler index
 * into it by position.
 */
package com.pelmeza.im_uikit.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.im_uikit.ConversationAdapter
import com.pelmeza.im_uikit.LayoutRes
import com.pelmeza.im_uikit.MessageCenter
import com.pelmeza.im_uikit.ViewIds
import com.pelmeza.im_uikit.badge.postBadgeEvent
import com.pelmeza.im_uikit.model.conversation.KConversationInfo
import com.pelmeza.im_uikit.model.conversation.KMessage
import com.pelmeza.router.RouterApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@FragmentAnno("ChatFragment")
class ChatFragment : Fragment(), OnRefreshListener {
    /**
     * The root view is kept across view re-creation: onCreateView inflates only the first time and
     * afterwards returns the same view.
     */
    var mRootView: View? = null
    lateinit var mViewModel: ChatListViewModel
    private lateinit var mConversionListAdapter: ConversationAdapter
    private val mConversionList = mutableListOf<KConversationInfo>()

    private var isRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mRootView == null) {
            mRootView = inflater.inflate(LayoutRes.fragmentChat, container, false)
        }
        // ViewModelProvider(this) scopes the model to this fragment, so repeated onCreateView
        // calls get the same ChatListViewModel instance.
        mViewModel = ViewModelProvider(this).get(ChatListViewModel::class.java)
        return mRootView
    }

    /**
     * isRefresh is set right after the initial load in onViewCreated, so the first onResume skips
     * a redundant full redraw. Later resumes redraw every row, for example to show unread counts
     * changed elsewhere.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        //刚在onViewCreated中加载过数据时不重复刷新
        if (!isRefresh) mConversionListAdapter.notifyDataSetChanged()
        isRefresh = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!.layoutManager = LinearLayoutManager(activity)
        // Created here, not in onCreateView, so onResume relies on onViewCreated having run first
        // to initialise this lateinit field.
        mConversionListAdapter = ConversationAdapter(mConversionList)
        // Loading before observers are attached is fine because LiveData delivers its latest value
        // when an observer subscribes.
        mViewModel.loadConversations()
        isRefresh = true
        initObserver()
        //设置点击事件
        mConversionListAdapter.setOnItemClickListener { _, _, i ->
            val userInfo = MessageCenter.messageClient.getUserInfo(
                mConversionList[i].conversation.target,
                mConversionList[i].conversation
            )
            // Null user info still navigates, with empty strings for the id and display name.
            Router.withApi(RouterApi::class.java)
                .go2Conversation(
                    requireContext(),
                    userInfo?.userId ?: "",
                    userInfo?.displayName ?: ""
                )
            // Clears the unread badge locally and redraws only the tapped row, without reloading
            // the list.
            if (mConversionList[i].unreadCount > 0) {
                mConversionList[i].unreadCount = 0
                mConversionListAdapter.notifyItemChanged(i)
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!.setAdapter(mConversionListAdapter)

        reportEvent("message_list_visit")
    }

    private fun refresh() {
        mViewModel.loadConversations()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    /**
     * 订阅会话列表监听
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        //主列表显示
        //会话列表监听
        mViewModel.conversationList.observe(
            viewLifecycleOwner
        ) { conversationInfos ->

            //刷新结束
            requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.setEnableLoadMore(false)
            // Each emission replaces the whole list. A null list leaves it cleared with no empty
            // view. An empty list installs a centered placeholder text view.
            mConversionListAdapter.data.clear()
            if (conversationInfos != null) {
                if (conversationInfos.isNotEmpty()) {
                    mConversionListAdapter.addData(conversationInfos)
                } else {
                    val emptyView = TextView(requireContext())
                    emptyView.text = "暂无内容"
                    emptyView.gravity = Gravity.CENTER
                    emptyView.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    mConversionListAdapter.setEmptyView(emptyView)
                }
            }
            mConversionListAdapter.notifyDataSetChanged()
        }
        //新消息监听（针对正在打开当前页面）
        mViewModel.messageList.observe(viewLifecycleOwner) { kMessages ->
            postBadgeEvent()
            // A batch of n messages starts n separate lookups, each of which may reorder the list
            // independently.
            for (message in kMessages) {
                onNewMessage(message)
            }
        }
        //会话监听
        mViewModel.conversationLiveData.observe(
            viewLifecycleOwner
        ) { conversationInfo -> move2top(conversationInfo) }
        // Subscribed with an empty body, so unread count changes have no effect on this screen.
        mViewModel.unreadCount.observe(viewLifecycleOwner) { }
    }

    /**
     * 将新消息的会话置顶
     *
     * @param conversationInfo
     */
    @SuppressLint("NotifyDataSetChanged")
    fun move2top(conversationInfo: KConversationInfo) {
        // Finds the first row whose conversation target matches; the result stays -1 when none
        // does.
        var postion = -1
        //拿出这个群的position
        for (j in mConversionList.indices) {
            if (mConversionList[j].conversation.target == conversationInfo.conversation.target) {
                postion = j
                break
            }
        }
        // Example: list [A, B, C] with an update for C finds position 2, removes it and inserts
        // the new info at 0, giving [C, A, B]. An unknown D is inserted at 0 through the adapter.
        if (postion == -1) {
            //如果在mConversionList里找不到当前会话，说明这个会话是刚创建的，直接添加
            mConversionListAdapter.addData(0, conversationInfo)
        } else {
            //如果存在，则放到首位
            mConversionList.removeAt(postion)
            mConversionList.add(0, conversationInfo)
            mConversionListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 当有新消息来时，
     * 取最新的会话信息放到列表头部
     * @param message
     */
    private fun onNewMessage(message: KMessage) {
        // The lookup runs on IO and move2top runs on Main because it touches the adapter.
        // lifecycleScope cancels pending work when the fragment is destroyed, and a null
        // conversation is ignored.
        lifecycleScope.launch(Dispatchers.IO) {
            val conversationInfo =
                MessageCenter.messageClient.getConversationInfo(message.conversation)
            if (conversationInfo != null) {
                withContext(Dispatchers.Main) {
                    move2top(
                        conversationInfo
                    )
                }
            }
        }
    }
}
