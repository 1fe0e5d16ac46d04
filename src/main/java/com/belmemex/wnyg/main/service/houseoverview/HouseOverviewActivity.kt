/*
 * Shows property counts for a project and community, or for one staff member, as grouped rows with
 * a pull-to-refresh and a right-side filter drawer. initView reads the optional staff id and
 * builds the list, the title filter button and the drawer; subscribe binds the view model's groups
 * and a project-loaded bus event. Each reload goes through getPageData, which copies the drawer's
 * current project scope into the shared request body of HouseOverviewViewModel before fetching.
 * Tapping a child row turns its group key and value into query parameters for MdHouseListActivity.
 */
package com.belmemex.wnyg.main.service.houseoverview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.CommTitleLayout
import com.pelmeza.basecore.analytics.reportEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DrawerRefreshBinding
import com.belmemex.wnyg.entity.response.NameValueCountBean
import com.belmemex.wnyg.entity.response.UserOverviewGroupBean
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.service.houseoverview.houselist.MdHouseListActivity
import com.belmemex.wnyg.main.service.projectselect.ProjectCommunityDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
import com.belmemex.wnyg.main.service.useroverview.GroupAdapter
import app.ui.base.activity.BindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description：房产概览
 */
@RouterAnno(
    path = "HouseOverviewActivity"
)
/**
 * Registered as the adapter's child-click listener, so GroupAdapter reports taps here as group and
 * child positions.
 */
class HouseOverviewActivity : BindingActivity<DrawerRefreshBinding>(),
    GroupAdapter.OnChildClickListener {

    private val houseViewModel: HouseOverviewViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val projectScopeViewModel: ProjectScopeTreeViewModel by viewModel()

    /**
     * Hands the base activity the same instance that the rest of this class uses directly.
     */
    override val viewModel: HouseOverviewViewModel get() {
        return houseViewModel
    }

    // 员工ID
    private var staffId: String? = null
    /**
     * Created lazily once and reused, so later calls to addDrawerFragment do not build a second
     * filter dialog.
     */
    private var drawerFragment: ProjectCommunityDialog? = null
    private lateinit var mAdapter: GroupAdapter
    private lateinit var tvRight: TextView

    companion object {
        /**
         * An empty staff id is not put in the intent, so it opens the same project-wide mode as
         * passing null.
         */
        fun start(act: Activity, staffId: String? = null) {
            val intent = Intent(act, HouseOverviewActivity::class.java)
            if (!TextUtils.isEmpty(staffId)) {
                intent.putExtra("key_id", staffId)
            }
            act.startActivity(intent)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun addDrawerFragment() {
        if (null == drawerFragment)
            drawerFragment = ProjectCommunityDialog { onFilterClick(it) }
        // replace swaps any fragment already in the drawer_layout container for this one.
        drawerFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.drawer_layout, it)
                .commit()
        }
    }

    /**
     * 筛选
     */
    private fun onFilterClick(v: View?) {
        // Called back by the drawer after a selection: reloads with the new scope, restyles the
        // filter button, then closes the drawer.
        getPageData()
        updateRightTextVisibility()
        val drawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
        drawerLayout?.closeDrawer(Gravity.RIGHT)
    }

    /**
     * 刷新加载
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner is dismissed at once and does not wait for the network result.
        refreshLayout.finishRefresh()
        getPageData()
    }

    /**
     * 打开筛选
     */
    private fun onRightTextClick(v: View) {
        val drawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
        drawerLayout?.openDrawer(Gravity.RIGHT)
    }

    /**
     * 网络请求
     */
    private fun getPageData() {
        // The project scope comes from the drawer's view model. When it is null, nothing is
        // copied, including staffId, and the request still runs with whatever the body already
        // holds.
        val requestBody = projectScopeViewModel.getProjectScopeTreeRequestBody.value
        if (null != requestBody) {
            // In staff mode the project and community ids are left unchanged, so only staffId
            // narrows the query.
            if (TextUtils.isEmpty(staffId)) {
                houseViewModel.requestBody.value?.projectId = requestBody.projectId
                houseViewModel.requestBody.value?.communityId = requestBody.communityId
            }

            houseViewModel.requestBody.value?.staffId = staffId
        }

        houseViewModel.getPageData()
    }

    /**
     * 更改项目社区状态
     */
    private fun updateRightTextVisibility() {
        val bean = projectScopeViewModel.getProjectScopeTreeRequestBody.value
        // A missing selection is styled the same as an empty one, passing true.
        if (null != bean) setSelectedTextStyle(
            tvRight,
            bean.isEmpty
        ) else setSelectedTextStyle(
            tvRight,
            true
        )
    }

    /**
     * 绑定组适配器分组列表
     */
    private fun bindAdapterList(list: List<UserOverviewGroupBean>?) {
        mAdapter.setList(list)
    }

    /**
     * 监听项目、社区切换
     */
    private fun reloadOnProjectChanged(o: Any?) {
        getPageData()
        updateRightTextVisibility()
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        initViewModelLoading(commonViewModel)

        // Any non-empty staff id from start() switches the screen into single-staff mode.
        intent?.let {
            if (it.hasExtra("key_id")) {
                staffId = it.getStringExtra("key_id")
            }
        }

        mDataBind.titleLayout.setTitle("房产概览")

        mDataBind.refreshLayout.setOnRefreshListener(::onRefresh)
        mDataBind.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            mAdapter = GroupAdapter(this)
            it.adapter = mAdapter
        }
        tvRight = findViewById<CommTitleLayout>(R.id.mCommTitleLayout).getTvRight()
        // The filter button only appears in project-wide mode, because staff queries ignore the
        // project scope.
        tvRight.visibility = if (TextUtils.isEmpty(staffId)) View.VISIBLE else View.GONE
        tvRight.setOnClickListener(::onRightTextClick)
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_filter)
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        addDrawerFragment()

        reportEvent("md_house_overview_visit")
    }

    override fun subscribe() {
        super.subscribe()
        houseViewModel.overviewGroups.observe(this) {
            bindAdapterList(it)
        }

        LiveEventBus.get(
            "channel_get_project_and_community_success",
            Any::class.java
        ).observe(this) {
            // Fires when the project and community list finishes loading, so the first load waits
            // for a scope to exist.
            reloadOnProjectChanged(it)
        }
    }

    /**
     * 子项点击
     */
    override fun onChildClick(groupPosition: Int, childPosition: Int) {
        // Builds the list screen's filters. In staff mode only staffId is sent, otherwise the
        // current project and community ids. The tapped value goes under the group's typeKey.
        val bean = mAdapter.data[groupPosition]
        val child: NameValueCountBean? = bean.childList?.get(childPosition)
        // Rows without a value open nothing.
        if (TextUtils.isEmpty(child?.value)) return

        val data = HashMap<String, Any?>()
        if (!TextUtils.isEmpty(staffId)) {
            data["staffId"] = staffId
        } else {
            data["projectId"] = houseViewModel.requestBody.value?.projectId
            data["communityId"] = houseViewModel.requestBody.value?.communityId
        }
        child?.let {
            // Boolean groups send a Boolean rather than the raw string. For example, value "1" in
            // the virtualProperty group becomes data["virtualProperty"] = true, and any other
            // value becomes false.
            if (bean.isBooleanFlag) {
                data[bean.typeKey] = TextUtils.equals(it.value, "1")
            } else {
                data[bean.typeKey] = it.value
            }
        }
        MdHouseListActivity.start(this, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.drawer_refresh
    }
}
