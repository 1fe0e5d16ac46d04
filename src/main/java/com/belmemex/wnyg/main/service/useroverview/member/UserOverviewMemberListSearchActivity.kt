/*
 * Searches users by name within the filter params from the list screen. Each page request sends
 * those params, plus the current search text as "realName", to the member list view model. The
 * screen opens with a shared-element transition from the list screen's search view.
 */
package com.belmemex.wnyg.main.service.useroverview.member

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.ui.mvvm.PagedListViewModel
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.main.me.dashboard.SearchPeopleActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserOverviewMemberListSearchActivity : SearchPeopleActivity() {

    private val memberViewModel: UserOverviewMemberListViewModel by viewModel()
    private var searchParams: HashMap<String, String>? = null

    override fun getList() {
        getPageData()
    }

    override fun getPageData() {
        searchParams?.run {
            // This writes into the map the activity holds, so each page request carries the latest
            // search text and replaces any earlier "realName".
            this["realName"] = memberViewModel.search
            memberViewModel.getPageData(mPage, this.toMap())
        }
    }



    override fun initView() {
        super.initView()
        val bean = intent
        if (bean != null && bean.hasExtra("key_bean")) {
            // If the extra is missing, searchParams stays null and no page request is sent.
            searchParams = bean.getSerializableExtra("key_bean") as HashMap<String, String>?
        }
    }


    override val viewModel: PagedListViewModel<User> get() {
        return memberViewModel
    }

    companion object {
        fun start(act: Activity, searchView: View, params:HashMap<String, String>){
            val intent = Intent(act, UserOverviewMemberListSearchActivity::class.java)
            intent.putExtra("key_bean",params)
            // The transition name "search" links the animation to the tapped view on the calling
            // screen.
            val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                act,
                searchView,
                "search"
            )
            act.startActivity(intent, options.toBundle())
        }
    }

}
