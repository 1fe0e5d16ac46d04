/*
 * Shows the forms of the activity-shared task detail as an expandable grouped list, narrowed by a
 * status tab and by the shared line and category filter. refreshList reads taskDetail, picks
 * points by status, copies each form into a new bean, narrows entries and points by the filter,
 * drops empty groups and expands the first. It runs whenever taskDetail is observed to change or
 * when refresh is called; setStatus only stores the value. Tapping a group's photoLayout toggles
 * its expansion, and the adapter's callback opens the detail screen for a form.
 */
package com.taltatix.quality_internal.feature.content.forms

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.entity.QualityInternalTaskEditPointLocalParam
import com.taltatix.quality_internal.entity.response.QualityInternalTaskFormBean
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentViewModel
import com.taltatix.quality_internal.feature.content.adapter.QualityInternalTaskGroupAdapter
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailActivity

class TaskFormFragment : ListFragment<QualityInternalTaskFormBean>(), OnItemChildClickListener {
    /**
     * Scoped to the activity, so every fragment instance of this class reads the same taskDetail
     * and filter.
     */
    private val contentViewModel by activityViewModels<QualityInternalTaskContentViewModel>()

    /**
     * Null until initView reads the argument; "1", "2" and "3" select the branches in refreshList.
     */
    private var status: String? = null
    override val viewModel: QualityInternalTaskContentViewModel
        get() = contentViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var mAdapter: QualityInternalTaskGroupAdapter

    companion object {
        /**
         * The status is stored under "key_state" and read back in initView.
         */
        fun newInstance(status: String): TaskFormFragment {
            val fragment = TaskFormFragment()
            val args = Bundle()
            args.putString("key_state", status)
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        // When taskDetail has no value or its forms are null or empty, nothing runs and the
        // adapter keeps whatever list it already shows.
        contentViewModel.taskDetail.value?.forms?.takeIf { it.isNotEmpty() }?.let { mForms ->
            // "1": all points, "2": unchecked points, "3": checked points
            val data: List<QualityInternalTaskFormBean> = when (status) {
                "1" -> {
                    // Each branch calls filter on the shared forms, with null, false or true,
                    // before reading their localFilterTaskPoints, so the selection relies on that
                    // call running first.
                    mForms.forEach { it.filter(null) }
                    mForms.filter {
                        it.localFilterTaskPoints
                            .isNullOrEmpty()
                            .not()
                    }.map {
                        // Copying into new beans means the filter reassignments below change only
                        // the copies, never the fields of the forms held by the view model.
                        QualityInternalTaskFormBean().apply {
                            lineName = it.lineName
                            lineValue = it.lineValue
                            formEntries = it.formEntries
                            localFilterTaskPoints = it.localFilterTaskPoints
                        }
                    }
                }
                "2" -> {
                    mForms.forEach { it.filter(false) }
                    mForms.filter {
                        it.localFilterTaskPoints
                            .isNullOrEmpty()
                            .not()
                    }.map {
                        QualityInternalTaskFormBean().apply {
                            lineName = it.lineName
                            lineValue = it.lineValue
                            formEntries = it.formEntries
                            localFilterTaskPoints = it.localFilterTaskPoints
                        }
                    }
                }
                "3" -> {
                    mForms.forEach { it.filter(true) }
                    mForms.filter {
                        it.localFilterTaskPoints
                            .isNullOrEmpty()
                            .not()
                    }.map {
                        QualityInternalTaskFormBean().apply {
                            lineName = it.lineName
                            lineValue = it.lineValue
                            formEntries = it.formEntries
                            localFilterTaskPoints = it.localFilterTaskPoints
                        }
                    }
                }
                else -> ArrayList()
            }

            // Each criterion applies only when non-empty. For example, lineValue "A" with an empty
            // categoryId keeps only entries and points whose lineValue is "A".
            contentViewModel.filter.value?.let { filter ->
                for (formBean in data) {
                    if (!TextUtils.isEmpty(filter.lineValue)) {
                        formBean.formEntries = formBean.formEntries?.filter {
                            TextUtils.equals(
                                it.lineValue,
                                filter.lineValue
                            )
                        }
                        formBean.localFilterTaskPoints = formBean.localFilterTaskPoints?.filter {
                            TextUtils.equals(
                                it.lineValue,
                                filter.lineValue
                            )
                        }?.toMutableList()
                    }
                    if (!TextUtils.isEmpty(filter.categoryId)) {
                        formBean.formEntries = formBean.formEntries?.filter {
                            TextUtils.equals(
                                it.categoryId,
                                filter.categoryId
                            )
                        }
                        formBean.localFilterTaskPoints = formBean.localFilterTaskPoints?.filter {
                            TextUtils.equals(
                                it.categoryId,
                                filter.categoryId
                            )
                        }?.toMutableList()
                    }
                }
            }

            // A group stays only if both lists are non-empty. A form with three entries but no
            // points left after filtering is dropped.
            val newData = data.filter { it.formEntries.isNullOrEmpty().not() && it.localFilterTaskPoints.isNullOrEmpty().not() }
            if (newData.isEmpty()) {
                // Clearing the data first lets the empty layout show instead of the old groups.
                mAdapter.setNewInstance(null)
                mAdapter.setEmptyView(getEmptyLayoutRes())
            } else {
                // The flag is set on a fresh copy, so after each refresh only the first group
                // starts expanded.
                newData[0].isOpen = true
                mAdapter.setList(newData)
            }
        }
    }

    fun refresh() {
        refreshList()
    }

    /**
     * Does not redraw by itself; call refresh afterwards to apply the new status.
     */
    fun setStatus(status: String) {
        this.status = status
    }

    override fun createAdapter(): BaseQuickAdapter<QualityInternalTaskFormBean, *> {
        // The callback receives the tapped form bean. Plan type, task status and project id come
        // from the current taskDetail and are null when it has no value.
        mAdapter = QualityInternalTaskGroupAdapter(requireActivity()) {
            requireActivity().let { activity ->
                val data = QualityInternalTaskEditPointLocalParam().also { data ->
                    data.planType = contentViewModel
                        .taskDetail
                        .value
                        ?.planType
                    data.taskStatus = contentViewModel
                        .taskDetail
                        .value
                        ?.taskStatus
                    data.projectId = contentViewModel
                        .taskDetail
                        .value
                        ?.projectId
                    data.formBean = it
                }
                QualityInternalTaskDetailActivity.launch(
                    activity,
                    data
                )
            }
        }
        mAdapter.setOnItemChildClickListener(this)
        return mAdapter
    }

    override fun initData() {
        super.initData()
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        contentViewModel.taskDetail.observe(this) {
            refreshList()
        }
    }

    override fun initView() {
        // Falls back to "1" (all points) when no argument was given.
        status = arguments?.getString("key_state") ?: "1"
        super.initView()
        // Pull-to-refresh and load-more are off because data arrives only through the shared view
        // model, and loadData does nothing.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(false)
    }

    override fun loadData() {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.photoLayout -> {
                val data = mAdapter.data[position]
                data.isOpen = !data.isOpen
                // Payload 1 asks the adapter for a partial rebind of this row instead of a full
                // one.
                mAdapter.notifyItemChanged(position, 1)
            }
        }
    }
}
