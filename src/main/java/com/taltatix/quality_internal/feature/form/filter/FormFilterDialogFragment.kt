/*
 * Filter dialog for a quality form list that writes the user's choice of project, communities,
 * line and categories into formParam on the activity-scoped form view model. A line must be chosen
 * before categories: the category picker refuses until formParam has a lineValue. Changing the
 * line clears the chosen categories and the cached category list, so they are fetched again for
 * the new line. Both pickers load their data lazily: a click that finds no data sets a request
 * flag and starts the load, and the observer in subscribe opens the picker when the data arrives.
 * Picker results come back through dismiss listeners that read the checkState flags on the item
 * list handed to the dialog.
 */
package com.taltatix.quality_internal.feature.form.filter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterDialogFragment
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.entity.request.QualityInternalFormCategoryListParam
import com.taltatix.quality_internal.feature.form.QualityInternalFormListViewModel
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.util.StringFormatter

/**
 * The listener goes to the base class and is also kept in confirmListener, which confirm calls
 * only after the project check passes and formParam is filled.
 */
class FormFilterDialogFragment constructor(onConfirmClickListener: View.OnClickListener? = null) :
    ProjectCommunityFilterDialogFragment(true, 0, onConfirmClickListener) {

    /**
     * Scoped to the activity, so formParam and categoryList outlive this dialog and are shared
     * with anything else using that activity's view model.
     */
    private val formViewModel: QualityInternalFormListViewModel by activityViewModels()

    /**
     * Both views are bound in initView only when mRootView is non-null; reset and the two dismiss
     * listeners assume that binding has happened.
     */
    private lateinit var lineTextView: TextView
    private lateinit var formTypeTextView: TextView

    private val confirmListener = onConfirmClickListener

    /**
     * Set only when a category click has to start a load, so the observer opens the picker for
     * that load and not for a list delivered some other way.
     */
    private var categoryLoadRequested = false

    private var dictionaryLoadRequested = false

    override fun confirm(view: View) {
        val projectScopeTreeVo = sharedViewModel.getProjectScopeTreeRequestBody.value
        // A null scope body and a null or empty projectId both stop here with a toast and leave
        // formParam untouched.
        if (TextUtils.isEmpty(projectScopeTreeVo?.projectId)) {
            showToastMessage("请选择项目")
            return
        }
        saveSelectProjectData()
        sharedViewModel.getProjectScopeTreeRequestBody.value?.let {
            formViewModel.formParam.value?.let { param ->
                param.projectId = it.projectId
                param.localProjectName = it.projectName
            }
        }
        formViewModel.formParam.value?.let {
            // Rebuilt from the current community list as name and id pairs; a null community list
            // sets localCommunityList to null instead of keeping the old value.
            it.localCommunityList = commonViewModel.projectCommunityList.value?.let { communityList ->
                ArrayList<NameAndValueBean>().apply {
                    communityList.forEach { communityBean ->
                        add(NameAndValueBean(communityBean.communityName, communityBean.communityId))
                    }
                }
            }
        }
        // Called last, so the listener sees formParam already holding the confirmed project and
        // communities.
        confirmListener?.onClick(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_form_filter
    }

    override fun initView() {
        super.initView()
        mRootView?.let {
            lineTextView = it.findViewById(R.id.mTvLine)
            formTypeTextView = it.findViewById(R.id.mTvFormType)
            lineTextView.setSafeClickListener(this)
            formTypeTextView.setSafeClickListener(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.mTvLine -> {
                if (commonViewModel.dictionary.value == null) {
                    dictionaryLoadRequested = true
                    commonViewModel.getDictionary()
                } else {
                    showLineDialog()
                }
            }
            R.id.mTvFormType -> {
                // The let runs on a nullable lineValue, and isEmpty treats null and "" alike, so
                // both show the toast and return from onClick.
                formViewModel.formParam.value?.lineValue.let {
                    if (TextUtils.isEmpty(it)) {
                        showToastMessage("请先选择所属条线")
                        return
                    }
                    // A cached list always belongs to the current line, because
                    // LineDismissListener nulls it whenever the line changes.
                    if (formViewModel.categoryList.value != null) {
                        showCategoryDialog()
                    } else {
                        categoryLoadRequested = true
                        formViewModel.loadFormCategoryList(
                            QualityInternalFormCategoryListParam().apply {
                                lineValue = it
                            }
                        )
                    }
                }
            }
            else -> {}
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun reset() {
        super.reset()
        formViewModel.formParam.value?.reset()
        mTvProject.text = ""
        lineTextView.text = ""
        formTypeTextView.text = ""
    }

    override fun subscribe() {
        super.subscribe()

        // Opens the line picker when a dictionary requested by a click arrives, so a click that had
        // to load the dictionary first still ends in the dialog. A cached dictionary delivered on
        // subscribe opens nothing.
        commonViewModel.dictionary.observe(this) {
            if (!dictionaryLoadRequested) return@observe
            dictionaryLoadRequested = false
            showLineDialog()
        }

        formViewModel.categoryList.observe(this) { it ->
            if (it == null || !categoryLoadRequested) return@observe
            categoryLoadRequested = false
            showCategoryDialog()
        }

    }

    private fun showLineDialog() {
        // Any null along the dictionary path returns without a dialog. The current lineValue is
        // pre-checked: for example, lineValue "2" checks the item whose value is "2".
        val dictionaryList =
            commonViewModel.dictionary.value?.SERVICE_QUALITY_LINE?.items?.map { itemBean ->
                itemBean.toNameAndValueBean().apply {
                    checkState =
                        TextUtils.equals(this.value, formViewModel.formParam.value?.lineValue)
                }
            }?.toMutableList() ?: return

        SelectDialog2(
            items = dictionaryList,
            singleChoice = true,
            hint = "",
            listener = LineDismissListener(dictionaryList, this),
            title = "选择条线"
        ).show(childFragmentManager)
    }

    /**
     * Holds the list shown in the dialog and the fragment, and reaches the fragment's private view
     * model and text views directly.
     */
    private class LineDismissListener(
        private val items: List<NameAndValueBean>,
        private val fragment: FormFilterDialogFragment
    ) : SelectDialog2.OnDismissListener {

        override fun onDismiss() {
            // Reads the checkState flags on the same list that was given to SelectDialog2; with
            // singleChoice, the first checked item is taken.
            val selectItem = items.firstOrNull {
                it.checkState
            }
            val beforeLineValue = fragment.formViewModel.formParam.value?.lineValue
            if (selectItem == null) {
                fragment.lineTextView.text = ""
                fragment.formViewModel.formParam.value?.lineValue = null
            } else {
                fragment.lineTextView.text = selectItem.name
                fragment.formViewModel.formParam.value?.lineValue = selectItem.value
            }

            val afterLineValue = fragment.formViewModel.formParam.value?.lineValue

            //判断是否条线发生了变化，若变化需要清空分类
            if (!TextUtils.equals(beforeLineValue, afterLineValue)) {
                // For example, going from line A to B, or from A to nothing, clears the
                // categories, while picking A again keeps them. Nulling categoryList makes the
                // next category click load the list again for the new line.
                fragment.formTypeTextView.text = ""
                fragment.formViewModel.formParam.value?.categoryIds = null
                fragment.formViewModel.categoryList.value = null
            }
        }
    }

    private fun showCategoryDialog() {
        val categoryList =
            formViewModel.categoryList.value?.map {
                // A null categoryId gets an empty value, while pre-checking compares the original
                // id against categoryIds.
                NameAndValueBean(it.categoryName, it.categoryId ?: "").apply {
                    this.checkState =
                        formViewModel.formParam.value?.categoryIds?.contains(it.categoryId)
                            ?: false
                }
            }?.toMutableList()

        // A list that loaded but is empty opens nothing, and because the request flag is already
        // cleared, the click then shows nothing at all.
        if (categoryList.isNullOrEmpty()) return

        SelectDialog2(
            items = categoryList,
            singleChoice = false,
            hint = "",
            listener = CategoryDismissListener(categoryList, this),
            title = "选择类别"
        ).show(childFragmentManager)
    }

    private class CategoryDismissListener(
        private val items: List<NameAndValueBean>,
        private val fragment: FormFilterDialogFragment
    ) : SelectDialog2.OnDismissListener {

        override fun onDismiss() {
            // Every checked item counts. When nothing is checked, categoryIds is set to null, not
            // to an empty list.
            val selectItems = items.filter { it.checkState }

            if (selectItems.isEmpty()) {
                fragment.formTypeTextView.text = ""
                fragment.formViewModel.formParam.value?.categoryIds = null
            } else {
                // For example, checked names X and Y give the text "X、Y" and categoryIds holding
                // their two values in list order; a null name joins as an empty string.
                fragment.formTypeTextView.text = StringFormatter.joinList(selectItems.map { it.name ?: "" }, "、")
                fragment.formViewModel.formParam.value?.categoryIds = selectItems.map {
                    it.value
                }.toMutableList()
            }
        }

    }

}
