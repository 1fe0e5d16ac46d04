/*
 * Shows a paged list of subsidy orders, with filters taken from a view model held by the host
 * activity. The activity changes the request values in that view model and then calls refreshList.
 * loadData reads the request and the current page from there. Tapping a row opens that order's
 * detail page through the router.
 */
package com.taltatix.ticket.feature.subsidy.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.ticket.entity.response.TicketOrderSubsidyListBean
import com.taltatix.ticket.feature.subsidy.TicketSubsidyViewModel
import com.taltatix.ticket.feature.subsidy.adapter.SubsidyOrderAdapter
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.fragment.ListFragment

class SubsidyListFragment : ListFragment<TicketOrderSubsidyListBean>() {
    /**
     * This view model is scoped to the host activity, so it outlives the fragment and holds the
     * request the activity edits.
     */
    private val sharedViewModel: TicketSubsidyViewModel by activityViewModels()
    private lateinit var mAdapter: SubsidyOrderAdapter
    /**
     * The base list class works against this same activity-scoped instance.
     */
    override val viewModel: TicketSubsidyViewModel
        get() {
        return sharedViewModel
    }

    /**
     * Any change to the filters starts again from page 1, so old pages are not mixed with new
     * results.
     */
    fun refreshList() {
        pageIndex = 1
        loadData()
    }

    override fun createAdapter(): BaseQuickAdapter<TicketOrderSubsidyListBean, *> {
        // This keeps a typed reference so onItemClick can read the bean at a tapped position.
        return SubsidyOrderAdapter().also { mAdapter = it }
    }


    override fun initView() {
        super.initView()
        // Pull-to-refresh is off, so reloads happen only through refreshList or the base class.
        refreshLayout?.setEnableRefresh(false)
        recyclerView?.setPadding(0, 0, 0, SizeUtils.dp2px(15f))
    }


    override fun loadData() {
        // With no request value yet, nothing is loaded.
        val request = sharedViewModel.requestLiveData.value ?: return
        sharedViewModel.loadList(request,pageIndex)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, posInList: Int) {
        // posInList is used directly as an index into the adapter's data.
        val item = mAdapter.data[posInList]
        // A null orderId is passed on as an empty string.
        Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(requireContext(),item.orderId.orEmpty())
    }


    companion object FragmentFactory {

        fun create() : SubsidyListFragment {
            return SubsidyListFragment()
        }
    }
}
