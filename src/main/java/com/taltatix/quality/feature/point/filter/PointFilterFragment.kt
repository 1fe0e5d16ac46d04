/*
 * Builds a filter sheet for quality points that writes the user's point groups, audit status and
 * service lines into the queryParam of an activity-scoped QualityPointManageViewModel. Point
 * groups load lazily: a click with no cached list sets a flag and requests them, and the LiveData
 * observer opens the picker only while that flag is set. Service-line tags come from the common
 * dictionary and are rebuilt on reset. Confirm needs a project id, then copies the project and
 * community scope into the same query before calling the optional listener.
 */
package com.taltatix.quality.feature.point.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.TagFlowBaseBinding
import com.taltatix.quality.entity.response.QualityTaskPointGroupBean
import com.taltatix.quality.feature.point.QualityPointManageViewModel
import com.taltatix.quality.feature.tag.StringTagAdapter
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.AppDictionary

/**
 * confirmListener is called only after confirm passes the project check, with the clicked view
 * passed through.
 */
class PointFilterFragment(private val confirmListener: View.OnClickListener? = null) :
    ProjectCommunityFilterDialogFragment(true) {

    lateinit var binding: TagFlowBaseBinding
    lateinit var inflater: LayoutInflater

    /**
     * Scoped to the activity, so filter edits go into the same queryParam that other users of this
     * view model in the activity read.
     */
    private val pointViewModel by viewModels<QualityPointManageViewModel>(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        })

    /**
     * Tells a fetch the user started apart from other pointGroups emissions; without it the picker
     * would open on any emission, including the value LiveData replays when observed.
     */
    private var pointGroupsRequested = false

    /**
     * The same bean instances are reused on every opening, so their checkState carries the last
     * choice until reset clears it.
     */
    private val auditStatusList = mutableListOf(
        NameAndValueBean("待审批", "1"),
        NameAndValueBean("审批通过", "2"),
        NameAndValueBean("审批驳回", "3")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_point_filter, container, false)
        mRootView = binding.root
        return mRootView
    }

    override fun initData() {
        super.initData()

        commonViewModel.getDictionary()
        commonViewModel.dictionary.observe(this, ::onDictionaryChanged)
        pointViewModel.pointGroups.observe(this, ::onPointGroupsChanged)
    }

    override fun initView() {
        super.initView()
        inflater = LayoutInflater.from(requireActivity())
        binding.resetTv.setSafeClickListener(::onResetClickListener)
        binding.confirmTv.setSafeClickListener(::onConfirmClickListener)
        binding.mClPointGroup.setSafeClickListener(::onPointGroupClickListener)
        binding.mClAuditStatus.setSafeClickListener(::onAuditStatusClickListener)
    }

    private fun onAuditStatusClickListener(view: View) {
        showAuditStatusDialog()
    }

    private fun onPointGroupClickListener(view: View) {
        onPointGroupClick()
    }

    private fun onResetClickListener(view: View) {
        reset()
    }

    private fun onConfirmClickListener(view: View) {
        confirm(view)
    }

    private fun onPointGroupsChanged(pointGroups: List<QualityTaskPointGroupBean?>?) {
        // The flag is cleared before showing, so a later emission does not reopen the picker.
        if (!pointGroupsRequested) return
        pointGroupsRequested = false
        showPointGroupDialog()
    }

    private fun onDictionaryChanged(dictionary: AppDictionary?) {
        if (commonViewModel.dictionary.value?.SERVICE_QUALITY_LINE?.items == null) return
        loadLineOptions()
    }

    private fun onPointGroupClick() {
        // Null means not loaded yet; an empty list counts as loaded, and showPointGroupDialog then
        // returns without showing anything.
        if (pointViewModel.pointGroups.value == null) {
            pointGroupsRequested = true
            pointViewModel.getPointGroupList()
        } else {
            showPointGroupDialog()
        }
    }

    private fun showPointGroupDialog() {
        val pointGroups = pointViewModel.pointGroups.value ?: return
        if (pointGroups.isEmpty()) return
        // Null groups become beans with empty name and value; a bean starts checked when its id is
        // already in pointGroupIds, so ids ["7"] pre-check the group whose id is "7".
        val beanList = pointGroups.map {
            NameAndValueBean(
                it?.pointGroupName ?: "",
                it?.pointGroupId ?: ""
            ).apply {
                checkState =
                    pointViewModel.queryParam.value?.pointGroupIds?.contains(this.value) == true
            }
        }.toMutableList()
        val selectDialog = SelectDialog2(
            beanList,
            false,
            hint = "输入点位组名称",
            listener = object : SelectDialog2.OnDismissListener {
                // Replaces pointGroupIds with every checked value and shows their names
                // comma-joined, such as "A,B"; no selection stores an empty list and clears the
                // label.
                override fun onDismiss() {
                    val selectBeanList = beanList.filter { it.checkState }
                    pointViewModel.queryParam.value?.pointGroupIds = selectBeanList.map { it.value }
                    binding.hintText.text = selectBeanList.map { it.name }.joinToString(",")
                }
            },
            title = "")
        selectDialog.show(childFragmentManager)
    }

    private fun showAuditStatusDialog() {
        val selectDialog = SelectDialog2(
            auditStatusList,
            true,
            hint = "",
            listener = object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    // Only the first checked entry is used; with none checked, both the query and
                    // the label keep their old values.
                    val selectBean = auditStatusList.firstOrNull { it.checkState } ?: return
                    pointViewModel.queryParam.value?.auditStatus = selectBean.value
                    binding.valueText.text = selectBean.name
                }
            },
            title = "审批状态")
        selectDialog.show(childFragmentManager)
    }

    private fun loadLineOptions() {
        val lineItems = commonViewModel.dictionary.value?.SERVICE_QUALITY_LINE?.items ?: return
        val lineList = lineItems.map { it.toNameAndValueBean() }.toList()
        // Tags follow dictionary order, so a tag position is also an index into lineItems.
        binding.tagFlowLayout.adapter = StringTagAdapter(lineList.map { it.name ?: "" }.toMutableList(), inflater)
        // Maps selected positions back to values, so positions {0,2} store the values of items 0
        // and 2; a null set clears lineValues, while an empty set stores an empty list.
        binding.tagFlowLayout.setOnSelectListener { selectPosSet ->
            if (selectPosSet == null) {
                pointViewModel.queryParam.value?.lineValues = null
            } else {
                pointViewModel.queryParam.value?.lineValues = mutableListOf<String>().apply {
                    lineItems.forEachIndexed { index, item ->
                        if (selectPosSet.contains(index)) {
                            this += item.value
                        }
                    }
                }
            }
        }
    }

    override fun reset() {
        super.reset()
        // Rebuilds the service-line tags with a new adapter before the stored query values are
        // cleared below.
        loadLineOptions()
        binding.hintText.text = ""
        binding.valueText.text = ""
        pointViewModel.queryParam.value?.reset()
        auditStatusList.forEach {
            it.checkState = false
        }
    }

    override fun confirm(view: View) {
        val requestBody = sharedViewModel.getProjectScopeTreeRequestBody.value
        // A null or empty projectId shows a toast and stops, leaving the query and listener
        // untouched.
        if (TextUtils.isEmpty(requestBody?.projectId)) {
            showToastMessage("请选择项目")
            return
        }
        saveSelectProjectData()
        updateProjectScope()
        if (confirmListener != null) {
            confirmListener.onClick(view)
        }
    }

    fun updateProjectScope() {
        // Either list may be null and is assigned as is; the method is public, so it can sync
        // scope without a full confirm.
        pointViewModel.queryParam.value?.projectIds =
            sharedViewModel.getProjectScopeTreeRequestBody.value?.projectList
        pointViewModel.queryParam.value?.communityIds =
            sharedViewModel.getProjectScopeTreeRequestBody.value?.communityList
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit and set only in onCreateView, so the check avoids an access
        // exception when no view was ever created.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }
}
