/*
 * Lists praise entries page by page through the activity-scoped OwnerPraiseViewModel that it
 * shares with its host. It overrides ListFragment's hooks to supply the adapter and load pages by
 * pageIndex. Tapping a row opens the detail screen for that entry.
 */
package com.belmemex.wnyg.main.service.praise.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.entity.response.OwnerPraiseBean
import com.belmemex.wnyg.main.service.praise.adapter.OwnerPraiseAdapter
import com.belmemex.wnyg.main.service.praise.detail.OwnerPraiseDetailActivity
import com.belmemex.wnyg.main.service.praise.ownerpraise.OwnerPraiseViewModel

class OwnerPraiseFragment : ListFragment<OwnerPraiseBean>() {

    private lateinit var mAdapter: OwnerPraiseAdapter
    private val model: OwnerPraiseViewModel by activityViewModels()

    override val viewModel: OwnerPraiseViewModel
        get() = model

    override fun createAdapter(): BaseQuickAdapter<OwnerPraiseBean, *> {
        // The adapter is kept in mAdapter so onItemClick can read its data. That click handler
        // depends on createAdapter having run first.
        mAdapter = OwnerPraiseAdapter(requireActivity())
        return mAdapter
    }

    override fun loadData() {
        model.loadList(pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.data[position]
        // A null id is passed on as an empty string.
        OwnerPraiseDetailActivity.start(requireActivity(), item.id.orEmpty())
    }
}
