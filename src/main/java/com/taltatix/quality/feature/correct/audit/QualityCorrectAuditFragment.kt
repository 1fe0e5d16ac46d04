/*
 * Shows a paged list of correction audit tasks for the status given at creation. The query
 * parameters come from the activity-scoped CorrectViewModel. This fragment writes its own status
 * into them and asks its list view model for the current page. Reloads start from page 1 and run
 * on an event bus message, or on resume when the needRefresh flag is set. Tapping a row opens its
 * detail screen by task item id.
 */
package com.taltatix.quality.feature.correct.audit

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.fragment.ListFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality.QualityColors
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean
import com.taltatix.quality.feature.correct.CorrectViewModel
import com.taltatix.quality.feature.correct.detail.QualityCorrectAuditDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityCorrectAuditFragment : ListFragment<QualityCorrectAuditListBean>() {

    private var taskStatus: String? = null
    private lateinit var mAdapter: QualityCorrectAuditAdapter
    override val viewModel: QualityCorrectAuditListViewModel by viewModel()

    companion object {
        // With a null status no key_state argument is stored, so initView reads null back.
        fun newInstance(taskStatus: String? = null) = QualityCorrectAuditFragment().apply {
            arguments = Bundle().apply {
                taskStatus?.let { putString("key_state", it) }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<QualityCorrectAuditListBean, *> {
        return QualityCorrectAuditAdapter().also { mAdapter = it }
    }

    private val sharedViewModel: CorrectViewModel by activityViewModels()

    override fun initData() {
        super.initData()
        // Reload the list whenever a refresh of the audit list is requested
        LiveEventBus.get("channel_quality_refresh_audit_list_data", Any::class.java)
            .observe(this, Observer {
                refresh()
            })
    }

    override fun initView() {
        super.initView()
        taskStatus = arguments?.getString("key_state")
        recyclerView?.setBackgroundColor(ContextCompat.getColor(requireContext(), QualityColors.listBackground))
    }

    override fun loadData() {
        // Nothing loads until the activity has put a parameter object into taskParam.
        val sharedParam = sharedViewModel.taskParam.value
        sharedParam?.run {
            // The status is written into the shared object itself rather than into a copy.
            this.taskStatus = this@QualityCorrectAuditFragment.taskStatus
            viewModel.loadTaskList(this, pageIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which is the same list the tapped row
        // was bound from.
        val item = this.mAdapter.data[position]
        QualityCorrectAuditDetailActivity.launch(
            requireActivity(),
            item.taskItemId.orEmpty()
        )
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            this.refresh()
        }
    }

    fun refresh() {
        // Resets to the first page and clears the flag before loading, so the next resume does not
        // reload again.
        pageIndex = 1
        needRefresh = false
        this.loadData()
    }
}
