/*
 * Search page for expediting records, built on BaseListActivity with this ViewModel and
 * ExpeditingListAdapter. Tapping a row opens ExpeditingRoomActivity for that row's houseCode. The
 * optional "pageType" extra is passed to the ViewModel.
 */
package com.belmemex.wnyg.main.search

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.belmemex.wnyg.entity.datasource.ExpeditingListEntity
import com.belmemex.wnyg.main.service.expediting.ExpeditingRoomActivity
import com.belmemex.wnyg.main.service.repair2.ExpeditingListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 催办查询页
 */
class ExpeditingSearchActivity : BaseListActivity<ExpeditingListEntity, ExpeditingSearchViewModel, ExpeditingListAdapter>() {

    /**
     * Null when the launching intent carries no "pageType" extra, in which case setPageType is
     * never called.
     */
    private val pageType: String? by lazy {
        intent.getStringExtra("pageType")
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes the adapter's current data list, so it must match what is
        // displayed.
        val intent = Intent(this, ExpeditingRoomActivity::class.java)
            .putExtra("houseCode", (getListAdapter() as ExpeditingListAdapter).data[position].houseCode)
        startActivity(intent)
    }

    override val viewModel: ExpeditingSearchViewModel get() {
        // Re-resolved on every access; the page type is pushed again each time.
        val viewModel = viewModels<ExpeditingSearchViewModel>().value
        pageType?.let {
            viewModel.setPageType(it)
        }
        return viewModel
    }

    override fun createAdapter(): ExpeditingListAdapter {
        // Starts empty; rows arrive through the base list machinery.
        return ExpeditingListAdapter(mutableListOf())
    }

    companion object
}
