/*
 * Shows a given list of departments in a height-capped list where each row can be deleted, with a
 * running count and a confirm button that only closes the dialog. bindView wires the views, hands
 * the constructor list to the adapter and fills in the count. Each delete click removes the row
 * from the adapter, reports the removed position and item to the listener, refreshes the count,
 * and closes the dialog once no rows remain. The adapter's data is the shared state that both the
 * count and the click handler read.
 */
package com.taltatix.baseui.comm.dept.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BaseDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.baseui.comm.dept.adapter.AppOrgEditChooseDeptAdapter
import com.taltatix.baseui.widget.MaxHeightRecyclerView
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.R
import com.fondesa.recyclerviewdivider.dividerBuilder

/**
 * list seeds the rows once in bindView; onItemEditListener is optional, so removals go unreported
 * when it is null.
 */
class AppEditChooseDeptDialog(

    val list: MutableList<ContactListBean>? = null,

    private val onItemEditListener: OnItemEditListener? = null

) : BaseDialog(), OnItemChildClickListener {

    private lateinit var mTvUserCount: TextView
    private lateinit var mAdapter: AppOrgEditChooseDeptAdapter

    override fun getLayoutRes(): Int {
        return R.layout.dialog_base_tree_edit_choose_data
    }

    override fun bindView(v: View) {
        mTvUserCount = v.findViewById(R.id.mTvUserCount)
        val recyclerView: MaxHeightRecyclerView = v.findViewById(R.id.mRvUserList)
        val tvConfirm: View = v.findViewById(R.id.mTvConfirm)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Caps the list at half the screen height, e.g. a 1920 px screen gives a 960 px maximum,
        // so long lists scroll inside the dialog.
        recyclerView.setMaxHeight(ScreenUtils.getScreenHeight() / 2)
        mAdapter = AppOrgEditChooseDeptAdapter()
        recyclerView.adapter = mAdapter
        // Item divider of half a dp in the divider color
        recyclerView.context.dividerBuilder()
            .size(SizeUtils.dp2px(0.5f), 0)
            .showFirstDivider()
            .showLastDivider()
            .colorRes(R.color.color_divider)
            .build()
            .addTo(recyclerView)
        // Row child-view clicks, such as the delete icon, are routed to onItemChildClick below.
        mAdapter.setOnItemChildClickListener(this)

        mAdapter.setList(list)
        setSelectCountShow()
        tvConfirm.setOnClickListener { confirm() }
    }

    private fun confirm(){
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectCountShow() {
        // The count comes from the adapter's current data, so after each removal it shows the rows
        // left, e.g. 3 rows minus one deletion shows 2.
        mTvUserCount.text = "已选择：" + mAdapter.data.size + "部门"
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read before removeAt so the listener receives the removed bean; reading it
        // afterwards would give the next row instead.
        val data: ContactListBean = mAdapter.data[position]
        if (view.id == R.id.mIvDelete) {
            mAdapter.removeAt(position)
            // The position reported is the index before removal, e.g. deleting index 1 of [A, B,
            // C] reports (1, B) while the adapter now holds [A, C].
            onItemEditListener?.onItemRemove(position, data)
            setSelectCountShow()
            // Closing on empty keeps the dialog from staying open over an empty list after the
            // last deletion.
            if (mAdapter.data.isEmpty()) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 条目编辑监听
     */
    interface OnItemEditListener {
        /**
         * 移出
         */
        fun onItemRemove(position: Int, itemBean: ContactListBean)
    }
}
