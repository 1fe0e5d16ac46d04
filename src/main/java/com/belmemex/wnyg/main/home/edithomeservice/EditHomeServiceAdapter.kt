/*
 * Shows each permission group as a titled row holding its own five-column grid of entries. Each
 * bind builds a new ServiceEditAdapter with the current edit mode, so changing isEditMode redraws
 * every row. Outside edit mode, a tap on an entry opens the service through
 * ServiceItemClickHandler. Add and remove taps are not handled here; they are passed to
 * OnChildItemClickListener with the row and entry positions.
 */
package com.belmemex.wnyg.main.home.edithomeservice

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.entity.response.UserAuthMenuBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RecyclerBinding3
import com.belmemex.wnyg.main.service.ServiceItemClickHandler

class EditHomeServiceAdapter constructor(
    private val activity: FragmentActivity,
    private val commonViewModel: CommonViewModel,
    private val itemClickListener:OnChildItemClickListener?
): BaseQuickAdapter<UserAuthMenuBean, BaseDataBindingHolder<RecyclerBinding3>>(R.layout.layout_recyclerview_3) {

    @SuppressLint("NotifyDataSetChanged")
    var isEditMode=false
    set(value) {
        field = value
        notifyDataSetChanged()  // 编辑模式切换时刷新所有项
    }
    override fun convert(
        holder: BaseDataBindingHolder<RecyclerBinding3>,
        item: UserAuthMenuBean
    ) {
        holder.dataBinding?.let { binding ->
            binding.emptyText.text = item.name
            val recyclerView=binding.recyclerView
            recyclerView.layoutManager= GridLayoutManager(recyclerView.context,5)
            // The nested adapter is made fresh on every bind, so it always takes the latest
            // isEditMode and the item's current add flags.
            var mAdapter=ServiceEditAdapter(false,isEditMode)
            recyclerView.adapter=mAdapter
            mAdapter.setList(item.children)
            val itemClickListener: ServiceItemClickHandler = ServiceItemClickHandler(mAdapter, activity, commonViewModel)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onChildItemClick(itemClickListener,adapter, view, position)
            }
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                onChildItemChildClick(holder,mAdapter,adapter, view, position)
            }
        }
    }

    private fun onChildItemClick(
        itemClickListener: ServiceItemClickHandler,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Taps on entries are ignored in edit mode, as they are in the activity's top grid.
        if (isEditMode) {
        } else {
            itemClickListener.onItemClick(adapter, view, position)
        }
    }

    private fun onChildItemChildClick(
        holder: BaseDataBindingHolder<RecyclerBinding3>,
        serviceAdapter: ServiceEditAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // layoutPosition is the group's index in data, which the listener uses as position; the
        // nested adapter is passed so only that cell needs refreshing.
        itemClickListener?.onChildClick(holder.layoutPosition,position,serviceAdapter)
    }

    /**
     * Implemented by the activity, which changes the top grid and flips the entry's add flag.
     */
    interface OnChildItemClickListener{
        fun onChildClick(position: Int,childPosition: Int,childAdapter: ServiceEditAdapter)
    }

}
