/*
 * Shows the users that match filter parameters passed in through the intent. Pages are loaded by
 * UserOverviewMemberListViewModel, and the list screen comes from ManagerPeopleListActivity.
 * getList does nothing while searchParams is null, so the params read in initView must be present
 * before pages load. Tapping the search bar opens the search screen with the same params.
 */
package com.belmemex.wnyg.main.service.useroverview.member

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.mvvm.PagedListViewModel
import com.pelmeza.basecore.entity.response.User
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.me.dashboard.ManagerPeopleListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "HouseOverviewMemberListActivity")
class  UserOverviewMemberListActivity : ManagerPeopleListActivity() {

    private val memberViewModel: UserOverviewMemberListViewModel by viewModel()
    /**
     * These are the caller's filter keys and values. The field stays null when the intent lacks
     * the "key_bean" extra, which turns off both loading and the search tap.
     */
    private var searchParams: HashMap<String, String>? =null
    override fun getList() {
        searchParams?.run {
            // toMap hands the view model a separate read-only copy of the current params.
            memberViewModel.getPageData(mPage, this.toMap())
        }
    }

    override fun initView() {
        super.initView()
        val bean = intent
        if (bean != null && bean.hasExtra("key_bean")) {
            searchParams = bean.getSerializableExtra("key_bean")  as HashMap<String, String>?
        }
        title = "业户列表"
    }

    override fun initTitleBar() {
        findViewById<FrameLayout>(R.id.searchLayout).setOnClickListener {
            searchParams?.run {
                val tv: AppCompatTextView = findViewById(R.id.searchView)
                UserOverviewMemberListSearchActivity.start(this@UserOverviewMemberListActivity,tv,this)
            }
        }
    }

    /**
     * Hands the typed view model to the base class, which works through PagedListViewModel<User>.
     */
    override val viewModel: PagedListViewModel<User> get() {
        return memberViewModel
    }

    companion object {
        /**
         * The params travel as a Serializable HashMap under "key_bean", the same key initView
         * reads back.
         */
        fun start(act: Activity, params:HashMap<String, String?>){
            val intent = Intent(act, UserOverviewMemberListActivity::class.java)
            intent.putExtra("key_bean",params)
            act.startActivity(intent)
        }
    }
}
