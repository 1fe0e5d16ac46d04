/*
 * Search screen for houses that reuses HouseAdapter for rows and ManagerHouseViewModel for paged
 * results, opening the house detail screen when a row is tapped.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.base.activity.SearchActivity
import app.ui.mvvm.PagedListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity

open class SearchHouseActivity : SearchActivity<HouseBeanV2>() {

    companion object {

        /**
         * Launches with a shared-element transition on searchView under the name "search", which
         * must match the shared view's transition name in the new screen.
         */
        fun start(act: Activity, searchView: View) {
            val intent = Intent(act, SearchHouseActivity::class.java)

            val p: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(act, searchView, "search")

            act.startActivity(intent, p.toBundle())
        }

    }

    override fun initAdapter(): BaseQuickAdapter<HouseBeanV2, out BaseViewHolder> {
        val adapter = HouseAdapter()

        adapter.setOnItemClickListener { _, _, position ->
            val houseId = adapter.data[position].houseId

            // A null houseId is passed on as an empty string.
            HouseInfoDetailActivity.start(this, houseId ?: "")
        }

        return adapter
    }

    /**
     * The default factory works because ManagerHouseViewModel has a no-argument constructor.
     */
    override val viewModel: PagedListViewModel<HouseBeanV2> get() {
        return ViewModelProvider(this).get(ManagerHouseViewModel::class.java)
    }
}
