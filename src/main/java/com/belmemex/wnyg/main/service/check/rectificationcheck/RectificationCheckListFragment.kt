/*
 * Shows one status tab of the rectification check list. The status comes from the fragment
 * arguments, and the filter object comes from the activity-scoped
 * RectificationCheckSharedViewModel. Each load writes this tab's status onto that shared request
 * and then asks the tab's own RectificationCheckListViewModel for a page. A reload happens through
 * reloadFromFirstPage, when the fragment resumes with needRefresh set, or when an event arrives on
 * the refresh channel.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belmemex.wnyg.entity.response.RectificationCheckResponse
import com.belmemex.wnyg.main.service.check.rectificationcheck.adapter.RectificationCheckAdapter
import com.belmemex.wnyg.main.service.check.rectificationcheck.detail.RectificationCheckDetailActivity
import com.belmemex.wnyg.main.service.check.rectificationcheck.viewmodel.RectificationCheckListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RectificationCheckListFragment : ListFragment<RectificationCheckResponse>() {

    companion object Factory {
        /**
         * Example: newInstance("2") stores "2" under key_state, so every load of that tab sends
         * status "2".
         */
        fun newInstance(state: String): RectificationCheckListFragment {
            val fragment = RectificationCheckListFragment()
            fragment.arguments = Bundle().apply {
                putString("key_state", state)
            }
            return fragment
        }
    }

    private fun getActivityViewModel(): RectificationCheckSharedViewModel {
        return activityViewModelLazy.value
    }

    /**
     * This view model is resolved from the host activity's ViewModelStore, so every tab reads the
     * same checkRequest that the activity's filter and search edit.
     */
    private val activityViewModelLazy =
        createViewModelLazy(RectificationCheckSharedViewModel::class,
            {
                requireActivity().viewModelStore
            },
            {
                requireActivity().defaultViewModelProviderFactory
            })

    private fun getTaskViewModel(): RectificationCheckListViewModel {
        return taskViewModelLazy.value
    }

    private val taskViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = RectificationCheckListViewModel::class)
    }

    override fun createAdapter(): RectificationCheckAdapter {
        return RectificationCheckAdapter(ArrayList())
    }


    override val viewModel: RectificationCheckListViewModel
        get() = getTaskViewModel()

    private fun getState(): String {
        return stateLazy.value
    }

    private val stateLazy = lazy {
        val state = arguments?.get("key_state") as? String ?: ""
        requireNotNull(state) { "key_state" }
    }

    /**
     * needRefresh is cleared first so the onResume check does not load the same first page a
     * second time.
     */
    fun reloadFromFirstPage() {
        this.needRefresh = false
        pageIndex = 1
        loadData()
    }

    override fun initData() {
        subscribe()
        super.initData()
    }

    private fun subscribe() {
        // Any event on this channel restarts paging at page 1, and the observer is tied to this
        // fragment's lifecycle.
        LiveEventBus.get("channel_refresh_rectification_check", Any::class.java).observe(this, { t ->
            pageIndex = 1
            loadData()
        })
    }

    override fun loadData() {
        // This does nothing while checkRequest has no value. The request object is shared between
        // tabs, so its status is overwritten on each call and has to be set right before the page
        // request.
        getActivityViewModel().checkRequest.value?.let { request ->
            request.status = getState()
            this.getTaskViewModel().requestPageData(request, this.pageIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = listAdapter.data[position]
        RectificationCheckDetailActivity.start(requireActivity(), item.taskItemId)
    }

    override fun onResume() {
        super.onResume()
        if (this.needRefresh) {
            reloadFromFirstPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
