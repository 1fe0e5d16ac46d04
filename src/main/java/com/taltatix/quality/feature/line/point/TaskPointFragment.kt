/*
 * Shows a quality task's points grouped by address and opens a detail screen when a point is
 * tapped. The list is driven by observation, not paging: the activity-scoped task data is
 * observed, and each change rebuilds the groups. The groups are narrowed first by the "key_state"
 * argument and then by the shared item ids. refresh() runs the same rebuild from outside. A second
 * view model's list data opens an audit dialog when it arrives, and each group's open state is
 * carried across rebuilds by matching addresses.
 */
package com.taltatix.quality.feature.line.point

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import app.ui.helper.showToastMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.quality.entity.QualityTaskEditPointLocalParam
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.taltatix.quality.feature.correct.audit.QualityCorrectAuditListViewModel
import com.taltatix.quality.feature.detail.QualityTaskDetailActivity
import com.taltatix.quality.feature.line.QualityTaskContentViewModel
import com.taltatix.quality.feature.line.audit.CorrectAuditDialog
import com.taltatix.quality.feature.line.adapter.AddressGroupAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TaskPointFragment : ListFragment<QualityTaskItemAddressGroupBean>(), OnItemChildClickListener {
    /**
     * Scoped to the host activity, so sibling fragments read the same taskData and itemIds as this
     * one.
     */
    private val lineViewModel by activityViewModels<QualityTaskContentViewModel>()

    /**
     * Created on first access, which happens in initData on the main thread.
     */
    private val correctViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<QualityCorrectAuditListViewModel>()
    }

    /**
     * Stays null until initData reads the argument. Any value other than "1", "2" or "3" produces
     * an empty list.
     */
    private var state: String? = null

    /**
     * Assigned in createAdapter. refreshTaskItems and onItemClick read it, so both require
     * createAdapter to have run first.
     */
    private lateinit var adapter: AddressGroupAdapter

    override val viewModel: QualityTaskContentViewModel
        get() = lineViewModel

    override fun createAdapter(): AddressGroupAdapter {
        adapter = AddressGroupAdapter(object : AddressGroupAdapter.PointClickListener {
            override fun onPointClick(
                addressGroupBean: QualityTaskItemAddressGroupBean,
                pointItem: QualityTaskPointBeanV2
            ) {
                lineViewModel.taskData.value?.let { taskData ->
                    try {
                        val param = QualityTaskEditPointLocalParam()
                        param.taskId = taskData.taskId
                        param.projectId = taskData.projectId
                        param.address = addressGroupBean.address
                        param.taskPointId = pointItem.taskPointId
                        param.taskStatus = taskData.taskStatus
                        param.pointGroupId = pointItem.pointGroupId
                        param.optionYes = taskData.optionYes
                        param.optionNo = taskData.optionNo
                        param.isFj = lineViewModel.taskData.value?.isFj
                        param.targetPointBean = pointItem
                        // userCache is cleared when the task is not in progress or the point
                        // already has an inspection. Otherwise it keeps the param's default.
                        if (!taskData.isTaskIng || pointItem.hasInspection()) {
                            param.userCache = false
                        }
                        QualityTaskDetailActivity.start(requireActivity(), param)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, false)
        adapter.setOnItemChildClickListener(this)
        return adapter
    }

    override fun initData() {
        state = arguments?.getString("key_state")
        // Every emission rebuilds the whole list. A null value returns early, leaving the current
        // list unchanged.
        lineViewModel.taskData.observe(this) {
            refreshTaskItems()
        }
        correctViewModel.mListData.observe(this) {
            showPointListDialog()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshTaskItems() {
        val taskData: QualityTaskListBean = lineViewModel.taskData.value ?: return
        if (taskData.taskItemList.isNullOrEmpty()) return
        // The state picks the argument passed to each source group's filter: null for "1", false
        // for "2" and true for "3". "1" keeps every group. "2" and "3" drop groups whose
        // localFilterTaskPoints end up empty. Each result is a fresh bean holding the source's
        // lists, so isOpen is tracked per copy.
        var data: ArrayList<QualityTaskItemAddressGroupBean>? = when (state) {
            "1" -> {
                taskData.taskItemList?.forEach {
                    it.filter(null)
                }
                taskData.taskItemList?.map { bean ->
                    QualityTaskItemAddressGroupBean().apply {
                        address = bean.address
                        taskPoints = bean.taskPoints
                        localFilterTaskPoints = bean.localFilterTaskPoints
                    }
                }?.let { ArrayList(it) }
            }
            "2" -> {
                taskData.taskItemList?.forEach {
                    it.filter(false)
                }
                taskData.taskItemList?.filter {
                    it.localFilterTaskPoints?.isNotEmpty() ?: false
                }?.map { bean ->
                    QualityTaskItemAddressGroupBean().apply {
                        address = bean.address
                        taskPoints = bean.taskPoints
                        localFilterTaskPoints = bean.localFilterTaskPoints
                    }
                }?.let { ArrayList(it) }
            }
            "3" -> {
                taskData.taskItemList?.forEach {
                    it.filter(true)
                }
                taskData.taskItemList?.filter {
                    it.localFilterTaskPoints?.isNotEmpty() ?: false
                }?.map { bean ->
                    QualityTaskItemAddressGroupBean().apply {
                        address = bean.address
                        taskPoints = bean.taskPoints
                        localFilterTaskPoints = bean.localFilterTaskPoints
                    }
                }?.let { ArrayList(it) }
            }
            else -> {
                ArrayList()
            }
        }
        // With no selected ids, nothing is narrowed. For example, with itemIds [5], a group
        // holding points with pointGroupId 5 and 7 keeps only the point with 5.
        val itemIds = lineViewModel.itemIds.value
        if (!itemIds.isNullOrEmpty()) {
            data?.forEach {
                // filter returns new lists assigned to the copies, so the source groups in
                // taskData keep their full point lists.
                it.taskPoints = (it.taskPoints?.filter { bean ->
                    itemIds.contains(bean.pointGroupId)
                })
                it.localFilterTaskPoints =
                    (it.localFilterTaskPoints?.filter { bean ->
                        itemIds.contains(bean.pointGroupId)
                    })
            }
            // A group is removed if either list is null or empty after narrowing.
            data = data?.filter { bean ->
                !bean.taskPoints.isNullOrEmpty() && !bean.localFilterTaskPoints.isNullOrEmpty()
            }?.let { ArrayList(it) }
        }
        if (!data.isNullOrEmpty()) {
            // On the first load, the first group opens. Later loads carry each group's isOpen
            // over by address.
            if (adapter.data.isEmpty()) {
                data!![0].isOpen = true
                adapter.setList(data)
            } else {
                // Groups with no matching old address keep their default isOpen. If several old
                // groups share an address, the last match wins.
                for (newBean in data!!) {
                    for (oldBean in adapter.data) {
                        if (TextUtils.equals(oldBean.address, newBean.address)) {
                            newBean.isOpen = oldBean.isOpen
                        }
                    }
                }
                adapter.setList(data)
            }
        } else {
            // Clears the adapter data before the empty layout is shown.
            adapter.setNewInstance(null)
            adapter.setEmptyView(getEmptyLayoutRes())
        }
    }

    override fun initView() {
        super.initView()
        // All data comes from the view model, so pull-to-refresh and load-more are both disabled.
        // loadData is empty for the same reason.
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(false)
    }

    override fun loadData() {
    }

    /**
     * Lets the host rebuild the list without a new taskData emission, for example after itemIds
     * changes.
     */
    fun refresh() {
        refreshTaskItems()
    }

    private fun showPointListDialog() {
        // A null value is ignored. An empty list shows a toast instead of the dialog.
        correctViewModel.mListData.value?.let {
            if (it.isNotEmpty()) {
                val dialog = CorrectAuditDialog(auditList = it.toMutableList())
                dialog.show(childFragmentManager)
            } else {
                showToastMessage("未获取到数据")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the field rather than the callback parameter. The position indexes the
        // current grouped list.
        val addressGroupBean: QualityTaskItemAddressGroupBean = this.adapter.data[position]
        addressGroupBean.isOpen = !addressGroupBean.isOpen
        // The payload 1 asks for a partial rebind of just this row, so only its open state is
        // redrawn.
        this.adapter.notifyItemChanged(position, 1)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    companion object {
        /**
         * The status becomes state when initData reads "key_state".
         */
        fun newInstance(status: String): TaskPointFragment {
            val fragment = TaskPointFragment()
            val bundle = Bundle()
            bundle.putString("key_state", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
