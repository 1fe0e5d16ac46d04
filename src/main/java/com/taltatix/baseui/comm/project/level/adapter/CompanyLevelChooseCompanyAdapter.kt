/*
 * Binds one top-level choice row per CompanyLevelChooseBean. Each row has a header that folds a
 * nested list of the bean's children and a select area that flips the row's own choice. The
 * payload convert handles partial refreshes and falls back to the full convert when the payload
 * list is empty. Each full bind builds a new CompanyLevelChooseZqAdapter for the children and
 * records it in itemAdapterMap under the row's position. It also wraps the outer listener so that
 * a child change first refreshes this row's flag. Open and chosen state live on the bean, so they
 * survive a rebind.
 */
package com.taltatix.baseui.comm.project.level.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.comm.project.level.listener.CompanyLevelChooseChangeListener
import com.taltatix.baseui.comm.project.level.listener.CompanyLevelChooseChangeListenerProxy
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.pelmeza.basecore.entity.response.CompanyLevelChooseBean
import com.pelmeza.basecore.util.ChooseFlagHelper
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.ImageListBinding

class CompanyLevelChooseCompanyAdapter constructor(val listener:CompanyLevelChooseChangeListener):
    BaseQuickAdapter<CompanyLevelChooseBean,BaseDataBindingHolder<ImageListBinding>>(LayoutIds.item_company_level_choose_company) {

    /**
     * Child adapters keyed by the layout position they were bound at. A later bind of the same
     * position replaces the entry, and a -2 payload walks every entry.
     */
    private val itemAdapterMap:HashMap<Int ,CompanyLevelChooseZqAdapter> = HashMap()

    override fun convert(
        holder: BaseDataBindingHolder<ImageListBinding>,
        item: CompanyLevelChooseBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding ?: return
        if (payloads.isNotEmpty()){
            // 1: refresh the choose flag; -2: also refresh every child item
            payloads.forEach {
                if (it == 1){
                    ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)
                } else  if (it == -2) {
                    ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)
                    // This walks every stored adapter, not only the one under this row. For
                    // example, rows holding 3 and 2 children send five -2 notifications in total.
                    itemAdapterMap.keys.forEachIndexed { index, i ->
                        itemAdapterMap[i]?.data?.forEachIndexed { childIndex, chooseBean ->
                            itemAdapterMap[i]?.notifyItemChanged(childIndex,-2)
                        }
                    }
                }
            }
        }else{
            convert(holder, item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseDataBindingHolder<ImageListBinding>, item: CompanyLevelChooseBean) {
        // While this flag is set, RecyclerView does not recycle this holder, so the nested list
        // and click handlers set below stay with it.
        holder.isRecyclable = false
        val dataBinding = holder.dataBinding ?: return
        dataBinding.titleTextView.text = item.name
        // Flipping isOpen on the bean instead of the view keeps the folded state when the row is
        // bound again.
        dataBinding.mLLTopView.setSafeClickListener {
            item.isOpen = !item.isOpen
            initOpenState(holder,item)
        }
        initOpenState(holder,item)
        dataBinding.mRecyclerView.visibility = if (item.isOpen) View.VISIBLE else View.GONE
        // Before passing the change on to the wrapped listener, the proxy refreshes this row with
        // payload 1. That way a child toggle redraws the parent's flag without a full rebind.
        val adapter = CompanyLevelChooseZqAdapter(object :CompanyLevelChooseChangeListenerProxy(listener){
            override fun onItemCheckChange() {
                notifyItemChanged(holder.layoutPosition,1)
                super.onItemCheckChange()
            }
        })
        itemAdapterMap[holder.layoutPosition] = adapter
        dataBinding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.setList(item.children)
        ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)

        dataBinding.mLLSelect.setSafeClickListener {
            item.isChoose = !item.isChoose
            // The new choice is pushed through KQAppCheckBean, and then the child adapter is fully
            // rebound so its rows re-read their beans.
            KQAppCheckBean.setItemChooseState(item.isChoose, item)
            adapter.notifyDataSetChanged()
            notifyItemChanged(holder.layoutPosition,1)
            listener.onItemCheckChange()
        }
    }

    private fun initOpenState(holder: BaseDataBindingHolder<ImageListBinding>,item: CompanyLevelChooseBean){
        val dataBinding = holder.dataBinding ?: return
        // When open, the list shows and the arrow sits at 0°. When folded, the list is gone and
        // the arrow turns to 180°.
        if (item.isOpen){
            dataBinding.mRecyclerView.visibility = View.VISIBLE
            dataBinding.leftImageView.rotation = 0f
        }else{
            dataBinding.mRecyclerView.visibility = View.GONE
            dataBinding.leftImageView.rotation = 180f

        }
    }
}
