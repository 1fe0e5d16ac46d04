/*
 * Search screen for people: results come from ManagerPeopleViewModel, obtained through Koin, and
 * are shown with HouseMemberCompleteRateAdapter. Tapping a row opens the owner's profile, while
 * the call and message buttons in a row open a phone dialog or a chat with that user.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.ui.base.activity.SearchActivity
import app.ui.mvvm.PagedListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberCompleteRateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

open class SearchPeopleActivity : SearchActivity<User>() {

    companion object {

        fun start(act: Activity, searchView: View) {
            val intent = Intent(act, SearchPeopleActivity::class.java)

            val p: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(act, searchView, "search")

            act.startActivity(intent, p.toBundle())
        }

    }

    /**
     * Resolved lazily through Koin on first access, which happens through the viewModel getter.
     */
    protected val peopleViewModel: ManagerPeopleViewModel by viewModel()

    /**
     * Assigned in initAdapter; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var peopleAdapter: HouseMemberCompleteRateAdapter

    /**
     * Replaces the base getPageData with a call to mViewModel.getData() that passes no page index.
     */
    override fun getPageData() {
        mViewModel.getData()
    }

    override fun initAdapter(): BaseQuickAdapter<User, out BaseViewHolder> {
        val adapter = HouseMemberCompleteRateAdapter(mutableListOf())

        adapter.setOnItemClickListener { _, _, position ->
            val userId = adapter.data[position].userId ?: return@setOnItemClickListener

            Router.withApi(RouterApi::class.java).go2OwnerInfo(
                this,
                userId = userId,
                houseCode = adapter.data[position].houseId ?: "",
                kcloudUserId = adapter.data[position].userId ?: ""
            )
        }
        // Fires only for child views the adapter registers for clicks; ids other than call and
        // message do nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.call -> {
                    val phoneNumber = adapter.data[position].phone
                    // A null or empty phone number shows no dialog.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        CallPhoneDialog.newInstance(phoneNumber).show(supportFragmentManager, "CallPhoneDialog")
                    }
                }
                R.id.message -> {
                    val userId = adapter.data[position].userId

                    val realName = adapter.data[position].realName
                    // Without a userId no conversation is opened; a missing realName is sent as an
                    // empty name.
                    userId?.let {
                        Router.withApi(RouterApi::class.java).go2Conversation(
                            this,
                            userId = it,
                            userName = realName ?: ""
                        )
                    }
                }
                else -> {}
            }
        }

        peopleAdapter = adapter

        return adapter
    }

    override val viewModel: PagedListViewModel<User> get() {
        return peopleViewModel
    }
}
