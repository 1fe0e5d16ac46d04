/*
 * Hosts the notice list. initView puts a NoticeListFragment into the flsContent container and logs
 * a visit event, and the activity passes its NotificationViewModel to the base class as viewModel.
 */
package com.belmemex.wnyg.main.home.view

import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.analytics.reportEvent
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.home.notice.NotificationViewModel
import com.belmemex.wnyg.main.home.view.notice.NoticeListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationActivity : BaseActivity2() {
    private val noticeViewModel by viewModel<NotificationViewModel>()


    override val viewModel: BaseViewModel get() {
        return noticeViewModel
    }

    override fun initView() {
        // replace, unlike add, first removes any fragment already in the container, so a repeated
        // initView still leaves a single list.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flsContent, NoticeListFragment())
            .commit()
        reportEvent("notice_list_visit")
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_my_notice
    }



}
