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
import f.d.a.c.a.l_2

/**
 * Shows userList in a list. Tapping a row hands that bean to listener and closes the dialog;
 * Cancel only closes it.
 */
class DeptSelectDialog constructor(private val userList: List<UserErpDeptInfoBean>, private val listener: OnDeptSelectListener?) : BaseDialog(), f.d.a.c.a.p.d_2,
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
        // Caps the list at 60% of the screen height, e.g. 1200 px on a 2000 px tall screen.
        rv.setMaxHeight((ScreenUtil.screenHeight * 0.6f).toInt())
        rv.layoutManager = LinearLayoutManager(requireContext())

        this.mAdapter = DeptUserAdapter()
        rv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)

        // divider line between the list items
        val decorationBuilder = f.i.a.f_2.a(requireContext())
        decorationBuilder.i()
        decorationBuilder.j()
            .k(1, 0)
            .d(R.color.divider_line)
            .b()
            .a(rv)

        // Must stay after mAdapter is assigned above, because initData reads that lateinit field.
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
    override fun onItemClick(adapter: l_2<*, *>, view: View, position: Int) {
        // position indexes mAdapter.data, which initData filled from userList. listener may be
        // null, and the dialog is dismissed either way.
        val bean = this.mAdapter.data[position]
        listener?.onDeptSelected(bean)
        dismissAllowingStateLoss()
    }

    interface OnDeptSelectListener {
        fun onDeptSelected(bean: UserErpDeptInfoBean)
    }

}
