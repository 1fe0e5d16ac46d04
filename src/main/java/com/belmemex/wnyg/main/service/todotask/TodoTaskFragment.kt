/*
 * Shows a paged list of to-do tasks that comes from a view model shared with the host activity,
 * and opens the right screen or web page for each task type. A load sends the current pageIndex to
 * the view model, and the result comes back through mListData into applyList. That field is the
 * state that decides whether a result replaces the list (page 1) or is appended to it. Observers
 * are registered in onCreate, so page results, ERP URLs and delete results all arrive through
 * LiveData rather than through direct callbacks. Pull-to-refresh, resuming after an opened task,
 * the ERP event channel and refresh() all reset to page 1 and reload.
 */
package com.belmemex.wnyg.main.service.todotask

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.quality.feature.correct.detail.QualityCorrectAuditDetailActivity
import com.taltatix.quality.feature.line.QualityTaskContentActivity
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentActivity
import com.taltatix.quality_internal.feature.correct.detail.QualityInternalCorrectAuditDetailActivity
import com.taltatix.ticket.feature.approval.WorkOrderApprovalDetailActivity
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.pelmeza.router.RouterApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.MyTodoTaskResponse1
import com.belmemex.wnyg.main.service.certification.OwnerCertificationApplyDetailActivity
import com.belmemex.wnyg.main.service.check.rectification.detail.RectificationTaskDetailActivity
import com.belmemex.wnyg.main.service.kyxt.KyxtH5Activity
import app.ui.fragment.BindingFragment
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage

