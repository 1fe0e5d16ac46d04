/*
 * Shows one status tab of correction-audit tasks as a list. It reads the status from its arguments
 * and takes the filter from a view model shared across the activity. It copies that filter with
 * this tab's status and asks its own view model for either a paged list or a one-shot list,
 * depending on the filter's audit flag. Row taps open the detail screen and phone taps open a call
 * dialog. A bus event, or a pending refresh flag on resume, reloads from page one.
 */
package com.taltatix.quality_internal.feature.correct.audit

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.fragment.ListFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import com.taltatix.quality_internal.entity.response.QualityInternalCorrectAuditListBean
import com.taltatix.quality_internal.feature.correct.CorrectViewModel
import com.taltatix.quality_internal.feature.correct.detail.QualityInternalCorrectAuditDetailActivity
import com.pelmeza.basecore.util.BeanUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorrectAuditFragment : ListFragment<QualityInternalCorrectAuditListBean>(), OnItemChildClickListener {
    companion object {
        /**
         * The state is stored only when it is given, so a null state leaves taskStatus null after
         * initView.
         */
        fun newInstance(state: String? = null) = CorrectAuditFragment().apply {
            val bundle = Bundle()
            if (state != null) {
                bundle.putString("key_state", state)
            }
            arguments = bundle
        }
    }

    private val mViewModel by viewModel<CorrectAuditListViewModel>()
    private val sharedViewModel by activityViewModels<CorrectViewModel>()

    /**
     * Assigned in createAdapter; the item and child click handlers read rows through it.
     */
    private lateinit var mAdapter: CorrectAuditAdapter
    private var taskStatus: String? = null


    override val viewModel: CorrectAuditListViewModel
        get() = mViewModel

    override fun createAdapter(): BaseQuickAdapter<QualityInternalCorrectAuditListBean, *> {
        mAdapter = CorrectAuditAdapter(false)
        mAdapter.setOnItemChildClickListener(this)
        return mAdapter
    }

    override fun initData() {
        super.initData()
        // Observed with this fragment as lifecycle owner. The event payload is ignored, and any
        // post reloads from page one.
        LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_AUDIT_LIST_DATA", Any::class.java)
                .observe(this, Observer { onRefreshEvent(it) })
    }

    override fun initView() {
        super.initView()
        taskStatus = arguments?.getString("key_state")
        recyclerView?.setBackgroundColor(ContextCompat.getColor(requireContext(), QualityInternalColorRes.listBackground))
    }

    override fun loadData() {
        // A new param is filled from the shared one, so setting taskStatus here does not change
        // the filter the other tabs share. If the shared value is still null, nothing is loaded.
        val param = sharedViewModel.taskParam.value?.let {
            val p = QualityInternalCorrectTaskParam()
            BeanUtil.copyProperties(it, p)
            p.taskStatus = taskStatus
            p
        } ?: return
        // Audit mode pages by pageIndex. Otherwise load-more is switched off and the whole list
        // comes back in one call.
        if (param.localIsAudit) {
            mViewModel.loadTaskPage(param, pageIndex)
        } else {
            refreshLayout?.setEnableLoadMore(false)
            mViewModel.loadTaskList(param)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dispatches on the id of the tapped view. A null or empty phone number opens no dialog.
        val item = mAdapter.data[position]
        when (view.id) {
            ViewResIds.callStaffPhone -> {
                if (!TextUtils.isEmpty(item.staffPhone)) {
                    CallPhoneDialog.newInstance(item.staffPhone ?: "")
                            .show(childFragmentManager, "CallPhoneDialog")
                }
            }
            ViewResIds.callCorrectPhone -> {
                if (!TextUtils.isEmpty(item.correctPhone)) {
                    CallPhoneDialog.newInstance(item.correctPhone ?: "")
                            .show(childFragmentManager, "CallPhoneDialog")
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows without a taskFormId do not navigate.
        mAdapter.data[position].taskFormId?.let {
            QualityInternalCorrectAuditDetailActivity.start(requireActivity(), it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refresh()
        }
    }

    private fun onRefreshEvent(event: Any?) {
        refresh()
    }

    fun refresh() {
        // Resetting pageIndex and clearing needRefresh before loading keeps onResume from
        // reloading a second time.
        pageIndex = 1
        needRefresh = false
        loadData()
    }
}
