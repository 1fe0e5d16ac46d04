/*
 * Binds one expandable group row of a level-choice list: a title, a header that opens or closes
 * the row, a choose flag with its own tap target, and a nested list of child rows. A check change
 * inside the row, or a tap on its own flag, redraws only the flag through payload 1 and then tells
 * the shared listener. Payload -2 also redraws the children of every stored child adapter.
 */
package com.taltatix.baseui.comm.project.level.adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.comm.project.level.listener.CompanyLevelChooseChangeListener
import com.taltatix.baseui.comm.project.level.listener.CompanyLevelChooseChangeListenerProxy
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.pelmeza.basecore.entity.response.CompanyLevelChooseBean
import com.pelmeza.basecore.util.ChooseFlagHelper
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.AbstractTwoImageListBinding
import app.ui.helper.setSafeClickListener

class CompanyLevelChooseZqAdapter constructor(
    val listener: CompanyLevelChooseChangeListener
) :
    BaseQuickAdapter<CompanyLevelChooseBean, BaseDataBindingHolder<AbstractTwoImageListBinding>>(LayoutIds.itemCompanyLevelChooseZq) {

    /**
     * Holds one child adapter per row, keyed by layout position at full-bind time. A later full
     * bind at that position overwrites the entry, and no code removes entries.
     */
    private val itemAdapterMap = HashMap<Int, CompanyLevelChoosePqAdapter>()

    /**
     * When the row is open, the nested list is shown and the arrow sits at 0 degrees. When it is
     * closed, the list is hidden and the arrow turns to 180.
     */
    private fun initOpenState(
        holder: BaseDataBindingHolder<AbstractTwoImageListBinding>, item: CompanyLevelChooseBean
    ) {
        val binding = holder.dataBinding ?: return
        if (item.isOpen) {
            binding.mRecyclerView.isVisible = true
            binding.leftImage.rotation = 0f
        } else {
            binding.mRecyclerView.isVisible = false
            binding.leftImage.rotation = 180f
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AbstractTwoImageListBinding>,
        item: CompanyLevelChooseBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
        if (payloads.isNotEmpty()) {
            // payload 1 refreshes the choose flag, -2 also refreshes every child item
            payloads.forEach {
                if (it == 1) {
                    ChooseFlagHelper.updateChooseFlag(binding.mIvChooseFlag, item)
                } else if (it == -2) {
                    ChooseFlagHelper.updateChooseFlag(binding.mIvChooseFlag, item)
                    // Loops over every stored key, so a -2 payload on one row also redraws the
                    // children of other rows still in the map.
                    itemAdapterMap.keys.forEachIndexed { index, position ->
                        itemAdapterMap[position]?.data?.forEachIndexed { childIndex, child ->
                            itemAdapterMap[position]?.notifyItemChanged(childIndex, -2)
                        }
                    }
                }

            }
        } else {
            // With no payloads, a full bind runs, which builds a fresh child adapter.
            convert(holder, item)

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        holder: BaseDataBindingHolder<AbstractTwoImageListBinding>, item: CompanyLevelChooseBean
    ) {
        // Keeps this holder out of the recycled pool, so its views and its listeners, which
        // capture this item, are not reused for another item.
        holder.setIsRecyclable(false)
        val binding = holder.dataBinding ?: return
        binding.titleText.text = item.name
        binding.mLLTopView.setSafeClickListener {
            // The row is not rebound here; item.isOpen is what a later full bind restores.
            item.isOpen = !item.isOpen
            initOpenState(holder, item)
        }

        initOpenState(holder, item)
        binding.mRecyclerView.isVisible = item.isOpen
        // The row redraws its own flag first, then the change is forwarded to the outer listener.
        var adapter = CompanyLevelChoosePqAdapter(
            object : CompanyLevelChooseChangeListenerProxy(listener) {
                override fun onItemCheckChange() {
                    notifyItemChanged(holder.layoutPosition, 1)
                    super.onItemCheckChange()

                }
            },
        )
        itemAdapterMap[holder.layoutPosition] = adapter
        binding.mRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.setList(item.children)
        ChooseFlagHelper.updateChooseFlag(binding.mIvChooseFlag, item)
        binding.mLLSelect.setSafeClickListener {
            item.isChoose = !item.isChoose
            KQAppCheckBean.setItemChooseState(item.isChoose, item)
            adapter.notifyDataSetChanged()
            // Payload 1 reaches the payload branch above, so only the flag is redrawn. For
            // example, notifyItemChanged(3, 1) updates row 3's flag without building a new child
            // adapter.
            notifyItemChanged(holder.layoutPosition, 1)
            listener.onItemCheckChange()
        }
    }
}
