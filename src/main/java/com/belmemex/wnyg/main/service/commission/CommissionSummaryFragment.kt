/*
 * Shows the commission summary with a paged list of hot-selling goods. A page counter drives
 * CommissionViewModel.getHotGoodsList, and the LiveData observed in initData feeds onDataLoaded,
 * which replaces rows on page 1 and appends them on later pages. The state LiveData rolls the
 * counter back on errors. Pull-to-refresh resets the counter and re-requests the commission
 * totals, while load-more advances it. Item buttons open a WeChat share dialog, and the detail row
 * launches CommServiceActivity.
 */
package com.belmemex.wnyg.main.service.commission

import com.fondesa.recyclerviewdivider.dividerBuilder
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.analytics.reportEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RefreshListBinding2
import com.belmemex.wnyg.entity.response.CommissionDetailHotGoodsListResponse
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.belmemex.wnyg.widget.dialog.ShareToWechatDialog
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState
import app.ui.mvvm.UiState
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommissionSummaryFragment :
    BindingFragment<RefreshListBinding2>(), OnRefreshLoadMoreListener {

    override val viewModel: CommissionViewModel by viewModel()
    private lateinit var mAdapter: HotGoodsAdapter

    /**
     * 1-based page number; onRefresh resets it to 1, onLoadMore increments it before loading, and
     * an error state decrements it so a retry asks for the same page.
     */
    private var page = 1

    private fun loadData() {
        viewModel.getHotGoodsList(page)
    }

    private fun onDataLoaded(list: List<CommissionDetailHotGoodsListResponse>?) {
        // Page 1 replaces everything: a null or empty result drops the data and shows the empty
        // layout, otherwise old rows are cleared before the new list is set.
        if (page == 1) {
            if (list.isNullOrEmpty()){
                mAdapter.setNewInstance(null)
                mAdapter.setEmptyView(R.layout.empty_layout)
            }else{
                mAdapter.data.clear()
                mAdapter.setList(list)
            }

            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        } else {
            mAdapter.addData(list!!)
            when {
                // A later page with fewer than 10 items is taken as the last one, so 7 items ends
                // paging while exactly 10 leaves load-more on.
                list.size < 10 -> requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishLoadMoreWithNoMoreData()
                else -> requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
        }
    }

    private fun onLoadStateChanged(state: UiState?) {
        if (state is ErrorState) {
            // Undoes the increment from onLoadMore, and page 1 is never decremented; both finish
            // calls run because the failed request may have been a refresh or a load-more.
            if (page > 1) page--
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }

    private fun openCommServiceActivity(view: View) {
        CommServiceActivity.CommServiceLauncher.start(
            requireActivity(),
            "INCOME_DETAIL"
        )
    }

    override fun getLayoutRes(): Int {
        return 2131493121
    }


    override fun initData() {
        viewModel.getHotGoodsList().observe(this) {
            onDataLoaded(it)
        }

        viewModel.mStateLiveData.observe(this) {
            onLoadStateChanged(it)
        }
    }

    override fun initView() {

        // 请求佣金信息并加载热卖商品
        viewModel.getCommission()
        loadData()
        requireView().findViewById<AppCompatTextView>(R.id.id_settlementN).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
        mDataBind.setViewModel(viewModel)

        mRootView?.findViewById<TextView>(R.id.title)?.text = "我的佣金"
        mRootView?.findViewById<ImageView>(R.id.back)?.setImageResource(2131624336)

        mAdapter = HotGoodsAdapter(arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)

        activity?.run {
            // divider between list items
            val groupDecoration =
                dividerBuilder()?.apply {
                    colorRes(2131100098)
                    size(1, 0)
                }?.build()
            groupDecoration?.addTo(requireView().findViewById<RecyclerView>(R.id.recyclerview))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter

        //明细
        requireView().findViewById<RelativeLayout>(R.id.rtl_definite)
            .setOnClickListener {
                openCommServiceActivity(it)
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(
            this
        )
        // Only the tvBtnAction child reacts, passing that row's itemId, itemName and pictureUrl to
        // a new share dialog shown in the child fragment manager.
        mAdapter.setOnItemChildClickListener { _, view, position ->

            if (view.id==R.id.tvBtnAction) {
                val itemId =mAdapter.data[position].itemId
                val shareContent =mAdapter.data[position].itemName
                val shareImageUrl =mAdapter.data[position].pictureUrl
                ShareToWechatDialog.newInstance(itemId,shareContent, shareImageUrl)
                    .show(childFragmentManager, "ShareDialog")
            }
        }
        //事件
        reportEvent("commission_visit")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    /**
     * Refresh restarts paging at 1 and also reloads the commission figures, which load-more does
     * not.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
        viewModel.getCommission()
    }
}
