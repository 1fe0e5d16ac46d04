/*
 * Renders one level of a CompanyLevelChooseBean tree. Each row holds its own nested list, backed
 * by a fresh CompanyLevelAdapter over item.children, so the whole tree is drawn recursively. A
 * change travels upward: a child's contract callback redraws its parent row's flag, then calls the
 * parent's contract, and so on up to the top-level contract. Open state and chosen state live on
 * the beans, not on the views.
 */
package com.belmemex.wnyg.main.project.level.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.project.level.contract.CompanyLevelChooseContract
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.pelmeza.basecore.entity.response.CompanyLevelChooseBean
import com.pelmeza.basecore.util.ChooseFlagHelper

/**
 * One level of the company tree (company, area, district, project): a row opens its children in a nested
 * list of the same adapter; choosing a row chooses all below it, and a change below redraws the row's flag.
 */
class CompanyLevelAdapter(val contract: CompanyLevelChooseContract) :
    BaseQuickAdapter<CompanyLevelChooseBean, BaseViewHolder>(R.layout.item_company_level) {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: CompanyLevelChooseBean) {
        // Kept out of recycling so each holder stays tied to the one item whose nested adapter and
        // click listeners it holds.
        holder.setIsRecyclable(false)
        val flag = holder.getView<View>(R.id.mIvChooseFlag)
        val list = holder.getView<RecyclerView>(R.id.recyclerView)
        holder.getView<TextView>(R.id.titleTextView).text = item.name
        list.visibility = if (item.isOpen) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.mLLTopView).setOnClickListener {
            // Toggling only flips isOpen and the visibility. No notify is needed, because the
            // nested list is already filled.
            item.isOpen = !item.isOpen
            list.visibility = if (item.isOpen) View.VISIBLE else View.GONE
        }
        // A new child adapter is built on every bind. Its callback first redraws this row's flag
        // from item, then passes the change up, so ancestor flags refresh from the bottom up.
        val children = CompanyLevelAdapter(object : CompanyLevelChooseContract {
            override fun onItemCheckChange() {
                ChooseFlagHelper.updateChooseFlag(flag, item)
                contract.onItemCheckChange()
            }
        })
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = children
        children.setList(item.children)
        // The flag is drawn from item on every bind, after the children are set.
        ChooseFlagHelper.updateChooseFlag(flag, item)
        holder.getView<View>(R.id.mLLSelect).setOnClickListener {
            // The order matters: toggle the item, hand the new state to setItemChooseState, then
            // redraw the child rows so their flags follow. Only after that are this row's flag and
            // the callback chain updated.
            item.isChoose = !item.isChoose
            KQAppCheckBean.setItemChooseState(item.isChoose, item)
            children.notifyDataSetChanged()
            ChooseFlagHelper.updateChooseFlag(flag, item)
            contract.onItemCheckChange()
        }
    }
}
