/*
 * Lets the user narrow task content by check line and form type in a fullscreen dialog. Options
 * come from the activity-shared view model's taskDetail, and choices are written into its filter
 * object. Tapping a row marks the option that matches the current filter value and opens
 * SelectDialog2. When that dialog is dismissed, a listener copies the first checked option's name
 * into the row label and its value into the filter, or clears both if nothing is checked. Reset
 * clears labels and filter, while confirm only runs the constructor callback, so applying the
 * filter is up to the caller.
 */
package com.taltatix.quality_internal.feature.content.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.helper.setSafeClickListener
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentViewModel
import com.pelmeza.basecore.entity.NameAndValueBean

class TaskContentFilterFragment(private val onConfirmClickAction: () -> Unit = {}) : DialogFragment(),
    View.OnClickListener {

    // Kept across onCreateView calls so the same inflated layout is returned again, and initView
    // rebinds clicks on it each time.
    private var rootView: View? = null

    private var lineText: TextView? = null
    private var categoryText: TextView? = null

    // Scoped to the hosting activity, so the filter edited here is the same instance the
    // activity's screens read.
    private val viewModel by activityViewModels<QualityInternalTaskContentViewModel>()

    private fun showLineDialog(allLineList: List<NameAndValueBean>) {
        val list = allLineList.toMutableList()
        // toMutableList builds a new list holding the same bean objects, so a checkState on a bean
        // is shared between the dialog's list and the listener's list.
        val dialog = SelectDialog2(list, true, "", LineSelectListener(allLineList, this), "核查条线")
        dialog.show(childFragmentManager)
    }

    private fun showCategoryDialog(allCategoryTypeList: List<NameAndValueBean>) {
        val list = allCategoryTypeList.toMutableList()
        val dialog = SelectDialog2(list, true, "", CategorySelectListener(allCategoryTypeList, this), "表单类型")
        dialog.show(childFragmentManager)
    }

    private fun initView() {
        rootView?.let {
            it.findViewById<View>(R.id.mClLine).setSafeClickListener(this)
            it.findViewById<View>(R.id.mClType).setSafeClickListener(this)
            it.findViewById<View>(R.id.resetTv).setSafeClickListener(this)
            it.findViewById<View>(R.id.confirmTv).setSafeClickListener(this)
            lineText = it.findViewById(R.id.mTvLine)
            categoryText = it.findViewById(R.id.mTvType)
        }
    }

    private fun reset() {
        lineText?.text = ""
        categoryText?.text = ""
        // The filter object is reset in place rather than replaced, and nothing happens to it when
        // filter.value is null.
        viewModel.filter.value?.reset()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClLine -> {
                // A null detail or a null list skips the dialog, just as an empty list does below.
                viewModel.taskDetail.value?.getAllLineList()?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEach {
                            // Only the bean whose value equals the current lineValue is checked,
                            // e.g. lineValue "2" checks just the bean with value "2".
                            // TextUtils.equals treats two nulls as equal, so a bean with a null
                            // value is checked while no line is selected.
                            it.checkState = TextUtils.equals(it.value, viewModel.filter.value?.lineValue)
                        }
                        showLineDialog(list)
                    }
                }
            }
            R.id.mClType -> {
                viewModel.taskDetail.value?.getAllCategoryTypeList()?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEach { bean ->
                            bean.checkState = TextUtils.equals(bean.value, viewModel.filter.value?.categoryId)
                        }
                        showCategoryDialog(list)
                    }
                }
            }
            R.id.resetTv -> {
                reset()
            }
            R.id.confirmTv -> {
                // The default callback does nothing, and this branch does not dismiss the fragment
                // itself.
                onConfirmClickAction()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once, which is why rootView stays non-null after the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_task_content_filter, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private class LineSelectListener(private val list: List<NameAndValueBean>,
                                     private val fragment: TaskContentFilterFragment) : SelectDialog2.OnDismissListener {

        /**
         * If several beans are checked, the first in list order wins.
         */
        override fun onDismiss() {
            list.firstOrNull { it.checkState }?.let {
                fragment.lineText?.text = it.name
                fragment.viewModel.filter.value?.lineValue = it.value
            }?: kotlin.run {
                fragment.lineText?.text = ""
                fragment.viewModel.filter.value?.lineValue = null
            }
        }
    }

    private class CategorySelectListener(private val list: List<NameAndValueBean>,
                                         private val fragment: TaskContentFilterFragment) : SelectDialog2.OnDismissListener {

        /**
         * Mirrors LineSelectListener but writes categoryId and the type label instead.
         */
        override fun onDismiss() {
            list.firstOrNull { it.checkState }?.let {
                fragment.categoryText?.text = it.name
                fragment.viewModel.filter.value?.categoryId = it.value
            }?: kotlin.run {
                fragment.categoryText?.text = ""
                fragment.viewModel.filter.value?.categoryId = null
            }
        }
    }

}
