/*
 * Shows a paged list of forms and takes its filter from an activity-scoped view model, so
 * formParam is shared with the hosting activity. On each load, the project name and community list
 * are copied into the adapter before the page is requested for the current pageIndex. Nothing
 * loads while formParam is null. A message on the refresh bus channel restarts the list from page
 * 1. Tapping a row's delete-apply view opens the apply screen with that form and the current
 * project and communities.
 */
package com.taltatix.quality_internal.feature.form.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.entity.QualityInternalFormApplyLocalParam
import com.taltatix.quality_internal.entity.response.QualityInternalFormListBean
import com.taltatix.quality_internal.feature.form.QualityInternalFormListViewModel
import com.taltatix.quality_internal.feature.form.apply.add.QualityInternalAddFormApplyDelActivity
import app.ui.fragment.ListFragment

class FormListFragment : ListFragment<QualityInternalFormListBean>(), OnItemChildClickListener {
    private val formViewModel by activityViewModels<QualityInternalFormListViewModel>()
    /**
     * Assigned in createAdapter, so loadData and the click handler must not run before it.
     */
    private lateinit var mAdapter: FormListAdapter

    private fun onRefreshEvent(obj: Any?) {
        refresh()
    }


    override val viewModel: QualityInternalFormListViewModel
        get() = formViewModel

    override fun createAdapter(): BaseQuickAdapter<QualityInternalFormListBean, *> {
        mAdapter = FormListAdapter(false)
        mAdapter.setOnItemChildClickListener(this)
        return mAdapter
    }

    override fun initData() {
        super.initData()
        // The observer is bound to this fragment as lifecycle owner; the payload is ignored and
        // any message triggers a refresh.
        LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_FORM_LIST", Any::class.java)
            .observe(this, { obj: Any? -> onRefreshEvent(obj) })
    }

    override fun initView() {
        super.initView()
        val recyclerView = recyclerView
        recyclerView?.setBackgroundColor(ContextCompat.getColor(requireContext(), QualityInternalColorRes.bg_quality_internal_list))
    }

    override fun loadData() {
        formViewModel.formParam.value?.let {
            // The adapter fields are set before the page request, so rows bound from the result
            // use the same filter that loaded them.
            mAdapter.projectName = formViewModel.formParam.value?.localProjectName
            mAdapter.communityList = formViewModel.formParam.value?.localCommunityList
            formViewModel.loadFormPage(it, pageIndex)
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read before the view id is checked, so every child click indexes the adapter
        // data.
        val bean = mAdapter.data[position]
        if (view.id == ViewResIds.mTvApplyDel) {
            val param = QualityInternalFormApplyLocalParam()
            // The list is copied into a new mutable list, so the parameter does not share the
            // adapter's list.
            param.communityList = mAdapter.communityList?.toMutableList()
            param.projectId = formViewModel.formParam.value?.projectId
            param.projectName = mAdapter.projectName
            param.fromId = bean.formId
            QualityInternalAddFormApplyDelActivity.start(requireActivity(),param)
        }
    }


    fun refresh() {
        // The page is reset before loading, so the request fetches the first page.
        pageIndex = 1
        needRefresh = false
        loadData()
    }

    // Only child clicks are handled
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
