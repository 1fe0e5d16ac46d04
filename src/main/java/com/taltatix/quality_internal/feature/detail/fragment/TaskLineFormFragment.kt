/*
 * Shows a task's guide images in a four-column grid and its guide files in a vertical list, plus a
 * score description and two sections toggled by form status. refreshData fills all of these from
 * the shared taskDetail value. It relies on both lateinit adapters, so initView must run before
 * the first non-null taskDetail is observed.
 */
package com.taltatix.quality_internal.feature.detail.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import workorder.pic.WorkOrderPicAdapter
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.ListContainerBaseBinding
import com.taltatix.quality_internal.config.ScoreFormatter
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailViewModel
import com.taltatix.quality_internal.feature.detail.adapter.GuideFileAdapter
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils

class TaskLineFormFragment : BindingFragment<ListContainerBaseBinding>() {

    private lateinit var mKQPicAdapter: WorkOrderPicAdapter
    private lateinit var mFileAdapter: GuideFileAdapter

    /**
     * activityViewModels scopes the view model to the host activity, so this fragment reads the
     * same taskDetail the activity and its other fragments use.
     */
    private val mViewModel: QualityInternalTaskDetailViewModel by activityViewModels()

    override val viewModel: QualityInternalTaskDetailViewModel get() = mViewModel

    override fun getLayoutRes(): Int {
        return QualityInternalLayoutRes.fragmentTaskLineForm
    }

    override fun initData() {
        super.initData()
        // The fragment itself is the lifecycle owner. Null values are ignored, so clearing the
        // detail leaves the previously shown content in place.
        viewModel.taskDetail.observe(this) {
            if (it != null) {
                refreshData()
            }
        }
    }

    override fun initView() {
        with(mDataBind) {
            secondRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            // The adapter starts with an empty list, and refreshData replaces its contents
            // whenever taskDetail changes.
            mKQPicAdapter = WorkOrderPicAdapter(
                requireActivity(),
                mutableListOf(),
                9,
                1,
                showAddButton = false,
                itemWidth = 60,
                imageWidth = 50,
                takePicViewVisible = true,
                compactLayout = false,
                defaultText = "",
            )
            secondRecyclerView.adapter = mKQPicAdapter
            firstRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            mFileAdapter = GuideFileAdapter(requireActivity())
            firstRecyclerView.adapter = mFileAdapter
        }
    }

    private fun refreshData() {
        val mData = viewModel.taskDetail.value
        if (mData != null) {
            // Each guide image becomes a WorkOrderPicVideoData, with a null URL stored as an empty
            // string. isVideo still receives the original, possibly null URL. A null
            // guideImageList passes an empty list instead.
            mKQPicAdapter.setList(mData.guideImageList?.map {
                WorkOrderPicVideoData(it.fileUrl ?: "", CacheDirUtils.isVideo(it.fileUrl))
            } ?: mutableListOf())
            mFileAdapter.setList(mData.guideFileList)

            mDataBind.footerView.text = mData.getScoreDesc()
            // Header and content use the same isActiveStatus check on taskFormId, so they show or
            // hide together. The footer text is set in either case.
            mDataBind.headerView.isVisible = ScoreFormatter.isActiveStatus(viewModel.taskFormId)
            mDataBind.contentLayout.isVisible = ScoreFormatter.isActiveStatus(viewModel.taskFormId)
        }
    }
}
