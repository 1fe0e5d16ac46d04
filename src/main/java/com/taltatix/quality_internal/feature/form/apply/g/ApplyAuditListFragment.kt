/*
 * Shows a paged list of application audit records for one optional apply status. The shared search
 * criteria come from an activity-scoped view model. The page request goes through a separate
 * fragment-scoped instance, which is the one exposed to the list base class. A reload starts from
 * page one, either on resume when needRefresh is set or when the refresh event is posted. Tapping
 * a row opens the record detail for its applyId.
 */
package com.taltatix.quality_internal.feature.form.apply.g

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.entity.request.QualityInternalFormApplyAuditListParam
import com.taltatix.quality_internal.entity.response.QualityInternalFormApplyAuditListBean
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyViewModel
import com.taltatix.quality_internal.feature.form.apply.detail.QualityInternalFormApplyRecordDetailActivity
import com.pelmeza.basecore.util.copy
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述: 申请记录 -- 审核列表
 */

class ApplyAuditListFragment : ListFragment<QualityInternalFormApplyAuditListBean>(){

    companion object{
        /**
         * With a null status no key is stored, so applyStatus reads back as null in initView.
         */
        fun newInstance(applyStatus: String? = null) : ApplyAuditListFragment{
            val fragment = ApplyAuditListFragment()
            val bundle = Bundle()
            applyStatus?.let{
                bundle.putString("key_state", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val ownerViewModel by activityViewModels<QualityInternalFormApplyViewModel>()
    /**
     * This is the same view model type as ownerViewModel, but it is created per fragment, so this
     * fragment's page results stay separate from the shared criteria.
     */
    private val sharedViewModel by viewModel<QualityInternalFormApplyViewModel>()

    override val viewModel: QualityInternalFormApplyViewModel
        get() = sharedViewModel

    private lateinit var mAdapter : ApplyAuditListAdapter
    private var applyStatus : String? = null

    override fun createAdapter(): BaseQuickAdapter<QualityInternalFormApplyAuditListBean, *> {
        mAdapter = ApplyAuditListAdapter()
        return mAdapter
    }

    override fun loadData() {
        // If the shared criteria have no value yet, no request is made.
        ownerViewModel.auditListParam.value?.let { searchBean ->
            val param = QualityInternalFormApplyAuditListParam()
            // The shared fields are copied first, so the status and search text set next take
            // precedence. A null searchStr is sent as an empty string.
            searchBean.copy(param)
            param.applyStatus = applyStatus
            param.searchStr = searchBean.searchStr ?: ""
            sharedViewModel.getFromApplyQueryPage(param, pageIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row whose applyId is null does nothing when clicked.
        val applyId = mAdapter.data[position].applyId
        applyId?.let{
            QualityInternalFormApplyRecordDetailActivity.start(requireActivity(), it)
        }
    }

    override fun onResume() {
        super.onResume()
        //初始化加载
        if (needRefresh) {
            refresh()
        }
    }

    /**
     * The page is reset before loading so the request starts at page one. needRefresh is cleared
     * so the next onResume does not reload again.
     */
    fun refresh() {
        pageIndex = 1
        needRefresh = false
        loadData()
    }

    override fun initView() {
        super.initView()
        // loadData reads this field, so it must be set before the first load.
        applyStatus = arguments?.getString("key_state")
        recyclerView?.setBackgroundColor(ContextCompat.getColor(requireContext(),
            R.color.quality_internal_color_F4F6F8
        ))
    }

    override fun initData() {
        super.initData()
        // The event payload is ignored. Any post on this channel reloads from page one while this
        // fragment's lifecycle is active.
        LiveEventBus.get("channel_quality_refresh_audit_list_data", Any::class.java).observe(this, Observer {
            refresh()
        })
    }
}
