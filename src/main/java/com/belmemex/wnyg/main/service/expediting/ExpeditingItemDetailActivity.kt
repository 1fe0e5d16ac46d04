/*
 * Shows a paged list of bill item details for the house and item codes passed in the intent, with
 * pull-to-refresh and load-more. initView reads the extras and creates the adapter, and initData
 * relies on both. pageIndex is shared by the listeners and onListLoaded.
 */
package com.belmemex.wnyg.main.service.expediting

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.PreBindingActivity
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.belmemex.wnyg.databinding.DualIncludeBinding
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionMultiAdapter
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ExpeditingItemDetailActivity : PreBindingActivity<DualIncludeBinding>() {
    private var itemTitle: String? = null
    private var houseCode: String? = null
    private var itemCode: String? = null

    /**
     * Starts at 1, and a value of 1 marks a result that replaces the list instead of extending it.
     */
    private var pageIndex = 1

    /**
     * For example, a refresh sets pageIndex to 1, so an empty result clears the adapter and shows
     * the empty layout. A following load-more sets it to 2 and appends. Each branch ends its
     * matching refresh or load-more animation.
     */
    private fun onListLoaded(refreshLayout: RefreshLayout, list: MutableList<BaseNode>?) {

        if (pageIndex == 1) {
            if (list.isNullOrEmpty()) {
                adapter.data.clear()
                adapter.setEmptyView(R.layout.empty_layout)
            } else {
                adapter.setList(list)
            }
            refreshLayout.finishRefresh()
        } else
        {
            adapter.addData(list!!)
            refreshLayout.finishLoadMore()
        }
        adapter.notifyDataSetChanged()
    }

    //请求分页数据
    private fun getPageData() {
        // houseCode and itemCode must have been read by initView, and a missing extra throws here.
        viewModel.getBillItemDetail(houseCode!!, itemCode!!, pageIndex)
    }

    override val viewModel: ExpeditingViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = ExpeditingViewModel::class)
    }

    private lateinit var adapter: ExpeditionMultiAdapter
    override fun getLayoutId()= R.layout.act_expediting_item_detail

    private val recyclerView: RecyclerView  by lazy{ findViewById<RecyclerView>(R.id.recyclerview)}
    private val refreshLayout: RefreshLayout  by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout)}
    private val titleTextView:TextView  by lazy{ findViewById<TextView>(R.id.titleTextView)}
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        titleTextView.text = itemTitle
        getPageData()

        // Registered after the first request, but LiveData delivers its latest value once the
        // activity is active, so that first page still arrives.
        viewModel.billItems.observe(this) { list ->
            onListLoaded(refreshLayout, list)
        }
    }

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        val dividerBuilder = dividerBuilder()
        // Also draws a 1-unit divider above the first item.
        dividerBuilder.showFirstDivider()
        dividerBuilder.size(1)
        dividerBuilder.colorRes(R.color.default_window_background)
        dividerBuilder.build() .addTo(recyclerView)
        adapter = ExpeditionMultiAdapter()
        recyclerView.adapter = adapter
        houseCode = intent?.getStringExtra("houseCode")
        itemCode = intent?.getStringExtra("itemCode")
        itemTitle = intent?.getStringExtra("itemName")
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getPageData()
        }

        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            getPageData()
        }
        // Logs a visit event with the item code as its id, or an empty id when the extra is
        // absent.
        reportEventWithParams(
            "pay_bill_detail_visit",
            hashMapOf(
                "id" to (itemCode ?: "")
            )
        )
    }

}
