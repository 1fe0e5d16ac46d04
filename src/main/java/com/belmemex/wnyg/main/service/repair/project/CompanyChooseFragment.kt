/*
 * Lets the user pick a company from the shared company code list and publishes the choice to the
 * activity-scoped CommServiceViewModel. Tapping the project row opens a selection dialog at once.
 * If the list has not been fetched, the tap requests it, and the list observer opens the dialog
 * when it arrives. Closing the dialog with a checked entry updates the subtitle, writes the
 * entry's code into message and its staffId into status, then calls the optional confirm listener,
 * the same call the confirm button makes.
 */
package com.belmemex.wnyg.main.service.repair.project

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.BindingFragment
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.pelmeza.basecore.entity.NameAndValueBean
import com.belmemex.wnyg.databinding.CompanyChooseBinding
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.viewmodel.CommServiceViewModel

class CompanyChooseFragment(
    private val onConfirmClickListener: View.OnClickListener? = null
) : BindingFragment<CompanyChooseBinding>(), View.OnClickListener {

    // 列表更新时是否弹出项目选择框
    private var showDialogOnLoad = false

    /**
     * Both view models are scoped to the hosting activity, so their values outlive this fragment
     * and are shared with anything else using the same activity scope.
     */
    private val commonViewModel: CommonViewModel by activityViewModels()

    private val projectViewModel: CommServiceViewModel by activityViewModels()

    override val viewModel: CommonViewModel get() = commonViewModel

    override fun getLayoutRes(): Int = R.layout.label_info

    override fun initData() {
        super.initData()
        // Fires on every list update. A null or empty list changes nothing, so a pending dialog
        // request stays armed until a non-empty list arrives.
        commonViewModel.companyCodeList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                if (showDialogOnLoad) {
                    showChooseProjectDialog()
                    // Cleared after opening, so later list updates only set the subtitle instead
                    // of reopening the dialog.
                    showDialogOnLoad = false
                } else {
                    // 默认显示第一个
                    mDataBind.subtitleText.text = list[0].companyName
                }
            }

        }

    }

    override fun initView() {
        mDataBind.resetTv.visibility = View.GONE
        mDataBind.mClProject.setSafeClickListener(this)
        mDataBind.confirmTv.setSafeClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirmTv -> {
                onConfirmClick()

            }
            R.id.mClProject -> {
                // If the list is not loaded yet, this tap fetches it, and the flag opens the dialog
                // when the list arrives.
                if (commonViewModel.companyCodeList.value != null) {
                    showChooseProjectDialog()
                } else {
                    showDialogOnLoad = true
                    commonViewModel.getCompanyCodeListV2()
                }
            }
        }
    }

    private fun onConfirmClick() {
        // The listener always receives the confirm button as its view, whether the button was
        // tapped or the dialog was closed.
        onConfirmClickListener?.onClick(mDataBind.confirmTv)
    }

    private fun showChooseProjectDialog() {
        commonViewModel.companyCodeList.value?.let { list ->
            if (list.isEmpty()) return
            val items = list.map {
                NameAndValueBean(it.companyName?:"", it.companyCode?:"").apply {
                    args1 = it.staffId
                    // The entry whose code equals the one stored in projectViewModel.message
                    // starts checked; TextUtils.equals also treats two nulls as equal.
                    checkState = TextUtils.equals(it.companyCode,projectViewModel.message.value)
                }
            }
            // The dialog gets a new list holding the same item objects, so onDismiss reads the
            // selection from the checkState of the objects in items.
            SelectDialog2(items.toMutableList(), true, "请输入项目名称", object : SelectDialog2.OnDismissListener{
                override fun onDismiss() {
                    // Only the first checked entry is used. If none is checked, nothing is written
                    // and the confirm listener is not called.
                    val item = items.firstOrNull { it.checkState }
                    item?.let {
                        mDataBind.subtitleText.text = it.name
                        projectViewModel.message.value = it.value
                        projectViewModel.status.value = it.args1
                        onConfirmClick()
                    }
                }

            }).show(childFragmentManager)
        }
    }




    override fun initImmersionBar() {

    }

    override fun immersionBarEnabled(): Boolean  = false
}
