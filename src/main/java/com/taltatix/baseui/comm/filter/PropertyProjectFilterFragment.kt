/*
 * Drives a project filter bar. Tapping the root opens a project picker, tapping the title fires
 * the confirm callback, and tapping the time text clears the selection. The project list comes
 * from the activity-scoped CommonViewModel. If the list has not loaded yet, a click sets
 * isShowProjectDialog and requests it, and the observer in initData opens the picker once the list
 * arrives. The chosen ID is written to the activity-scoped PropertyFeeAskSearchViewModel, so other
 * fragments in the same activity share that selection.
 */
package com.taltatix.baseui.comm.filter

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.BindingFragment
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.LabelInfoBinding

/**
 * Each confirm hands titleText to onConfirmClickListener as the clicked view; when the listener is
 * null, picks and confirm clicks only update state.
 */
class PropertyProjectFilterFragment(
    private val onConfirmClickListener: View.OnClickListener? = null
) : BindingFragment<LabelInfoBinding>(), View.OnClickListener {

    //Activity范围内共享的CommonViewModel
    private val mCommonViewModel by activityViewModels<CommonViewModel>()

    override val viewModel: CommonViewModel
        get() = mCommonViewModel

    //自定义viewModel
    internal val mViewModel by activityViewModels<PropertyFeeAskSearchViewModel>()

    override fun getLayoutRes(): Int = LayoutIds.fragment_property_project_filter

    /**
     * Set only when a root click finds no loaded list; the next projectList emission resets it, so
     * the picker opens once per pending click.
     */
    var isShowProjectDialog = false
    override fun initData() {
        super.initData()
        // Emissions that arrive with no pending click are ignored, so a list refresh alone never
        // opens the dialog.
        mCommonViewModel.projectList.observe(this) {
            if (isShowProjectDialog) {
                isShowProjectDialog = false
                showChooseProjectDialog()
            }
        }
    }

    override fun initView() {
        mDataBind.apply {
            rootLayout.setSafeClickListener(this@PropertyProjectFilterFragment)
            timeText.setSafeClickListener(this@PropertyProjectFilterFragment)
            titleText.setSafeClickListener(this@PropertyProjectFilterFragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            mDataBind.rootLayout.id -> {
                // A null value means the list is not loaded. An empty but loaded list goes to
                // showChooseProjectDialog, which returns without showing anything.
                if (mCommonViewModel.projectList.value == null) {
                    isShowProjectDialog = true
                    mCommonViewModel.getProjectList()
                } else {
                    showChooseProjectDialog()
                }
            }

            mDataBind.titleText.id -> {
                onConfirmClick()
            }

            // Clears both the shown name and the stored ID without calling the confirm callback.
            mDataBind.timeText.id -> {
                mDataBind.subtitleText.text = ""
                mViewModel.selectProjectId.value = null
            }

        }
    }


    private fun showChooseProjectDialog() {
        val projectBeanList = mCommonViewModel.projectList.value
        if (null == projectBeanList || projectBeanList.isEmpty()) {
            return
        }
        // Pre-checks the current project if one is set; a null or empty ID yields an empty list.
        val selectedIdList = arrayListOf<String>().apply {
            if (!TextUtils.isEmpty(mViewModel.selectProjectId.value)) {
                add(mViewModel.selectProjectId.value ?: "")
            }
        }
        val nameAndValueList =
            ProjectResultBean.map2NameAndValueList(projectBeanList, selectedIdList).toMutableList()
        val dialog = SelectDialog2(nameAndValueList, true, "请输入项目名称", object : SelectDialog2.OnDismissListener {
            override fun onDismiss() {
                // Only the first checked item is used. Dismissing with nothing checked keeps the
                // previous selection and skips confirm.
                val selectedItem = nameAndValueList.firstOrNull { it.checkState }
                if (selectedItem != null) {
                    mDataBind.subtitleText.setText(selectedItem.name)
                    mViewModel.selectProjectId.value = selectedItem.value
                    onConfirmClick()
                }
            }
        })
        dialog.show(childFragmentManager)
    }

    /**
     * 点击确定的回调
     */
    internal fun onConfirmClick() {
        onConfirmClickListener?.onClick(mDataBind.titleText)
    }


    fun setChooseProjectName(projectName: String) {
        try {
            mDataBind.subtitleText.text = projectName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 根据已选的项目ID在项目列表中查找，并显示该项目名称
     */
    fun showChooseProject() {
        // Does nothing when the list is unloaded or empty, or when no ID is selected. On a match
        // it shows showName() and sets the same ID again, which notifies selectProjectId observers
        // once more.
        mCommonViewModel.projectList.value?.let { list ->
            if (list.isNotEmpty()) {
                if (!TextUtils.isEmpty(mViewModel.selectProjectId.value)) {
                    for (bean in list) {
                        if (TextUtils.equals(bean.projectId, mViewModel.selectProjectId.value)) {
                            mDataBind.subtitleText.text = bean.showName()
                            mViewModel.selectProjectId.value =
                                bean.projectId
                            break
                        }
                    }
                }
            }
        }
    }


    /**
     * Immersion bar handling is turned off here, so initImmersionBar stays empty.
     */
    override fun immersionBarEnabled() = false

    override fun initImmersionBar() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
