/*
 * Shows the detail screen of one business opportunity, identified by the id passed in the
 * launching intent. initView builds a pager of six tab fragments plus a row of status tabs.
 * Loading goes through the view model's fetchDetail, and the opportunityDetail observer rebinds
 * the header, tab visibility, padding and status highlight. Each user action (follow, delete,
 * change status, delay, menu operations) is sent to the view model. Its result arrives on a
 * LiveData observer that mostly reloads the detail, and some results are also posted on
 * LiveEventBus channels so other screens can refresh.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import app.ui.fragment.BaseFragment
import com.belmemex.wnyg.binding.ActivityDetailBinding
import com.belmemex.wnyg.entity.response.BusinessOpportunityListBean
import app.ui.helper.showToastMessage as showToast
import com.belmemex.wnyg.main.service.businessopportunity.detail.attachement.AttachmentFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.attribution.AttributionFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.baseinfo.BaseInfoFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.fee.FeeRecordFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.FollowUpRecordFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.related.RelatedInfoFragment
import com.belmemex.wnyg.main.service.businessopportunity.dialog.AssignDialog
import com.belmemex.wnyg.main.service.businessopportunity.dialog.DelayDialog
import com.belmemex.wnyg.main.service.businessopportunity.dialog.OperationDialog
import com.belmemex.wnyg.main.service.businessopportunity.dialog.RemarkDialog
import com.belmemex.wnyg.main.service.businessopportunity.util.OpportunityTextFormatter
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.BusinessOpportunityViewModel
import com.belmemex.wnyg.widget.CommTitleLayout
import com.taltatix.baseui.widget.dialog.ConfirmDialog3 as MessageDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BusinessOpportunityDetailActivity : BindingActivity<ActivityDetailBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Stores the id under "key_id", the key initView reads back. Launching without it leaves
         * businessId null, so no fragments are built and loadDetail does nothing.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, BusinessOpportunityDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }

    /**
     * Null when the intent carried no id. Every load, fragment setup and menu action checks it
     * first.
     */
    private var businessId: String? = null
    /**
     * These are assigned only inside setupTabs when businessId is non-null. Reading one before
     * that, as refreshCurrentFragment does, throws UninitializedPropertyAccessException.
     */
    private lateinit var mBaseInfoFragment: BaseInfoFragment
    private lateinit var mFollowUpRecordFragment: FollowUpRecordFragment
    private lateinit var mFeeRecordFragment: FeeRecordFragment
    private lateinit var mAttachmentFragment: AttachmentFragment
    private lateinit var mAttributionFragment: AttributionFragment

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the view model must be first touched
     * from a single thread, here the UI thread through lifecycle callbacks and click handlers.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            clazz = BusinessOpportunityViewModel::class
        )
    }

    private fun requireViewModel(): BusinessOpportunityViewModel {
        return viewModelLazy.value
    }

    /**
     * The list order is the pager index: 0 related info, 1 base info, 2 follow-up, 3 fee, 4
     * attachment, 5 attribution. refreshCurrentFragment and bindActionButtonText switch on these
     * indexes.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()
    /**
     * Cached from the most recent bindDetail. It decides both the menu visibility and the pager's
     * bottom padding.
     */
    private var isReportPerson = false

    override fun getLayoutId(): Int {
        return R.layout.activity_detail
    }

    override fun initView() {
        businessId = intent?.getStringExtra("key_id")
        // The title's right button opens the operation menu through onRightClick and
        // showOperationMenu.
        mDataBind.titleLayout.setRightClickListener(object : CommTitleLayout.RightClickListener {
            override fun onRightClick(view: View) = onRightClick(this@BusinessOpportunityDetailActivity, view)
        })
        // Every status tab shares this activity's onClick. Ids other than tv_care and tv_refresh
        // fall into its status-change branch.
        bindTabClicks()
        setupTabs()

        // 默认高亮第一个状态
        highlightStatusTab(R.id.tv_todo)

        // A missing id is reported as an empty string rather than skipping the event.
        AnalyticsTracker.onEvent(
            "business_opportunity_detail_visit",
            mapOf("business_id" to (businessId ?: ""))
        )
    }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    override fun subscribe() {
        super.subscribe()

        // Each observer gets the activity as its first argument. Most of them ignore the emitted
        // value and simply rebind or refetch.
        requireViewModel().opportunityDetail.observe(this) { onOpportunityLoaded(this, it) }
        requireViewModel().careResult.observe(this) { onCareSucceeded(this, it) }
        requireViewModel().cancelCareResult.observe(this) { onCancelCareSucceeded(this, it) }
        requireViewModel().dynamicChangeResult.observe(this) { onDynamicChanged(this, it) }
        requireViewModel().deleteResult.observe(this) { onDeleteSucceeded(this, it) }
        requireViewModel().actionResult.observe(this) { reloadAfterAction(this, it) }
        requireViewModel().refreshResult.observe(this) { reloadAfterEvent(this, it) }
        requireViewModel().delayResult.observe(this) { onDelayedSignal(this, it) }
        requireViewModel().statusChangeResult.observe(this) { onStatusChanged(this, it) }

        // Any event on this channel triggers a refetch, including the one this activity posts
        // itself in onStatusChanged.
        LiveEventBus.get("channel_business_opportunity_state_change", Any::class.java)
            .observe(this) { onStateEventReceived(this, it) }
    }

    /**
     * The emitted detail is not used. bindDetail reads opportunityDetail.value again, so it always
     * binds the latest value held by the LiveData.
     */
    private fun onOpportunityLoaded(
        activity: BusinessOpportunityDetailActivity,
        detail: BusinessOpportunityListBean?,
    ) {
        activity.bindDetail()
    }

    private fun onCareSucceeded(activity: BusinessOpportunityDetailActivity, success: Boolean?) {
        showToast("关注成功")
        // The flag is updated in place on the cached detail instead of refetching, so the rebind
        // below shows the new follow state at once.
        activity.requireViewModel().opportunityDetail.value?.care = true
        // The empty-string payload only signals that something changed. Listeners on this channel
        // are expected to refresh on their own.
        LiveEventBus.get("channel_business_opportunity_dynamic_change", String::class.java)
            .post("")
        activity.bindDetail()
    }

    private fun onCancelCareSucceeded(
        activity: BusinessOpportunityDetailActivity,
        success: Boolean?,
    ) {
        showToast("取消关注成功")
        activity.requireViewModel().opportunityDetail.value?.care = false
        LiveEventBus.get("channel_business_opportunity_dynamic_change", String::class.java)
            .post("")
        activity.bindDetail()
    }

    /**
     * This differs from the follow handlers: it notifies listeners and then refetches from the
     * server instead of patching the cached detail.
     */
    private fun onDynamicChanged(activity: BusinessOpportunityDetailActivity, it: Boolean?) {
        LiveEventBus.get("channel_business_opportunity_dynamic_change", String::class.java)
            .post("")
        activity.loadDetail()
    }

    /**
     * The list is notified through channel_business_del before the screen closes, because the
     * deleted item can no longer be shown here.
     */
    private fun onDeleteSucceeded(activity: BusinessOpportunityDetailActivity, success: Boolean?) {
        showToast(activity.getString(R.string.delete_success))
        LiveEventBus.get("channel_business_del", String::class.java).post("")
        activity.finish()
    }

    private fun reloadAfterAction(activity: BusinessOpportunityDetailActivity, success: Boolean?) {
        activity.loadDetail()
    }

    private fun reloadAfterEvent(activity: BusinessOpportunityDetailActivity, it: Boolean?) {
        activity.loadDetail()
    }

    private fun onDelayedSignal(activity: BusinessOpportunityDetailActivity, result: Boolean?) {
        activity.loadDetail()
    }

    /**
     * A null status is ignored. Otherwise the highlight moves at once, and the posted event
     * reaches this activity's own subscriber, which then reloads the detail.
     */
    private fun onStatusChanged(activity: BusinessOpportunityDetailActivity, status: String?) {
        if (status != null) {
            activity.selectStatusTab(status)
            LiveEventBus.get("channel_business_opportunity_state_change", String::class.java)
                .post("")
        }
    }

    private fun onStateEventReceived(activity: BusinessOpportunityDetailActivity, any: Any?) {
        activity.loadDetail()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_care -> onCareClick()
            R.id.tv_refresh -> refreshCurrentFragment(v)
            else -> {
                // Clicks on status tabs do nothing until the detail has loaded and canEdit()
                // allows editing.
                val detail = requireViewModel().opportunityDetail.value ?: return
                if (!detail.canEdit()) {
                    return
                }
                if (v is TextView) {
                    // The tab's own text is inserted into the prompt. A tab whose text contains
                    // "已立项" gets a stronger warning, because that status locks further editing.
                    var hintMsg = "确认变更商机状态为" + v.text + "?"
                    if (v.text.contains("已立项")) {
                        hintMsg = "立项后，商机信息将无法编辑，是否立项？"
                    }
                    // The confirm callback passes the clicked tab on as the first view.
                    // changeOpportunityStatus reads the tab's tag from it.
                    MessageDialog(
                        "变更商机状态",
                        hintMsg,
                        getString(R.string.string_confirm)
                    ) { changeOpportunityStatus(this, v, it) }.show(supportFragmentManager)
                }
            }
        }
    }

    override val viewModel: BusinessOpportunityViewModel get() {
        return requireViewModel()
    }

    private fun loadDetail() {
        // Does nothing when businessId is null, so no observer ever fires in that case.
        businessId?.let { requireViewModel().fetchDetail(it) }
    }

    private fun onCareClick() {
        val detail = requireViewModel().opportunityDetail.value ?: return
        // Follows when the opportunity is not yet followed and unfollows otherwise. A null
        // opportunityId is sent as an empty string.
        val isCare = detail.careStatus()
        val id = detail.opportunityId ?: ""
        if (isCare) {
            requireViewModel().cancelCare(id)
        } else {
            requireViewModel().care(id)
        }
    }

    private fun bindDetail() {
        val detail = requireViewModel().opportunityDetail.value ?: return
        // Without permission to see the other information, the tab strip is hidden, swiping is
        // locked and the pager is pinned to page 1, the base-info page.
        if (detail.canLookOtherInfo()) {
            mDataBind.tabLayout.visibility = View.VISIBLE
            mDataBind.viewPager.setNoScroll(false)
        } else {
            mDataBind.tabLayout.visibility = View.GONE
            mDataBind.viewPager.setNoScroll(true)
            mDataBind.viewPager.currentItem = 1
        }
        isReportPerson = detail.isReportPerson()
        // The menu button is hidden only when the opportunity is private and the user is not the
        // reporter. For example, a public opportunity viewed by someone else gives 1 and the
        // button is VISIBLE.
        val isShow = if (!detail.isPublic() && !isReportPerson) {
            0
        } else {
            1
        }
        mDataBind.titleLayout.tvRight.visibility = if (isShow != 0) View.VISIBLE else View.GONE
        val isNeedPadding = isReportPerson
        if (isNeedPadding) {
            // The extra bottom padding for the reporter is set from SizeUtils.dp2px(70f). Everyone else gets
            // no padding.
            mDataBind.viewPager.setPadding(0, 0, 0, SizeUtils.dp2px(70f))
        } else {
            mDataBind.viewPager.setPadding(0, 0, 0, 0)
        }
        // Hands the whole bean to data binding for the fields that are not set by hand below.
        mDataBind.detail = detail
        mDataBind.handlerLayout.setRightText(OpportunityTextFormatter.format(detail.handlerStaffName))
        mDataBind.reportLayout.setRightText(OpportunityTextFormatter.format(detail.reportStaffName))
        mDataBind.assistLayout.setRightText(detail.getAssisUserShow())
        mDataBind.updatedLayout.setRightText(detail.updatedAt)
        // A null status becomes an empty string, which selectStatusTab ignores, so the previous
        // highlight stays.
        selectStatusTab(detail.opportunityStatus ?: "")
    }

    private fun refreshCurrentFragment(view: View) {
        // Pages 0 and 5 have no refresh action. The cases rely on the lateinit fragments having
        // been created in setupTabs.
        when (mDataBind.viewPager.currentItem) {
            1 -> mBaseInfoFragment.refreshBaseInfo()
            2 -> mFollowUpRecordFragment.refreshData()
            3 -> mFeeRecordFragment.refreshData()
            4 -> mAttachmentFragment.refreshData()
        }
    }

    private fun bindTabClicks() {
        // Attaches the listener to every child of the container, so each child is treated as a
        // status tab in onClick.
        for (i in 0 until mDataBind.tabBar.tabContainer.childCount) {
            mDataBind.tabBar.tabContainer.getChildAt(i).setOnClickListener(this@BusinessOpportunityDetailActivity)
        }
    }

    private fun bindActionButtonText(tabPosition: Int) {
        // The button stays hidden while the detail is not loaded or is not editable.
        val detail = requireViewModel().opportunityDetail.value
        val isCanEdit = detail?.canEdit() ?: false
        val actionBtn = mDataBind.mTvBtn
        if (!isCanEdit) {
            actionBtn.visibility = View.GONE
            return
        }
        // Pages 1 to 4 each show their own action label. Pages 0 and 5, and any other index, hide
        // the button.
        when (tabPosition) {
            1 -> {
                actionBtn.visibility = View.VISIBLE
                actionBtn.text = getString(R.string.opportunity_detail_action_desc)
            }
            2 -> {
                actionBtn.visibility = View.VISIBLE
                actionBtn.text = getString(R.string.opportunity_detail_action_contract)
            }
            3 -> {
                actionBtn.visibility = View.VISIBLE
                actionBtn.text = getString(R.string.opportunity_detail_action_pay)
            }
            4 -> {
                actionBtn.visibility = View.VISIBLE
                actionBtn.text = getString(R.string.opportunity_detail_action_express)
            }
            else -> actionBtn.visibility = View.GONE
        }
    }

    private fun setupTabs() {
        // The whole block is skipped when businessId is null, which leaves the pager without an
        // adapter.
        businessId?.let { id ->
            mBaseInfoFragment = BaseInfoFragment.newInstance(id, false)
            mFollowUpRecordFragment = FollowUpRecordFragment.newInstance(id)
            mFeeRecordFragment = FeeRecordFragment.newInstance(id)
            mAttachmentFragment = AttachmentFragment.newInstance(id)
            mAttributionFragment = AttributionFragment.newInstance(id)
            fragments.add(RelatedInfoFragment.newInstance(id))
            fragments.add(mBaseInfoFragment)
            fragments.add(mFollowUpRecordFragment)
            fragments.add(mFeeRecordFragment)
            fragments.add(mAttachmentFragment)
            fragments.add(mAttributionFragment)
            // The listener is registered before setupWithViewPager so that it also sees the
            // selection made when the tabs are first populated.
            mDataBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                @SuppressLint("InflateParams")
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        // 标题跟随当前选中的标签
                        mDataBind.titleLayout.setTitle(tab.text?.toString() ?: "")
                        // A fresh custom view is inflated on each selection to style the selected
                        // tab. onTabUnselected clears it so the default tab look returns.
                        val textView =
                            layoutInflater.inflate(R.layout.tab_layout, null) as TextView
                        textView.text = tab.text
                        tab.setCustomView(textView)
                        bindActionButtonText(tab.position)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.setCustomView(null)
                }
            })
            mDataBind.viewPager.setAdapter(
                BaseFragmentPagerAdapter(
                    supportFragmentManager,
                    fragments,
                    resources.getStringArray(R.array.tabLayout_title)
                )
            )
            // Six pages with a limit of 5 keeps every page alive. The lateinit fragments therefore
            // stay attached when refreshCurrentFragment calls them.
            mDataBind.viewPager.setOffscreenPageLimit(fragments.size - 1)
            mDataBind.tabLayout.setupWithViewPager(mDataBind.viewPager)
        }
    }

    private fun showOperationMenu() {
        // Returns silently if the id is missing or the detail has not loaded, because
        // OperationDialog needs both.
        val id = businessId ?: return
        val detail = requireViewModel().opportunityDetail.value ?: return
        OperationDialog(id, detail) { onOperationMenuClick(id, it) }.show(supportFragmentManager)
    }

    private fun onOperationMenuClick(id: String, view: View) {
        // Each menu entry opens a dialog whose callback calls the matching view-model method.
        // Results come back through the observers registered in subscribe.
        when (view.id) {
            R.id.tv_delay -> DelayDialog(object : DelayDialog.OnDelayListener {
                override fun onDelay(delayAt: String, remark: String) {
                    requireViewModel().delay(id, delayAt, remark)
                }
            }).show(supportFragmentManager)
            // A missing name is shown as empty quotes in the confirmation text.
            R.id.tv_delete -> MessageDialog("删除商机", "是否删除商机\n“${requireViewModel().opportunityDetail.value?.opportunityName ?: ""}”", getString(R.string.string_del)) { deleteOpportunity(this, id, it) }.show(supportFragmentManager)
            R.id.tv_claim -> MessageDialog("商机认领", "是否认领“${requireViewModel().opportunityDetail.value?.opportunityName ?: ""}”\n到我的商机") { claimOpportunity(this, id, it) }.show(supportFragmentManager)
            R.id.tv_changeHandler -> AssignDialog(object : AssignDialog.OnAssignListener {
                override fun onAssign(userName: String, userId: String, imgUrl: String?) {
                    requireViewModel().assign(id, userName, userId)
                }
            }).show(supportFragmentManager)
            R.id.tv_addRemark -> RemarkDialog(object : RemarkDialog.OnRemarkListener {
                override fun onRemark(remark: String) {
                    requireViewModel().addRemark(id, remark)
                }
            }).show(supportFragmentManager)
        }
    }

    private fun claimOpportunity(activity: BusinessOpportunityDetailActivity, id: String, view: View) {
        activity.requireViewModel().claim(id)
    }

    private fun deleteOpportunity(activity: BusinessOpportunityDetailActivity, id: String, view: View) {
        activity.requireViewModel().delete(id)
    }

    private fun onRightClick(activity: BusinessOpportunityDetailActivity, view: View) {
        activity.showOperationMenu()
    }

    private fun changeOpportunityStatus(activity: BusinessOpportunityDetailActivity, tab: View, view: View) {
        val id = activity.businessId ?: return
        // 状态标签的 tag 比状态值大 1
        val tag = ((tab as TextView).tag as String).toInt()
        activity.requireViewModel().changeStatus(id, (tag - 1).toString())
    }

    private fun highlightStatusTab(tabId: Int) {
        val tab = findViewById<TextView>(tabId)
        val selectedStatus = tab.tag as String
        val tabContainer = mDataBind.tabBar.tabContainer
        for (i in 0 until tabContainer.childCount) {
            val child = tabContainer.getChildAt(i) as TextView
            val childStatus = child.tag as String
            // Fills in the chosen tab and every tab with a smaller numeric tag, forming a progress
            // bar. For example, with a selected tag of 3, tags 1, 2 and 3 are bold white and the
            // rest are normal grey.
            if (child.id == tabId || childStatus.toInt() < selectedStatus.toInt()) {
                child.setBackgroundResource(R.drawable.tab_big_check)
                // The white color resource comes from the agentweb library's R class, not this
                // app's.
                child.setTextColor(ContextCompat.getColor(this@BusinessOpportunityDetailActivity, com.just.agentweb.R.color.white))
                child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                child.setBackgroundResource(R.drawable.tab_big_nomal)
                child.setTextColor(Color.parseColor("#a6000000"))
                child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    private fun selectStatusTab(statusStr: String) {
        // An empty status leaves the current highlight unchanged.
        if (TextUtils.isEmpty(statusStr)) {
            return
        }
        // Status values from "0" to "5" each map to one status tab. Any other non-empty value
        // falls back to the first tab, tv_todo.
        when (statusStr) {
            "0" -> highlightStatusTab(R.id.tv_todo)
            "1" -> highlightStatusTab(R.id.tv_visited)
            "2" -> highlightStatusTab(R.id.tv_plan)
            "3" -> highlightStatusTab(R.id.tv_contracting)
            "4" -> highlightStatusTab(R.id.tv_lost)
            "5" -> highlightStatusTab(R.id.tv_established)
            else -> highlightStatusTab(R.id.tv_todo)
        }
    }
}
