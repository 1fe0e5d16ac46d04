/*
 * Searches within a house list. It receives the same filter map as the list screen, writes the
 * view model's search keyword into it under "name" and loads the current page through the view
 * model. Paging requests also go through getList, so every page uses the current keyword. Without
 * a map in the intent nothing is loaded.
 */
package com.belmemex.wnyg.main.service.houseoverview.houselist

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.belmemex.wnyg.main.me.dashboard.SearchHouseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class MdSearchHouseListActivity : SearchHouseActivity() {

    companion object {
        fun start(act: Activity, searchView: View, params: HashMap<String, Any>) {
            val intent = Intent(act, MdSearchHouseListActivity::class.java)
            intent.putExtra("key_bean", params)
            // The search view is paired with the transition name "search" so it animates into this
            // screen.
            ActivityOptionsCompat.makeSceneTransitionAnimation(act, searchView, "search")
                .also { options ->
                    act.startActivity(
                        intent,
                        options.toBundle()
                    )
                }
        }
    }

    private val viewModelLazy = viewModel<HouseListViewModel>()
    private val searchViewModel: HouseListViewModel
        get() {
            return viewModelLazy.value
        }

    private var searchParams: HashMap<String, Any>? = null
    override fun initView() {
        super.initView()
        intent?.let {
            if (it.hasExtra("key_bean")) {
                searchParams =
                    it.getSerializableExtra("key_bean") as HashMap<String, Any>?
            }
        }
    }

    override val viewModel: HouseListViewModel
        get() {
            return searchViewModel
        }

    override fun getPageData() {
        getList()
    }

    override fun getList() {
        val params = searchParams
        if (params != null) {
            params["name"] = searchViewModel.search
            // No page size is passed, so the view model's default of 10 applies.
            searchViewModel.loadList(params.toMap(), mPage)
        }
    }
}
