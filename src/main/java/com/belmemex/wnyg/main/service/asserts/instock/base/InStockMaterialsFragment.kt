/*
 * Shows the materials gathered on the form page and hands save or submit to the subclass. Each
 * subclass supplies materials() and save(submit) from its own ViewModel. The list is re-read on
 * every resume, so materials added on the first page appear here.
 */
package com.belmemex.wnyg.main.service.asserts.instock.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InStockAssertBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 入库单的第二页：表单里的物资，暂存或提交
 */
abstract class InStockMaterialsFragment : BaseVmFragment() {

    abstract fun materials(): List<InStockAssertBean>?

    abstract fun save(submit: Boolean)

    private val mAdapter = object : BaseQuickAdapter<InStockAssertBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: InStockAssertBean) {
            // Null parts print as empty text, so code "M01" with no specification gives "M01  ".
            holder.setText(R.id.tvName, item.materialName)
                .setText(R.id.tvStatus, item.subjectName)
                .setText(R.id.tvRequire, "${item.materialCode ?: ""}  ${item.specification ?: ""}")
                .setText(R.id.tvTime, "${item.count ?: ""} ${item.unit ?: ""}")
        }
    }

    override fun getLayoutRes() = R.layout.in_stock_materials

    override fun initView() {
        mRootView!!.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Save keeps the record as a draft through save(false). Submit sends it on through
        // save(true).
        mRootView!!.findViewById<android.view.View>(R.id.tvSave).setOnClickListener { save(false) }
        mRootView!!.findViewById<android.view.View>(R.id.tvSubmit).setOnClickListener { save(true) }
    }

    override fun onResume() {
        super.onResume()
        mAdapter.setList(materials())
    }
}
