/*
 * Shows a paged, pull-to-refresh list of house sources from HouseSourceViewModel, always sending
 * the fixed first argument "租售" together with the keyword from the Koin scope "myHouseSource".
 * initView builds the list and starts the first load, and initData subscribes to search events and
 * to the view model's result LiveData. Refresh, load-more and search events all go through
 * loadData. Each result comes back through handleResponse, which reads the page field to decide
 * whether to replace the rows or append them. Tapping one of a row's child views opens
 * RentalHouseDetailActivity for that row.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.belmemex.wnyg.entity.response.HouseSourceListResponse
import com.belmemex.wnyg.event.SearchEvent
import com.belmemex.wnyg.observable.SearchData
import com.belmemex.wnyg.observable.SearchEventLiveData
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllHouseSourceFragment : BindingFragment<AbstractRefreshListBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.abstract_refresh_list
    }

    override val viewModel: HouseSourceViewModel by viewModel()

    /**
     * Assigned in initView; handleResponse and onItemChildClick both use it, so neither may run
     * before that.
     */
    private lateinit var mAdapter: HouseSourceAdapter


    private var keyword = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        SearchEventLiveData.observe(viewLifecycleOwner) {
            onSearchEvent(it)
        }
        // Every result arrives here, whether from the first load, a refresh, a search or
        // load-more; which case it is comes from the page field, not from the response.
        viewModel.sourceListLiveData.observe(viewLifecycleOwner) {
            handleResponse(it)
        }
    }

    override fun initView() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = HouseSourceAdapter(ArrayList())
        mDataBind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(view, position)
        }
        activity?.let {
            // Dividers are white and are also drawn above the first row; they are only added while
            // the fragment has an activity.
            it.dividerBuilder().apply {
                size(10, 1)
                colorRes(R.color.white)
                showFirstDivider()
                var helper = build()
                helper.addTo(mDataBind.recyclerView)
            }
        }
        // The first page is requested as soon as the views exist, while page already holds 1.
        loadData(1)

        mDataBind.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        mDataBind.refreshLayout.setEnableLoadMore(true)
        mDataBind.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * Only a non-null event with refresh set reloads; page is reset first so handleResponse
     * replaces the list instead of appending.
     */
    private fun onSearchEvent(it: SearchEvent?) {
        if (it !=null && it.refresh) {
            page = 1
            loadData(1)
        }
    }

    private var page = 1

    /**
     * Example: with total 25, page 1 returns 10 rows, and 25 > 10 keeps load-more on; pages 2 and
     * 3 append 10 and then 5 rows, and at 25 rows the footer switches to no more data.
     */
    private fun handleResponse(data: HouseSourceListResponse.Data) {
        if (page == 1) {
            if (data.rows.isEmpty()) {
                // Clearing the backing list directly sends no change notice; the
                // notifyDataSetChanged at the end redraws after either branch.
                mAdapter.data.clear()
                mAdapter.setEmptyView(R.layout.empty_warn)
            } else {
                mAdapter.setList(data.rows)
            }
            if (data.total <= mAdapter.itemCount) {
                mDataBind.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishRefresh()
            }
        } else {
            mAdapter.data.addAll(data.rows)
            if (data.total <= mAdapter.itemCount) {
                mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mDataBind.refreshLayout.finishLoadMore()
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    private fun onItemChildClick(view: View, position: Int) {
        // A tap that follows the previous one too quickly is dropped, so the detail screen does
        // not open twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            // The type extra depends on which of the two registered child views was tapped; any
            // other id sends an empty string.
            val type = when (view.id) {
                R.id.publish_house -> "出租"
                R.id.rent_small -> "出售"
                else -> ""
            }
            val intent =
                Intent(activity, RentalHouseDetailActivity::class.java)
            intent.putExtra("id", mAdapter.data[position].id)
            intent.putExtra("type", type)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator is closed at once, before page 1 arrives; handleResponse finishes
        // it again when the result comes in.
        refreshLayout.finishRefresh()
        page = 1
        loadData(1)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The field is advanced before the request so that handleResponse treats the result as an
        // append.
        page++
        loadData(page)
    }

    /**
     * The page argument goes into the request, but handleResponse reads the page field.
     */
    private fun loadData(page: Int) {
        // The search keyword comes from the shared "myHouseSource" scope, if it exists
        val data =
            getKoin().getScopeOrNull("myHouseSource")?.getOrNull<SearchData>(SearchData::class, null, null)
        // A missing scope and a missing SearchData both give a null keyword.
        val search = data?.search
        viewModel.getHouseSourceList("租售", search, page)
    }
}
