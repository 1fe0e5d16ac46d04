/*
 * Shows one read-state tab of a paged message list. It builds each page query from filter criteria
 * held in an activity-scoped view model and fetches pages through its own fragment-scoped view
 * model. Taps are routed to destination screens by the message's jump type. The state key from the
 * arguments picks all, unread or read, and each total count the list view model reports is
 * broadcast paired with that key. Because loadData does nothing, loading starts only through
 * refreshMessages, pull-to-refresh, load-more, or a resume with needRefresh set.
 */
package com.belmemex.wnyg.main.home.message

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.comm.web.RichTextShowActivity
import com.taltatix.baseui.widget.dialog.TipDialog
import com.taltatix.quality.feature.correct.detail.QualityCorrectAuditDetailActivity
import com.taltatix.quality.feature.line.QualityTaskContentActivity
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentActivity
import com.taltatix.quality_internal.feature.correct.detail.QualityInternalCorrectAuditDetailActivity
import com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity
import com.taltatix.ticket.feature.list.mydeal.MyDealWorkOrderListActivity
import com.pelmeza.basecore.entity.WorkOrderPushExtraData
import com.pelmeza.basecore.ext.startActivity
import com.pelmeza.router.RouterApi
import com.mobile.auth.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xiaojinzi.component.impl.Router
import com.belmemex.attendance.feature.AttendanceClockActivity
import com.belmemex.wnyg.entity.request.MessageListRequest
import com.belmemex.wnyg.entity.response.HomeMessageResponse
import com.belmemex.wnyg.main.MainActivity
import com.belmemex.wnyg.main.communication.contacts.house.payrecord.PropertyFeeOrderDetailActivity
import com.belmemex.wnyg.main.home.adapter.HomeMessageAdapter
import com.belmemex.wnyg.main.home.message.warning.WarningDetailActivity
import com.belmemex.wnyg.main.home.view.MessageDetailActivity
import com.belmemex.wnyg.main.home.viewmodel.MessageViewModel
import com.belmemex.wnyg.main.service.certification.OwnerCertificationApplyDetailActivity
import com.belmemex.wnyg.main.service.praise.detail.OwnerPraiseDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeMessageListFragment : ListFragment<HomeMessageResponse>() {

    private var stateKey: String? = null  // null: 全部  0: 未读  1: 已读
    private lateinit var messageAdapter: HomeMessageAdapter
    private val readViewModel: MessageViewModel by viewModel()
    /**
     * Activity-scoped, so every tab built in the same activity reads the same filter criteria from
     * requestData; when that value is null, requestMessageList sends no request at all.
     */
    private val requestViewModel: MessageListViewModel by activityViewModels()
    /**
     * Created per fragment through Koin, so each tab keeps its own pages and total count; the
     * overridden viewModel property hands this instance to the base list class.
     */
    private val listViewModel: MessageListViewModel by viewModel()
    override val viewModel: MessageListViewModel get() = listViewModel


    companion object {
        /**
         * The key is put into the bundle only when non-null, so newInstance(null) leaves no
         * "key_state" entry and initView later reads null, which selects the all-messages tab.
         */
        fun newInstance(key: String?): HomeMessageListFragment {
            return HomeMessageListFragment().apply {
                arguments = Bundle().apply {
                    key?.let { putString("key_state", it) }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<HomeMessageResponse, *> {
        messageAdapter = HomeMessageAdapter(arrayListOf())
        return messageAdapter
    }

    override fun initImmersionBar() {
        // no-op
    }

    override fun initView() {
        super.initView()
        // The key must be read here before any page request, because requestMessageList derives
        // its read filter from it; if it were read later, the first request would carry no filter.
        stateKey = arguments?.getString("key_state")
        // The count is posted as a Pair with the tab key, for example ("0", 7) for the unread tab,
        // so a listener on the shared channel can tell which tab the count belongs to.
        listViewModel.totalCount.observe(this) { count ->
            LiveEventBus.get("channel_message_center_list_count", Pair::class.java)
                .post(stateKey to count)
        }
    }

    override fun loadData() {
        // no-op
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = messageAdapter.data[position]
        // Navigation runs before the read check, so already-read messages still open their target.
        handleJump(item)

        // 已读消息不再处理
        if (item.readFlag) {
            return
        }

        // The server is told the message is read on every tab. The local list changes only on the
        // all tab and the unread tab; on the read tab ("1") nothing changes here.
        readViewModel.messageRead(item.messageId)
        // TextUtils.isEmpty treats both null and an empty string as the all tab, so there the item
        // stays in place and only its readFlag flips.
        if(TextUtils.isEmpty(stateKey)){
            // 如果是全部消息列表中的，点击的时候只需要标题变灰
            messageAdapter.data[position].readFlag = true
            messageAdapter.notifyItemChanged(position)
        }else{
            // 如果是未读，点击后需要叶面刷新
            if(isUnreadTab()){
                if (messageAdapter.data.size == 1) {
                    // 剩余一条，无数据时显示空布局
                    messageAdapter.data.clear()
                    messageAdapter.notifyDataSetChanged()
                    messageAdapter.setEmptyView(getEmptyLayoutRes())
                } else {
                    messageAdapter.removeAt(position)
                }
            }
        }
        // Reached after every first tap on an unread message, whichever tab it came from, so
        // listeners on this channel hear about each read.
        LiveEventBus.get("channel_message_refresh", String::class.java).post("")
    }

    /**
     * 刷新列表
     */
    fun refreshMessages() {
        // Resets to the first page, then clears needRefresh so a later onResume does not reload
        // again until the flag is set once more.
        pageIndex = 1
        requestMessageList()
        needRefresh = false
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page index is advanced before the request, so getPageList receives the next page
        // number, for example 2 after the first page.
        pageIndex = pageIndex + 1
        requestMessageList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        // Clears the no-more-data state that the last page may have set, so load-more works again
        // after a pull-to-refresh.
        refreshLayout.resetNoMoreData()
        requestMessageList()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshMessages()
        }
    }

    private fun requestMessageList() {
        requestViewModel.requestData.value?.let {
            // Copies the field into a local, so the value passed to getPageList is the one current
            // when the request is built.
            val pageIndex = pageIndex
            val request = MessageListRequest().apply {
                moduleValue = it.moduleValue
                sendStartTime = it.sendStartTime
                sendEndTime = it.sendEndTime
                siteMessageType = it.siteMessageType
                title = it.title
                // The tab key maps to the read filter. "1" gives true and "0" gives false. A null
                // or empty key gives null, so the all tab sends no read filter.
                read = if (!TextUtils.isEmpty(stateKey)) {
                    TextUtils.equals(stateKey, "1")
                } else {
                    null
                }
            }
            listViewModel.getPageList(pageIndex, request)
        }
    }

    private fun isUnreadTab(): Boolean = TextUtils.equals(stateKey, "0")

    private fun handleJump(item: HomeMessageResponse) {
        // An empty jumpType skips the table below and falls back to the HTML detail screen, the
        // same as an unknown jumpType in the else branch.
        if (!TextUtils.isEmpty(item.jumpType)) {
            try {
                // Each jump code picks a destination. For example, "3" opens the approval detail
                // with mode 2 and "4" opens it with mode 1. Codes "14", "15" and "21" deliberately
                // do nothing.
                when (item.jumpType) {
                    "1", "2", "5" -> Router.withApi(RouterApi::class.java)
                        .goTicketOrderDetailPage(requireContext(), item.dataId)
                    "3" -> WorkOrderApprovalDetailActivity.start(requireActivity(), item.dataId, 2)
                    "4" -> WorkOrderApprovalDetailActivity.start(
                        requireActivity(),
                        item.dataId,
                        1
                    )
                    "6" -> MyDealWorkOrderListActivity.start(requireActivity())
                    "18" -> if (!TextUtils.isEmpty(item.dataId)) {
                        // The !! here is guarded by the isEmpty check just above, so it cannot
                        // throw for a null dataId.
                        OwnerCertificationApplyDetailActivity.start(
                            requireActivity(),
                            item.dataId!!
                        )
                    }
                    "11" -> MessageDetailActivity.start(requireActivity(), item.dataId)
                    "12" -> OwnerPraiseDetailActivity.start(requireActivity(), item.dataId)
                    "13" -> if (!TextUtils.isEmpty(item.dataId)) {
                        PropertyFeeOrderDetailActivity.launch(
                            requireActivity(),
                            item.dataId!!,
                            null
                        )
                    }
                    "14" -> {
                        // 不跳转
                    }
                    "15" -> {
                        // 不跳转
                    }
                    "16" -> { // h5地址跳转
                        if (!TextUtils.isEmpty(item.jumpUrl)) {
                            // Opened only when jumpUrl is non-empty; the page title is the app
                            // name string.
                            AgentWebActivity.goAgentWebActivity(
                                requireActivity(),
                                item.jumpUrl ?: "",
                                getString(R.string.app_name),
                                true,
                                null,
                                null,
                                null,
                                true
                            )
                        }
                    }
                    "19" -> {
                        // 巡检任务
                        if (!TextUtils.isEmpty(item.dataId)) {
                            QualityTaskContentActivity.start(requireActivity(), item.dataId!!)
                        }
                    }
                    "20" -> {
                        // 巡检班次整改
                        if (!TextUtils.isEmpty(item.dataId)) {
                            QualityCorrectAuditDetailActivity.launch(
                                requireActivity(),
                                item.dataId!!
                            )
                        }
                    }
                    "21" -> {
                        // 不跳转
                    }
                    "22" -> {
                        // 打开主页并定位到待办
                        val param =
                            WorkOrderPushExtraData.getJumpParamBean(item.dataParam ?: "")
                        // The status comes from the parsed dataParam; a null dataParam is parsed
                        // as an empty string.
                        val status = param.status
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        intent.putExtra("key_target", 0)
                        if (status == 0) {
                            intent.putExtra("todo_target", 1)
                        }
                        if (status == 2) {
                            intent.putExtra("todo_target", 2)
                        }
                        startActivity(intent)
                        // The current activity is finished after MainActivity starts, so Back does
                        // not return to this message list.
                        requireActivity().finish()
                    }
                    "24" -> {
                        if (!TextUtils.isEmpty(item.dataId)) {
                            WarningDetailActivity.start(
                                requireActivity(),
                                item.dataId!!
                            )
                        }
                    }
                    "33" -> {
                        // Opens the attendance clock screen with no message data attached.
                        requireActivity().startActivity(AttendanceClockActivity::class.java)
                    }
                    "46" -> {
                        if (!TextUtils.isEmpty(item.dataId)) {
                            QualityInternalTaskContentActivity.start(
                                requireActivity(),
                                item.dataId!!
                            )
                        }
                    }
                    "47" -> {
                        if (!TextUtils.isEmpty(item.dataId)) {
                            QualityInternalCorrectAuditDetailActivity.start(
                                requireActivity(),
                                item.dataId!!
                            )
                        }
                    }
                    "49" -> { // 弹窗显示消息内容
                        if (!TextUtils.isEmpty(item.appMessage)) {
                            // The dialog is shown on the child fragment manager; codes "49" and
                            // "50" behave the same way.
                            TipDialog(item.appMessage?:"").show(childFragmentManager)
                        }
                    }
                    "50" -> {
                        if (!TextUtils.isEmpty(item.appMessage)) {
                            TipDialog(item.appMessage?:"").show(childFragmentManager)
                        }
                    }

                    else -> { // 详情显示
                        // Unlisted jump codes show the message's HTML body, titled with the
                        // message title, and do nothing when the body is empty.
                        val html = item.html
                        if (!TextUtils.isEmpty(html)) {
                            RichTextShowActivity.startActivity(
                                requireActivity(),
                                html ?: "",
                                item.title
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Navigation errors are caught and only printed, so handleJump still returns and
                // onItemClick goes on to mark the message read.
                e.printStackTrace()
            }
        } else { // 详情
            val html = item.html
            if (!TextUtils.isEmpty(html)) {
                RichTextShowActivity.startActivity(requireActivity(), html ?: "", item.title)
            }
        }
    }

    /**
     * Only delegates to the base class; nothing extra is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