class TodoTaskFragment : BindingFragment<AbstractRefreshListBinding>(),
    OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnItemLongClickListener {

    /** 需要重新刷新页面的标记 */
    private var refreshLayout = false

    /**
     * Set to true after an ERP page is opened and cleared when the ERP list event arrives; nothing
     * shown here reads it.
     */
    private var needRefreshAll = false

    /** 是否需要加载更多 */
    private val mIsLoadMore by lazy { arguments?.get("key_state") as? Boolean ?: false }

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for this type get
     * the same instance and the same LiveData.
     */
    private val mViewModel by activityViewModels<TodoTaskListViewModel>()

    /** 当前页数 */
    private var pageIndex = 1

    private lateinit var mAdapter: TodoTaskAdapter

    /**
     * Every load goes through here using whatever pageIndex holds at call time. The list arrives
     * later through mListData, not as a return value.
     */
    private fun getCurrentData() {
        mViewModel.loadTaskList(pageIndex)
    }

    companion object Factory {

        /**
         * Stores the flag in the arguments so it survives fragment re-creation. mIsLoadMore reads
         * it lazily.
         */
        fun newInstance(isLoadMore: Boolean): TodoTaskFragment {
            val fragment = TodoTaskFragment()
            val args = Bundle()
            args.putBoolean("key_state", isLoadMore)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Turns off the base class's immersion bar handling, so the hook below is left empty.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun initImmersionBar() {
    }

    override fun initData() {
        super.initData()
        // Requests the first page, because pageIndex starts at 1.
        getCurrentData()
    }

    private fun applyList(list: List<MyTodoTaskResponse1>?) {
        // Page 1 replaces the list and ends a refresh, while later pages append and end a
        // load-more. A page with fewer than 10 rows is treated as the last one.
        if (pageIndex == 1) {
            if (list.isNullOrEmpty()) {
                // Clears the old rows so that the empty layout can show.
                mAdapter.setNewInstance(null)
                mAdapter.setEmptyView(getEmptyLayoutRes())
                mDataBind.refreshLayout?.finishRefreshWithNoMoreData()
            } else {
                mDataBind.recyclerView.visibility = View.VISIBLE
                mAdapter.setList(list)
                // For example, 10 rows re-arm load-more, while 7 rows end the refresh with no more
                // data, so the footer stops asking for page 2.
                if (list.size < 10) {
                    mDataBind.refreshLayout?.finishRefreshWithNoMoreData()
                } else {
                    // Clears a no-more-data state left over from an earlier short page. Without
                    // this, load-more would stay disabled after a refresh.
                    mDataBind.refreshLayout.resetNoMoreData()
                    mDataBind.refreshLayout?.finishRefresh()
                }
            }
        } else {
            // For example, page 2 returning 4 rows appends them and ends load-more with no more
            // data.
            mAdapter.addData(list!!)
            if (list.size < 10) {
                mDataBind.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                mDataBind.refreshLayout.resetNoMoreData()
                mDataBind.refreshLayout?.finishLoadMore()
            }
        }
    }


    private fun subscribeEvent() {
        // The fragment itself is the lifecycle owner, so these observers stay attached across view
        // re-creation until the fragment is destroyed.
        mViewModel.mListData.observe(this) {
            applyList(it)
        }

        // Opens the fetched ERP URL only when it is non-empty. Inside run, it still refers to the
        // URL and not to the takeIf Boolean.
        mViewModel.erpUrl.observe(this) { TextUtils.isEmpty(it).not().takeIf { it }?.run {
                AgentWebActivity.goAgentWebActivity(requireActivity(), it, getString(R.string.app_name),
                    showTitle = true, setUserAgent = true)
                needRefreshAll = true
            }
        }

        // Any event on this channel reloads from page 1, whatever its payload.
        LiveEventBus.get("channel_to_xh_erp_list", Any::class.java).observe(this) {
            needRefreshAll = false
            pageIndex = 1
            getCurrentData()
        }

        // The value is the adapter position of the deleted row. Any exception during removal is
        // printed and swallowed after the toast has already shown.
        mViewModel.delResult.observe(this) {
            it?.let { position ->
                try {
                    showToastMessage("删除成功")
                    mAdapter.removeAt(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun initView() {
        mDataBind.refreshLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        // Pull-to-refresh follows the constructor flag, while load-more is left at the layout's
        // own setting.
        mDataBind.refreshLayout.setEnableRefresh(mIsLoadMore)
        mDataBind.refreshLayout.setOnLoadMoreListener(this)
        mDataBind.refreshLayout.setOnRefreshListener(this)

        mDataBind.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), com.huawei.hms.scankit.R.color.transparent))
        mDataBind.recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10f))
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mAdapter = TodoTaskAdapter()
        mDataBind.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemLongClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so that each fragment instance subscribes only once.
        subscribeEvent()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_todo_task
    }

    /**
     * Gives the base class the same activity-scoped instance.
     */
    override val viewModel: TodoTaskListViewModel get() {
        return mViewModel
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.data[position]
        // Null moduleName or businessId are reported as empty strings.
        reportEventWithParams("todo_task_visit", hashMapOf(
            "todo_type" to (item.moduleName ?: ""),
            "todo_id" to (item.businessId ?: ""),
        ))
        // Makes onResume reload page 1 after returning from the opened screen. Types that open
        // nothing keep the flag set until the next resume.
        refreshLayout = true
        when (item.itemType) {
            //工单模块
            MyTodoTaskResponse1.TYPE_WORK_ORDER, MyTodoTaskResponse1.TYPE_CONSULT -> {
                // Ticket and consult tasks open the ticket detail through the router interface,
                // and nothing opens when businessId is null.
                item.businessId?.let { id->
                    Router.withApi(RouterApi::class.java)
                        .goTicketOrderDetailPage(requireContext(), id, false)
                }
            }
            //质检
            MyTodoTaskResponse1.TYPE_CHECK_TASK -> {
                item.businessId?.let { id ->
                    QualityTaskContentActivity.start(requireActivity(), id)
                }
            }
            MyTodoTaskResponse1.TYPE_RECTIFICATION_TASK ->{
                item.businessId?.let { id ->
                    RectificationTaskDetailActivity.startPage(requireActivity(),id)
                }
            }
            MyTodoTaskResponse1.TYPE_QUALITY_INTERNAL_AUDIT ->{
                item.businessId?.let { id ->
                    QualityInternalCorrectAuditDetailActivity.start(requireActivity(),id)
                }
            }
            //业主认证
            MyTodoTaskResponse1.TYPE_AUDIT_USER_HOUSE -> {
                item.businessId?.let { id -> OwnerCertificationApplyDetailActivity.start(requireActivity(),id) }

            }
            // 这些类型无需跳转
            MyTodoTaskResponse1.TYPE_AUDIT_BULLETIN, MyTodoTaskResponse1.TYPE_AUDIT_HR,
            MyTodoTaskResponse1.TYPE_AUDIT_ENGINEERING, MyTodoTaskResponse1.TYPE_BULLETIN_READ -> {
            }
            MyTodoTaskResponse1.TYPE_WORK_ORDER_APPROVAL -> {
                item.businessId?.let { id ->
                    if(TextUtils.equals(item.auditType,"1"))
                        WorkOrderApprovalDetailActivity.start(requireActivity(),id, 2)
                    else if(TextUtils.equals(item.auditType,"2")){
                        OwnerCertificationApplyDetailActivity.start(requireActivity(),id)
                    }
                }
            }
            MyTodoTaskResponse1.TYPE_XH_ERP -> {
                // Only asks the view model for the real URL. The page is opened later by the
                // erpUrl observer.
                item.jumpUrl?.let {
                    mViewModel.fetchErpUrl(it)
                }
            }
            MyTodoTaskResponse1.TYPE_PURCHASE_APPLY -> {
                showToastMessage("请前往示例云物管平台处理")
            }
            MyTodoTaskResponse1.TYPE_QUALITY_INTERNAL -> {
                item.businessId?.let { id ->
                    QualityInternalTaskContentActivity.start(requireActivity(), id)
                }
            }
            MyTodoTaskResponse1.TYPE_SHR -> {
                item.jumpUrl?.let {
                    AgentWebActivity.goAgentWebActivity(requireActivity(), it, getString(R.string.app_name),
                        showTitle = true, canRefresh = false, setUserAgent = true)
                } ?: showToastMessage("跳转地址错误")
            }
            MyTodoTaskResponse1.TYPE_KYXT_LEARN, MyTodoTaskResponse1.TYPE_KYXT_EXAM -> {
                item.jumpUrl?.let {
                    KyxtH5Activity.start(requireActivity(), it, getString(R.string.app_name),
                        showTitle = true, canRefresh = false, setUserAgent = true)
                } ?: showToastMessage("跳转地址错误")
            }
            MyTodoTaskResponse1.TYPE_BPMN -> {
                item.jumpUrl?.let {
                    AgentWebActivity.goAgentWebActivity(requireActivity(), it, getString(R.string.app_name),
                        showTitle = true, canRefresh = false, setUserAgent = true, secureFlag = true)
                } ?: showToastMessage("跳转地址错误")
            }
            // Uses the same ticket detail route as work orders.
            MyTodoTaskResponse1.TYPE_QUALITY_CORRECT -> {
                item.businessId?.let { id ->
                    Router.withApi(RouterApi::class.java)
                        .goTicketOrderDetailPage(requireContext(), id, false)
                }
            }
            //质检整改
            MyTodoTaskResponse1.TYPE_AUDIT_CORRECT -> {
                item.businessId?.let { id ->
                    QualityCorrectAuditDetailActivity.launch(requireActivity(), id)
                }
            }
            //其他
            else ->{
                // Unknown types only show the app_version_name_value string.
                showToastMessage(getString(R.string.app_version_name_value))
            }
        }

    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val item = mAdapter.data[position]
        showConfirmDialog(requireContext(),"确认删除该任务？", confirmAction = {
            mViewModel.deleteTasks(listOf(item.id?:""),position)
        })
        // Returning true consumes the long press.
        return true
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number rises before the request, so the result is appended by the else branch
        // in applyList.
        pageIndex++
        getCurrentData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        getCurrentData()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so a later resume without a new click does not
        // reload again.
        if (refreshLayout) {
            refreshLayout = false
            pageIndex = 1
            getCurrentData()
        }
    }

    fun refresh() {
        // Does nothing while mIsHasData is false. Otherwise it closes any open header or footer
        // before reloading page 1.
        if (mIsHasData) {
            mDataBind.refreshLayout.closeHeaderOrFooter()
            pageIndex = 1
            getCurrentData()
        }
    }

    /**
     * Used by applyList as the empty view when the first page has no rows.
     */
    fun getEmptyLayoutRes(): Int {
        return R.layout.public_empty_layout_complite
    }

}
