/*
 * Shows one notice in a WebView. The page address is the "url" extra with the "id" extra appended
 * directly, with no separator. The request carries the signed-in account's token from Settings.
 */
package com.belmemex.wnyg.main.home.view

import android.webkit.WebView
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.home.notice.NotificationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationDetailActivity : BaseActivity2() {
    private val noticeViewModel by viewModel<NotificationViewModel>()
    private var noticeId: String? = null
    private var noticeUrl: String? = null
    /**
     * Only handed to the base class; this screen makes no view model calls itself.
     */
    override val viewModel: BaseViewModel get() {
        return noticeViewModel
    }
    override fun initView() {
        noticeId = intent.getStringExtra("id")
        noticeUrl = intent.getStringExtra("url")
        val webView: WebView = findViewById(R.id.webView)
        // The page authenticates with the login token sent as a header
        webView.loadUrl(noticeUrl + noticeId, mapOf("kcloud-token" to Settings.Account.token))
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_notice_detail
    }
}
