/*
 * Lists the houses under management as a paged, pull-to-refresh list. BaseListActivity drives it
 * through the init hooks overridden here: the view model supplies pages of HouseBeanV2,
 * initAdapter renders them with HouseAdapter, and the refresh layout sends refresh and load-more
 * gestures back to this activity as its listener. Tapping a row opens the house detail, and the
 * search bar opens SearchHouseActivity.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmeza.basecore.analytics.reportEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import app.ui.base.activity.BaseListActivity
import app.ui.mvvm.PagedListViewModel
import com.fondesa.recyclerviewdivider.dividerBuilder

open class ManagerHouseListActivity : BaseListActivity<HouseBeanV2>() {


    /**
     * The getter asks ViewModelProvider on every read; the provider hands back the same
     * activity-scoped ManagerHouseViewModel each time, so paging state is kept between reads.
     */
    override val viewModel: PagedListViewModel<HouseBeanV2> get() {
        return ViewModelProvider(this).get(ManagerHouseViewModel::class.java)
    }

    override fun initRecyclerView(): RecyclerView {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        dividerBuilder()
            .colorRes(R.color.color_CAD4DC)
            .size(1)
            .build().addTo(recyclerView)
        return recyclerView
    }

    override fun initRefreshLayout(): RefreshLayout {
        val refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        refreshLayout.setEnableLoadMore(true)
        // Passing this compiles because the activity, through BaseListActivity, implements the
        // refresh and load-more listener interfaces.
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        return refreshLayout
    }

    override fun initTitleBar() {
        setTitle("在管房间列表")
        findViewById<FrameLayout>(R.id.searchLayout)
            .setOnClickListener {
                openSearchHouse(it)
            }

    }

    private fun openSearchHouse(view: View){
        val searchView = findViewById<AppCompatTextView>(R.id.searchView)
        SearchHouseActivity.start(this@ManagerHouseListActivity, searchView)
    }

    override fun initAdapter(): BaseQuickAdapter<HouseBeanV2, *> {
        val adapter = HouseAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val houseId = adapter.data[position].houseId
            HouseInfoDetailActivity.start(this, houseId ?: "")
        }
        // Taps on child views inside a row take the same route as a tap on the whole row.
        adapter.setOnItemChildClickListener { _, _, position ->
            val houseId = adapter.data[position].houseId
            HouseInfoDetailActivity.start(this, houseId ?: "")
        }
        return adapter
    }

    override fun initView() {
        super.initView()
        reportEvent("me_houses_v2_visit")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_list_v2
    }
}
