/*
 * Binds one middle-level choice row per CompanyLevelChooseBean. Each row has a foldable list of
 * children shown through CompanyLevelChooseProjectAdapter and a select area that flips the row's
 * choice. When a project row is clicked, it calls onItemCheckChange on the proxy built here, which
 * refreshes this row's flag with payload 1 before passing the change up to the outer listener.
 * Partial payloads take the short path, and an empty payload list runs the full convert.
 * itemAdapterMap keeps every child adapter this adapter has bound, keyed by row position.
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
import com.pelmeza.baseui.binding.ImageListBinding2

class CompanyLevelChoosePqAdapter constructor(val listener:CompanyLevelChooseChangeListener):
    BaseQuickAdapter<CompanyLevelChooseBean,BaseDataBindingHolder<ImageListBinding2>>(LayoutIds.item_company_level_choose_pq)  {

    /**
     * Child adapters keyed by the layout position at bind time. A rebind of the same position
     * overwrites its entry.
     */
    private val itemAdapterMap:HashMap<Int ,CompanyLevelChooseProjectAdapter> = HashMap()
    override fun convert(
        holder: BaseDataBindingHolder<ImageListBinding2>,
        item: CompanyLevelChooseBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding?:return
        if (payloads.isNotEmpty()){
            // 1: refresh the choose flag; -2: also refresh every child item
            payloads.forEach {
                if (it == 1){
                    ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)
                }
                else  if (it == -2){
                    ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)
                    // A -2 payload redraws every child of every stored adapter. For example, rows
                    // with 4 and 1 children get five -2 calls, and each project row then only
                    // updates its flag.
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
    override fun convert(holder: BaseDataBindingHolder<ImageListBinding2>, item: CompanyLevelChooseBean) {
        // With this flag off, RecyclerView does not recycle the holder, so the nested adapter and
        // handlers bound below stay tied to it.
        holder.isRecyclable = false
        val dataBinding = holder.dataBinding?:return
        dataBinding.countText.text = item.name

        dataBinding.mLLTop.setSafeClickListener {
            item.isOpen = !item.isOpen
            initOpenState(holder,item)
        }
        initOpenState(holder,item)
        // Any project row toggle reaches this proxy first, so this row redraws its flag before the
        // outer listener hears of the change.
        val adapter = CompanyLevelChooseProjectAdapter(object :CompanyLevelChooseChangeListenerProxy(listener){
            override fun onItemCheckChange() {
                notifyItemChanged(holder.layoutPosition,1)
                super.onItemCheckChange()
            }
        })
        itemAdapterMap[holder.layoutPosition] = adapter
        // A fresh layout manager and adapter are attached on every full bind, so the nested list
        // always shows item.children.
        dataBinding.mRecyclerView.layoutManager = LinearLayoutManager(dataBinding.mRecyclerView.context)
        dataBinding.mRecyclerView.adapter = adapter
        adapter.setList(item.children)

        ChooseFlagHelper.updateChooseFlag(dataBinding.mIvChooseFlag,item)
        dataBinding.mLLSelect.setSafeClickListener {
            item.isChoose = !item.isChoose
            // After KQAppCheckBean applies the new choice to the bean, notifyDataSetChanged makes
            // every project row re-read its bean.
            KQAppCheckBean.setItemChooseState(item.isChoose, item)
            adapter.notifyDataSetChanged()
            notifyItemChanged(holder.layoutPosition,1)
            listener.onItemCheckChange()
        }
    }

    private fun initOpenState(holder: BaseDataBindingHolder<ImageListBinding2>,item: CompanyLevelChooseBean){
        val dataBinding = holder.dataBinding ?: return
        // The list and arrow follow isOpen: open gives a visible list with the arrow at 0°, and
        // folded hides the list and turns the arrow to 180°.
        if (item.isOpen){
            dataBinding.mRecyclerView.visibility = View.VISIBLE
            dataBinding.leftIcon.rotation = 0f
        }else{
            dataBinding.mRecyclerView.visibility = View.GONE
            dataBinding.leftIcon.rotation = 180f
        }
    }
}
