/*
 * Shows one paged list of verification orders. The list type comes from the arguments and is
 * copied into the view model before the first load. Each page also follows the shared search query
 * and goes back to page 1 on every change. Tapping a row opens VerificationDetailActivity with
 * that row's orderId.
 */
package com.belmemex.wnyg.main.service.verification

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.fragment.ListFragment
import app.ui.mvvm.BaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.VerificationListResponse
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VerificationListFragment : ListFragment<VerificationListResponse>() {

    companion object {
        fun newInstance(pageType: String, listType: Int = 0) =
            VerificationListFragment().apply {
                arguments = bundleOf(
                    "listType" to listType,
                    "pageType" to pageType,
                )
            }
    }

    /**
     * Falls back to 0 when the fragment was created without arguments or without this key.
     */
    private val listType: Int by lazy {
        arguments?.getInt(
            "listType",
            0,
        ) ?: 0
    }
    override val viewModel: VerificationListViewModel by viewModels()
    private val searchViewModel: SearchViewModel by sharedViewModel()

    lateinit var mAdapter: VerificationListAdapter;

    private fun onSearchChanged(s: String) {
        viewModel.keyword = s
        // A new keyword restarts the listing from the first page.
        pageIndex = 1
        viewModel.getData(pageIndex)
    }

    override fun createAdapter(): BaseQuickAdapter<VerificationListResponse, *> {
        mAdapter = VerificationListAdapter(mutableListOf());
        return mAdapter;
    }


    override fun loadData() {
        viewModel.page = listType
        viewModel.getData(pageIndex)
        // LiveData delivers its current value on observe, so a query typed before this page loaded
        // also triggers a reload here.
        searchViewModel.query.observe(this) {
            onSearchChanged(it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(activity, VerificationDetailActivity::class.java)
        intent.putExtra("id", mAdapter.data[position].orderId)
        startActivity(intent)
    }

    override fun getLayoutRes(): Int {
        return R.layout.rv_layout
    }
}
