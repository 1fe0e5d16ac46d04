/*
 * Shows a paged house list filtered by a parameter map passed in through the intent under
 * "key_bean". initView reads that map, getList forwards it with the current page and a page size
 * of 20 to the view model, and tapping the search bar opens the search screen with the same map.
 * When no map arrived, no request is made and the search bar does nothing.
 */
package com.belmemex.wnyg.main.service.houseoverview.houselist

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.me.dashboard.ManagerHouseListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class MdHouseListActivity : ManagerHouseListActivity() {

    companion object {
        fun start(
            act: Activity,
            params: HashMap<String, Any?>
        ) {
            val intent = Intent(act, MdHouseListActivity::class.java)
            // The map goes in as a Serializable extra, and initView reads it back under the same
            // key.
            intent.putExtra("key_bean", params)
            act.startActivity(intent)
        }
    }

    private val viewModelLazy = viewModel<HouseListViewModel>()
    private val houseListViewModel: HouseListViewModel
        get() {
            return viewModelLazy.value
        }

    private val pageSize = 20
    private var searchParams: HashMap<String, Any>? = null
    override fun initTitleBar() {
        findViewById<FrameLayout>(R.id.searchLayout).setOnClickListener {
            val params = searchParams
            if (params != null) {
                val searchView = findViewById<AppCompatTextView>(R.id.searchView)
                // The search view is passed as the shared-element source for the transition into
                // the search screen.
                MdSearchHouseListActivity.start(this, searchView, params)
            }
        }
    }

    override fun initView() {
        super.initView()
        intent?.let {
            if (it.hasExtra("key_bean")) {
                searchParams =
                    it.getSerializableExtra("key_bean") as HashMap<String, Any>?
            }
        }
        setTitle("房产列表")
    }

    override val viewModel: HouseListViewModel
        get() {
            return houseListViewModel
        }

    override fun getList() {
        val params = searchParams
        if (params != null) {
            houseListViewModel.loadList(params, mPage, pageSize)
        }
    }
}
