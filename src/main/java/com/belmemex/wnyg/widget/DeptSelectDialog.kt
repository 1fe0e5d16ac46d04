/*
 * Shows userList in a dialog and hands the tapped department back through OnDeptSelectListener.
 * bindView finds the views, sets up the list with its capped height, adapter and dividers, and
 * then fills the adapter. onItemClick reads the bean from the adapter's own data, notifies the
 * listener if there is one, and dismisses the dialog. The cancel view only dismisses.
 */
package com.belmemex.wnyg.widget

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helper.setSafeClickListener
import app.ui.dialog.BaseDialog
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.MaxHeightRecyclerView
import com.pelmeza.basecore.entity.response.UserErpDeptInfoBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.repair2.DeptUserAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder

class DeptSelectDialog constructor(private val userList: List<UserErpDeptInfoBean>, private val listener: OnDeptSelectListener?) : BaseDialog(), OnItemClickListener,
    View.OnClickListener {

    private lateinit var mTvCancel: View
    private lateinit var mAdapter: DeptUserAdapter

    private fun initData() {
        mAdapter.setList(userList)
    }

    override fun bindView(v: View) {
        mTvCancel = v.findViewById(R.id.mTvCancel)
        mTvCancel.setSafeClickListener(this)
        val rv = v.findViewById<MaxHeightRecyclerView>(R.id.mRvContactPerson)
        // The list height is capped at 60% of the screen height; for example, a 2000 px screen
        // gives 1200 px, truncated to Int.
        rv.setMaxHeight((ScreenUtil.screenHeight * 0.6f).toInt())
        rv.layoutManager = LinearLayoutManager(requireContext())

        this.mAdapter = DeptUserAdapter()
        rv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)

        // divider line between the list items
        val decorationBuilder = requireContext().dividerBuilder()
        decorationBuilder.showLastDivider()
        decorationBuilder.showSideDividers()
            .size(1, 0)
            .colorRes(R.color.divider_line)
            .build()
            .addTo(rv)

        // This must run after mAdapter is assigned above, because mAdapter is lateinit and reading
        // it earlier throws.
        initData()
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_choose_dept
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mTvCancel) {
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data, which initData filled from userList, so it
        // matches the order of userList.
        val bean = this.mAdapter.data[position]
        // The listener may be null; the dialog is still dismissed in that case.
        listener?.onDeptSelected(bean)
        dismissAllowingStateLoss()
    }

    interface OnDeptSelectListener {
        fun onDeptSelected(bean: UserErpDeptInfoBean)
    }

}
