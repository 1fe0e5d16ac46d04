/*
 * Lists User records as a paged, pull-to-refresh list built on BaseListActivity, sharing the
 * managed-house list's layout but with its own empty view. Rows are rendered by
 * HouseMemberCompleteRateAdapter; a row tap routes to the owner detail screen, while the row's
 * message and call buttons start a conversation or offer to dial the stored phone number. The
 * search bar opens SearchPeopleActivity.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.router.RouterApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberCompleteRateAdapter
import app.ui.base.activity.BaseListActivity
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel

open class ManagerPeopleListActivity : BaseListActivity<User>() {



    /**
     * Replaces the base list's empty-state layout with a person-specific one.
     */
    override fun getEmptyView(): Int {
        return R.layout.layout_empty_view_person
    }

    /**
     * Each read gets the same activity-scoped ManagerPeopleViewModel from the provider.
     */
    override val viewModel: PagedListViewModel<User> get() {
        return ViewModelProvider(this).get(ManagerPeopleViewModel::class.java)
    }

    override fun initAdapter(): BaseQuickAdapter<User, *> {
        // The adapter starts with an empty list, which the base list fills as pages load.
        val adapter = HouseMemberCompleteRateAdapter(mutableListOf(), true)
        adapter.setOnItemClickListener { _, _, position ->
            val userId = adapter.data[position].userId
            // Rows without a userId do nothing on tap; a missing houseId falls back to an empty
            // string.
            if (userId != null) {
                //open owner detail activity
                Router.withApi(RouterApi::class.java)
                    .go2OwnerInfo(
                        this,
                        userId,
                        adapter.data[position].houseId ?: "",
                        adapter.data[position].userId ?: "",
                    )
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.message -> {
                    //do conversation
                    val userId = adapter.data[position].userId
                    val userName = adapter.data[position].realName
                    // A missing userId skips the conversation; a missing name is sent as an empty
                    // string.
                    if (userId != null) {
                        Router.withApi(RouterApi::class.java)
                            .go2Conversation(this, userId, userName ?: "")
                    }

                }
                R.id.call -> {
                    //打电话
                    val ownerPhone = adapter.data[position].phone
                    // TextUtils.isEmpty treats null and "" alike, so both show the toast instead
                    // of the dialog; orEmpty only turns the nullable value into the non-null
                    // argument.
                    if (!TextUtils.isEmpty(ownerPhone)) {
                        CallPhoneDialog.newInstance(ownerPhone.orEmpty())
                            .show(supportFragmentManager, "CallPhoneDialog")
                    } else {
                        showToastMessage("没有维护业主手机号")
                    }

                }
            }
        }

        return adapter
    }

    override fun initRecyclerView(): RecyclerView {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Unlike the house list, no divider is added between rows.
        return recyclerView
    }

    override fun initRefreshLayout(): RefreshLayout {
        val refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        return refreshLayout
    }

    override fun initTitleBar() {
        // Only the search click is wired here; the title is set in initView instead.
        findViewById<FrameLayout>(R.id.searchLayout)
            .setOnClickListener {
                openSearchPeople(it)
            }
    }

    private fun openSearchPeople(view: View){
        val searchView = findViewById<AppCompatTextView>(R.id.searchView)
        SearchPeopleActivity.start(this@ManagerPeopleListActivity, searchView)
    }

    override fun initView() {
        super.initView()
        setTitle("服务人员列表")
        reportEvent("me_customers_v2_visit")
    }

    override fun getLayoutId(): Int {
        // Reuses the house list layout, so both screens rely on the same view ids.
        return R.layout.activity_house_list_v2
    }
}
