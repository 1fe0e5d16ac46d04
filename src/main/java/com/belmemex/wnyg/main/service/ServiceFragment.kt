/*
 * Shows a pull-to-refresh list of service groups with a search button that opens
 * ServiceItemSearchActivity. Every refresh, whether on first load, on pull-down or on a
 * "channel_refresh_auth_success" bus event, goes through serviceViewModel.refreshAuth(). Results
 * come back through the services LiveData into updateAdapterList, which stops the spinner and
 * fills ServiceGroupAdapter or shows an empty view. updateAdapterList uses the lateinit mAdapter
 * that initView assigns, so initView must run before services first emits.
 */
package com.belmemex.wnyg.main.service

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.ext.immersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.repair2.ServiceGroupAdapter
import com.belmemex.wnyg.main.service.search.ServiceItemSearchActivity
import com.belmemex.wnyg.main.service.viewmodel.ServiceViewModel
import app.ui.fragment.BaseVmFragment
import app.ui.mvvm.BaseViewModel
import app.ui.helper.setSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceFragment : BaseVmFragment() {
    private val serviceViewModel by viewModel<ServiceViewModel>()
    private lateinit var mAdapter: ServiceGroupAdapter
    private val commonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_service_grid
    }

    override fun onVisible() {
        super.onVisible()
        reportEvent("tabbar_service_visit")
    }

    /**
     * Gives serviceViewModel to the base class as its view model, while initView passes
     * commonViewModel to initViewModelAction separately.
     */
    override val viewModel: BaseViewModel get() = serviceViewModel

    override fun initData() {
        super.initData()
        serviceViewModel.services.observe(viewLifecycleOwner) { datas ->
            updateAdapterList(datas)
        }

        // Bound to the fragment's own lifecycle rather than viewLifecycleOwner, so it outlives a
        // destroyed view. The event payload is ignored and any post triggers a fresh fetch.
        LiveEventBus.get("channel_refresh_auth_success", Any::class.java).observe(this, Observer {
            serviceViewModel.refreshAuth()
        })
        // The initial fetch, whose result arrives through the services observer registered above.
        serviceViewModel.refreshAuth()
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar(R.color.colorwhite)
            .init()
    }

    override fun initView() {
        initViewModelAction(commonViewModel)
        //view find
        val mIvSearch = requireView().findViewById(R.id.mIvSearch) as ImageView
        mIvSearch.setSafeClickListener { v: View? ->
            goSearch(v)
        }
        val recyclerView = requireView().findViewById(R.id.recyclerview) as RecyclerView
        //配置adapter
        val context = requireActivity()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter gets the same commonViewModel that initView registered with
        // initViewModelAction.
        mAdapter = ServiceGroupAdapter(context, commonViewModel)
        recyclerView.adapter = mAdapter
        //配置下拉刷新
        val refreshLayout = requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout
        // Only pull-down refresh is used, because the list is loaded in one piece with no paging.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { v: RefreshLayout ->
            onPullDownToRefresh(v)
        }
    }

    private fun goSearch(v: View?) {
        //点击了搜索按钮
        goActivity(ServiceItemSearchActivity::class.java)
    }

    private fun onPullDownToRefresh(v: RefreshLayout) {
        serviceViewModel.refreshAuth()
    }

    private fun updateAdapterList(datas: List<ServiceEntity>?) {
        //更新界面上的adapter
        val refreshLayout = requireView().findViewById(R.id.refreshLayout) as SmartRefreshLayout
        // Runs on every emission, including the first load when no pull is in progress.
        refreshLayout.finishRefresh() //停止刷新
        // Both null and an empty list clear the rows and show view_design_empty.
        if (datas == null || datas.isEmpty()) {
            //更新无数据
            mAdapter.setList(null)
            mAdapter.setEmptyView(R.layout.view_design_empty)
        } else {
            //更新界面
            mAdapter.data.clear()
            mAdapter.setList(datas)
        }
    }
}
