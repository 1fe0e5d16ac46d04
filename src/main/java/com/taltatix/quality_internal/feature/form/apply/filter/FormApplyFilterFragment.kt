/*
 * A filter dialog for the form-apply list lets the user pick a line and a form category, and on
 * confirm writes the chosen project and community into the shared audit list parameter. Both
 * pickers read their options from activity-scoped view models. When the options are not loaded
 * yet, a tap sets a pending flag and requests a load, and the observers registered in subscribe
 * open the picker once the data arrives. The line must be chosen before the category. Changing the
 * line clears the chosen category and the cached category list, so the next category tap loads the
 * list again for the new line.
 */
package com.taltatix.quality_internal.feature.form.apply.filter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.entity.request.QualityInternalFormCategoryListParam
import com.taltatix.quality_internal.feature.form.QualityInternalFormListViewModel
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage

/**
 * The optional listener is handed to the base dialog and is also called at the end of confirm,
 * after the id lists have been written.
 */
class FormApplyFilterFragment(
    private val onConfirmClickListener: View.OnClickListener? = null
) : ProjectCommunityFilterDialogFragment(true, 0, onConfirmClickListener) {

    /**
     * Because these come from activityViewModels, the audit parameter and category list are shared
     * with the host activity and keep their values after this dialog closes.
     */
    private val formApplyViewModel: QualityInternalFormApplyViewModel by activityViewModels()
    private val categoryViewModel: QualityInternalFormListViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return QualityInternalLayoutRes.formApplyFilterDialog
    }

    private lateinit var mTvFormType: TextView
    private lateinit var mTvLine: TextView

    // Set when a category load is requested from a tap, so only that result opens the picker.
    private var pendingCategoryPicker = false

    // Set when a dictionary load is requested from a tap, so only that result opens the line picker.
    private var pendingLinePicker = false

    /**
     * Both labels use the fragment itself as their click listener, so their taps end up in onClick
     * below.
     */
    override fun initView() {
        super.initView()
        needInitCommunity = false
        mRootView?.run {
            mTvFormType = findViewById(ViewResIds.mTvFormType)
            mTvLine = findViewById(ViewResIds.mTvLine)
            mTvLine.setSafeClickListener(this@FormApplyFilterFragment)
            mTvFormType.setSafeClickListener(this@FormApplyFilterFragment)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The category request is scoped by lineValue, so a tap without a line only shows a
            // toast. With a cached list the picker opens at once; otherwise the result comes back
            // through the categoryList observer.
            ViewResIds.mTvFormType -> {
                val lineValue = formApplyViewModel.auditListParam.value?.lineValue
                if (lineValue.isNullOrEmpty()) {
                    showToastMessage("请先选择所属条线")
                    return
                }
                // A cached but empty list still counts as loaded, so no reload is made and
                // showCategoryPicker returns without showing a dialog.
                val categoryList = categoryViewModel.categoryList.value
                if (categoryList != null) {
                    showCategoryPicker()
                } else {
                    val categoryListParam = QualityInternalFormCategoryListParam()
                    categoryListParam.lineValue = lineValue
                    pendingCategoryPicker = true
                    categoryViewModel.loadFormCategoryList(categoryListParam)
                }
            }
            ViewResIds.mTvLine -> {
                val dictionary = commonViewModel.dictionary.value
                if (dictionary == null) {
                    // Dictionary not loaded yet: request it, the observer opens the picker
                    pendingLinePicker = true
                    commonViewModel.getDictionary()
                } else {
                    showLinePicker()
                }
            }
            else -> {
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        super.reset()
        // The audit parameter is cleared through its own reset call, and both labels are blanked
        // to match. The cached category list is left as it is.
        formApplyViewModel.auditListParam.value?.reset()
        mTvLine.text = ""
        mTvFormType.text = ""
    }

    override fun subscribe() {
        super.subscribe()
        // LiveData also delivers any value it already holds when observing starts, so the pending
        // flag stops that first delivery from opening the line picker unasked.
        commonViewModel.dictionary.observe(this, Observer {
            if (!pendingLinePicker) return@Observer
            pendingLinePicker = false
            showLinePicker()
        })
        // Also fires when the list is set to null after a line change or when a cached list is
        // delivered on subscribe. Only a non-null result of a load requested by a tap opens the picker.
        categoryViewModel.categoryList.observe(this, Observer {
            if (it == null || !pendingCategoryPicker) return@Observer
            // The flag is cleared before the picker is shown, so a later load of the list does not
            // reopen the picker by itself.
            pendingCategoryPicker = false
            showCategoryPicker()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Confirm stops when no project is selected. saveSelectProjectData runs before the request
     * body is read a second time, so cData sees whatever that call stored rather than the earlier
     * communityData.
     */
    override fun confirm(view: View) {
        val communityData = sharedViewModel.getProjectScopeTreeRequestBody.value
        if (TextUtils.isEmpty(communityData?.projectId)) {
            showToastMessage("请选择项目")
            return
        }

        saveSelectProjectData()

        val cData = sharedViewModel.getProjectScopeTreeRequestBody.value

        // Each list holds at most one id, and a blank id leaves its list null. For example,
        // projectId "p1" with an empty communityId gives projectIds [p1] and communityIds null.
        var projectIds: MutableList<String>? = null
        var communityIds: MutableList<String>? = null
        cData?.run {
            if (!TextUtils.isEmpty(projectId)) {
                projectIds = arrayListOf(projectId ?: "")
            }
            if (!TextUtils.isEmpty(communityId)) {
                communityIds = arrayListOf(communityId ?: "")
            }
        }
        // Both fields are overwritten on every confirm, so an id picked earlier is dropped when
        // the new selection lacks it.
        formApplyViewModel.auditListParam.value?.projectIds = projectIds
        formApplyViewModel.auditListParam.value?.communityIds = communityIds
        onConfirmClickListener?.onClick(view)
    }

    /**
     * The entry whose categoryId equals the current audit categoryId is pre-checked. A null
     * categoryId becomes an empty value in the picker list.
     */
    private fun showCategoryPicker() {
        val categoryList = categoryViewModel.categoryList.value
        if (categoryList.isNullOrEmpty()) {
            return
        }
        val list = categoryList.map {
            val nameAndValueBean = NameAndValueBean(it.categoryName, it.categoryId ?: "")
            nameAndValueBean.checkState = TextUtils.equals(formApplyViewModel.auditListParam.value?.categoryId, it.categoryId)
            return@map nameAndValueBean
        }.toMutableList()
        val selectDialog2 =
            SelectDialog2(list, true, "", object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    //判断是有选中项
                    val selectedData = list.firstOrNull {
                        it.checkState
                    }
                    // On dismiss the first checked entry decides the label and categoryId. If
                    // nothing is checked, both are cleared, so an earlier choice is removed.
                    if (selectedData == null) {
                        mTvFormType.text = ""
                        formApplyViewModel.auditListParam.value?.categoryId = null
                    } else {
                        mTvFormType.text = selectedData.name
                        formApplyViewModel.auditListParam.value?.categoryId = selectedData.value
                    }
                }

            }, "选择类别")
        selectDialog2.show(childFragmentManager)
    }

    private fun showLinePicker() {
        // If the dictionary or its line items are missing, the let block is skipped and no dialog
        // appears.
        val serviceQualityLine = commonViewModel.dictionary.value?.SERVICE_QUALITY_LINE

        serviceQualityLine?.items?.let { list ->
            val list = list.map {
                val nameAndValueBean = it.toNameAndValueBean()
                nameAndValueBean.checkState = TextUtils.equals(nameAndValueBean.value, formApplyViewModel.auditListParam.value?.lineValue)
                return@map nameAndValueBean
            }.toMutableList()
            val selectDialog2 =
                    SelectDialog2(list, true, "输入条线", object : SelectDialog2.OnDismissListener {
                        override fun onDismiss() {
                            //判断是有选中项
                            val selectedData = list.firstOrNull {
                                it.checkState
                            }

                            // temp keeps the line from before the dialog, so the comparison below
                            // can tell whether the selection actually changed.
                            val temp = formApplyViewModel.auditListParam.value?.lineValue
                            if (selectedData == null) {
                                mTvLine.text = ""
                                formApplyViewModel.auditListParam.value?.lineValue = null
                                // Deselecting the line also drops the cached categories. The
                                // categoryList observer ignores this null, and the next category
                                // tap is stopped by the empty-line check anyway.
                                categoryViewModel.categoryList.value = null
                            } else {
                                mTvLine.text = selectedData.name
                                formApplyViewModel.auditListParam.value?.lineValue = selectedData.value
                            }

                            // A changed line invalidates the chosen category
                            if (!TextUtils.equals(temp, formApplyViewModel.auditListParam.value?.lineValue)) {
                                mTvFormType.text = ""
                                formApplyViewModel.auditListParam.value?.categoryId = null
                                categoryViewModel.categoryList.value = null
                            }
                        }

                    }, "")
            // The dialog is attached to childFragmentManager, so it belongs to this dialog
            // fragment rather than to the activity.
            selectDialog2.show(childFragmentManager)
        }
    }
}
