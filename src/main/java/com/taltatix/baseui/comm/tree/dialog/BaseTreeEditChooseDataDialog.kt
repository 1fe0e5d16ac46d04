/*
 * Dialog that lists the chosen tree items and lets the user remove them one at a time. bindView
 * connects a height-capped list to the edit adapter, fills it from the constructor list and shows
 * the count. Each remove tap updates the adapter, tells the listener the old position and item,
 * and refreshes the count. When nothing remains, the dialog closes. Confirm only dismisses, since
 * removals are reported as they happen.
 */
package com.taltatix.baseui.comm.tree.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.taltatix.baseui.comm.tree.adapter.BaseTreeEditChooseDataAdapter
import com.taltatix.baseui.widget.MaxHeightRecyclerView
import com.pelmeza.basecore.entity.BaseTreeBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.fondesa.recyclerviewdivider.dividerBuilder
import app.ui.dialog.BaseDialog

class BaseTreeEditChooseDataDialog(val unitName: String? =null, val list: List<BaseTreeBean>? = null, private val onItemEditListener: OnItemEditListener? = null) : BaseDialog(), OnItemChildClickListener {

    private lateinit var mTvUserCount: TextView
    private lateinit var mAdapter: BaseTreeEditChooseDataAdapter
    override fun getLayoutRes(): Int = LayoutIds.dialog_base_tree_edit_choose_data

    override fun bindView(v: View) {
        mTvUserCount = v.findViewById(ResourceIds.mTvUserCount)
        val recyclerView: MaxHeightRecyclerView = v.findViewById(ResourceIds.mRvUserList)
        val btnConfirm: View = v.findViewById(ResourceIds.mTvConfirm)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Caps the list at half the screen height, so a long selection scrolls inside the dialog.
        recyclerView.setMaxHeight(ScreenUtils.getScreenHeight() / 2)
        mAdapter = BaseTreeEditChooseDataAdapter()
        recyclerView.adapter = mAdapter
        recyclerView.context.dividerBuilder()
            .size(SizeUtils.dp2px(0.5f), 0)
            .showFirstDivider()
            .showLastDivider()
            .colorRes(com.pelmeza.baseui.ColorRes.color_divider)
            .build()
            .addTo(recyclerView)

        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setList(list)
        // This must follow setList so the count reflects the loaded items. A null list shows zero.
        setSelectCountShow()
        btnConfirm.setOnClickListener {
            this.confirm()
        }
    }

    private fun confirm() {
        dismissAllowingStateLoss()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read before removal, because removeAt shifts later items into this position.
        val itemBean = mAdapter.data[position]
        if (view.id == ResourceIds.mRemoveView) {
            mAdapter.removeAt(position)
            // The listener receives the position the item had before removal: removing the second
            // of three reports 1.
            onItemEditListener?.onItemRemove(position,itemBean)
            setSelectCountShow()
            if (mAdapter.data.isEmpty()) dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectCountShow() {
        // Shows the item count followed by the unit name. A null unit appends nothing, so 3 items
        // with no unit end in just "3".
        mTvUserCount.text = "已选择：${mAdapter.data.size}${unitName?:""}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnItemEditListener{
        fun onItemRemove(position: Int,itemBean:BaseTreeBean)
    }

}
