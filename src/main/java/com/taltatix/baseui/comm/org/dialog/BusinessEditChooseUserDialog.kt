/*
 * Shows the chosen staff in a dialog where each can be removed, keeping a count label in step with
 * the list. bindView builds a list capped at half the screen height, fills it from the constructor
 * list and routes delete clicks from the row adapter to onItemChildClick. Each removal is reported
 * to the optional OnItemEditListener, and the dialog closes itself once nothing is left; the
 * confirm button only closes it.
 */
package com.taltatix.baseui.comm.org.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BaseDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.baseui.comm.org.adapter.BusinessOpportunityOrgEditChooseUserAdapter
import com.taltatix.baseui.widget.MaxHeightRecyclerView
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.R
import com.fondesa.recyclerviewdivider.dividerBuilder

class BusinessEditChooseUserDialog(
    val list: MutableList<ContactListBean.StaffBean>? = null,
    private val onItemEditListener: OnItemEditListener? = null
) : BaseDialog(), OnItemChildClickListener {
    private lateinit var mTvUserCount: TextView
    private lateinit var mAdapter: BusinessOpportunityOrgEditChooseUserAdapter


    override fun getLayoutRes(): Int {
        return R.layout.dialog_base_tree_edit_choose_data
    }

    override fun bindView(v: View) {
        mTvUserCount = v.findViewById(R.id.mTvUserCount)
        val mRvUserList = v.findViewById<MaxHeightRecyclerView>(R.id.mRvUserList)
        val mTvSearchConfirm = v.findViewById<View>(R.id.mTvConfirm)
        mRvUserList.layoutManager = LinearLayoutManager(this.requireContext())
        mRvUserList.setMaxHeight(ScreenUtils.getScreenHeight() / 2)
        mAdapter = BusinessOpportunityOrgEditChooseUserAdapter()
        mRvUserList.adapter = mAdapter
        mRvUserList.context.dividerBuilder().size(SizeUtils.dp2px(0.5f), 0).showFirstDivider().showLastDivider().colorRes(R.color.colorDivider).build().addTo(mRvUserList)
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setList(list)
        // Runs after setList so the label starts at the initial size; mAdapter must already be
        // assigned because the function reads it.
        setSelectCountShow()
        mTvSearchConfirm.setOnClickListener { confirm() }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The bean is read before removeAt so the listener receives the removed item, and the
        // position it gets is the index before removal.
        val itemBean = mAdapter.data[position]
        if (view.id == R.id.mIvDelete) {
            //删除当前item
            mAdapter.removeAt(position)
            onItemEditListener?.onItemRemove(position, itemBean)
            setSelectCountShow()
            // Removing the last row, going from 1 item to 0, closes the dialog.
            if (mAdapter.data.isNullOrEmpty()){
                dismissAllowingStateLoss()
            }
        }
    }

    private fun confirm() {
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectCountShow() {
        // Example: with 3 rows left the label reads "已选择：3".
        mTvUserCount.text = "已选择：" + mAdapter.data.size
    }

    /**
     * Callback fired once for each row the user deletes in the dialog.
     */
    interface OnItemEditListener {
        fun onItemRemove(position: Int, itemBean: ContactListBean.StaffBean)
    }
}
