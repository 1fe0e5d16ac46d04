/*
 * Shows grouped owner-overview counts and opens a member list when a counted entry is tapped. Data
 * comes from UserOverviewViewModel, whose request body is scoped by project and community from
 * ProjectScopeTreeViewModel, or only by a staff ID when the launching Intent carries one. The
 * title's right button opens a drawer hosting ProjectCommunityDialog. Both that dialog's callback
 * and the project/community event bus notification trigger a reload and restyle the button.
 * subscribe feeds groupList into GroupAdapter, whose child taps come back to onChildClick.
 */
package com.belmemex.wnyg.main.service.useroverview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.CommTitleLayout
import com.pelmeza.basecore.analytics.reportEvent
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DrawerRefreshBinding2
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.service.projectselect.ProjectCommunityDialog
import com.belmemex.wnyg.main.service.projectselect.ProjectScopeTreeViewModel
import com.belmemex.wnyg.main.service.useroverview.member.UserOverviewMemberListActivity

import app.ui.base.activity.BindingActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Desc 业主总览列表
 */
@RouterAnno(path = "UserOverviewActivity")
class UserOverviewActivity : BindingActivity<DrawerRefreshBinding2>(), GroupAdapter.OnChildClickListener {

    private val overviewViewModel by viewModel<UserOverviewViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private val projectScopeViewModel by viewModel<ProjectScopeTreeViewModel>()
    private lateinit var mAdapter: GroupAdapter
    private var drawerFragment: ProjectCommunityDialog? = null
    private lateinit var mTvRight: TextView

    /**
     * 员工信息ID
     */
    private var staffId: String? = null


    /**
     * Puts the project/community picker into drawer_container, creating it only once. Its callback
     * reloads data, restyles the right button and closes the right-hand drawer after a choice.
     */
    @SuppressLint("RtlHardcoded")
    private fun initDrawer() {
        if (drawerFragment == null) {
            drawerFragment =
                ProjectCommunityDialog {
                    getPageData()
                    updateRightVisibility()
                    //关闭右侧栏
                    val mDrawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
                    mDrawerLayout?.closeDrawer(Gravity.RIGHT)
                }
        }
        drawerFragment?.let {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.drawer_container, it)
                    .commit()
        }
    }

    /**
     * With no staff ID, project and community are copied from the picker's tree body. The staff ID
     * is written in either case, but only when that tree body exists. If the tree body is null,
     * the load runs with whatever the request body already holds.
     */
    private fun getPageData() {
        val treeRequestBody = projectScopeViewModel.getProjectScopeTreeRequestBody.value
        if (treeRequestBody != null) {
            //员工id为空，才设置这些参数
            if (TextUtils.isEmpty(staffId)) {
                overviewViewModel.requestBody.value?.projectId = treeRequestBody.projectId
                overviewViewModel.requestBody.value?.communityId = treeRequestBody.communityId
            }
            overviewViewModel.requestBody.value?.staffId = staffId
        }
        overviewViewModel.getPageData()
    }

    /**
     * Changes the right button's text style, not its visibility: the flag is the tree body's
     * isEmpty, or true when no tree body exists yet.
     */
    private fun updateRightVisibility() {
        val treeRequestBody = projectScopeViewModel.getProjectScopeTreeRequestBody.value
        if (treeRequestBody != null) {
            mTvRight.setSelectedTextStyle(treeRequestBody.isEmpty)
        } else {
            mTvRight.setSelectedTextStyle(true)
        }
    }

    override fun getLayoutId() = R.layout.fragment_bulletin_list_filter
    override val viewModel get() = overviewViewModel


    @SuppressLint("RtlHardcoded")
    override fun initView() {
        initViewModelLoading(commonViewModel)
        intent?.let {
            if (it.hasExtra("key_id")) {
                staffId = it.getStringExtra("key_id")
            }
        }
        mDataBind.refreshLayout.setOnRefreshListener {
            // The refresh indicator is stopped at once, and new data arrives later through the
            // groupList observer.
            it.finishRefresh()
            getPageData()
        }

        val recyclerView = mDataBind.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = GroupAdapter(this)
        recyclerView.adapter = mAdapter

        val mCommTitleLayout = findViewById<CommTitleLayout>(R.id.mCommTitleLayout)
        mTvRight = mCommTitleLayout.getTvRight()
        // The picker button is offered only without a staff ID, because getPageData then ignores
        // project and community.
        mTvRight.visibility = if (TextUtils.isEmpty(staffId)) View.VISIBLE else View.GONE
        mTvRight.setOnClickListener {
            //打开右侧栏
            val mDrawerLayout = findViewById<DrawerLayout>(R.id.mDrawerLayout)
            mDrawerLayout?.openDrawer(Gravity.RIGHT)
        }
        val dot =
            ContextCompat.getDrawable(this, R.drawable.icon_arrow_down)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null)

        // Runs after mTvRight is assigned, because the drawer callback restyles that lateinit
        // view.
        initDrawer()

        //查看用户总览页面
        reportEvent("md_user_overview_visit")
    }

    override fun subscribe() {
        super.subscribe()
        overviewViewModel.groupList.observe(this, Observer {
            mAdapter.setList(it)
        })
        //监听通知，选择项目/小区成功
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
                .observe(this, Observer {
                    getPageData()
                    //已获取到选择的项目小区
                    updateRightVisibility()
                })
    }

    companion object Launcher {
        /**
         * @param staffId 员工信息ID
         */
        fun start(act: Activity, staffId: String? = null) {
            val intent = Intent(act, UserOverviewActivity::class.java)
            // An empty or null staff ID adds no extra, so the opened page runs in
            // project/community mode.
            if (!TextUtils.isEmpty(staffId)) {
                intent.putExtra("key_id", staffId)
            }
            act.startActivity(intent)
        }
    }

    override fun onChildClick(groupPosition: Int, childPosition: Int) {
        // groupPosition indexes the adapter's current data, matching the layoutPosition passed by
        // GroupAdapter.
        val bean = mAdapter.data[groupPosition]
        val child = bean.childList?.get(childPosition)
        //不允许点击
        if (TextUtils.isEmpty(child?.value)) {
            return
        }
        val hashMap = hashMapOf<String, String?>()
        //有员工id，只需要传员工id
        if (!TextUtils.isEmpty(staffId)) {
            hashMap["staffId"] = staffId
        } else {
            hashMap["projectId"] = overviewViewModel.requestBody.value?.projectId
            hashMap["communityId"] = overviewViewModel.requestBody.value?.communityId
        }
        // The group's typeKey becomes the parameter name for the tapped value. For example, with
        // staff ID s1, typeKey k and value v, the map is {staffId=s1, k=v}.
        hashMap[bean.typeKey] = child?.value

        if (bean.extraMap?.isNotEmpty() == true) {
            // Extra entries go in last, so an extra key equal to staffId, projectId, communityId
            // or typeKey overwrites that earlier value.
            bean.extraMap?.keys?.forEach {
                hashMap[it] = bean.extraMap?.get(it)
            }
        }
        //跳转
        UserOverviewMemberListActivity.start(this, hashMap)

    }
}
