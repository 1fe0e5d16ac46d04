package com.belmemex.wnyg.main.service.todotask.filter2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BindingDialog
import app.ui.helper.setSafeClickListener
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ImageListBinding
import com.belmemex.wnyg.main.service.todotask.TodoTaskListViewModel

class TodoFilterDialog(private val act: Activity? = null, private val onConfirmClickListener: View.OnClickListener? = null) :
    BindingDialog<ImageListBinding>() {

    private lateinit var mAdapter: TodoTypeAdapter
    private val viewModel: TodoTaskListViewModel by activityViewModels()

    override fun getLayoutRes(): Int {
        return R.layout.dialog_todo_task_filter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(v: View) {
        mViewBinding.run {
            itemList.run {
                layoutManager = LinearLayoutManager(requireContext())
                // Falls back to the hosting activity when no act was passed. The adapter must be
                // assigned to mAdapter before initData runs, because the lateinit field would
                // throw otherwise.
                adapter = TodoTypeAdapter(act ?: requireActivity()).apply {
                    this@TodoFilterDialog.mAdapter = this
                }
            }
            iconImage.setSafeClickListener { onCloseClick(it) }
            titleText.setSafeClickListener { onConfirmClick(it) }
            footerText.setSafeClickListener { onResetClick(it) }
        }

        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun confirm(v: View) {
        onConfirmClickListener?.onClick(v)
    }

    private fun onConfirmClick(view: View) {
        confirm(view)
        dismissAllowingStateLoss()
    }

    private fun onResetClick(view: View) {
        // Groups with null children are skipped. Every other child is unchecked, and the redraw
        // re-applies the empty selection.
        mAdapter.data.forEach { item -> item.children?.forEach { it.checkState = false } }
        mAdapter.notifyDataSetChanged()
    }

    private fun initData() {
        // Later values from the shared view model replace the list whenever it is set.
        viewModel.getTaskTypes().observe(this) { types ->
            types?.let { mAdapter.setList(it) }
        }
        // If types are already cached, they are shown at once and the load is skipped. Otherwise
        // loadHomeTaskTypes runs, and its result reaches the list through the observer above.
        viewModel.getTaskTypes().value?.let {
            mAdapter.setList(it)
            return
        }
        viewModel.loadHomeTaskTypes()
    }
}
