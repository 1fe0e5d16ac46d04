/*
 * Opens an AgentWebActivity with no title bar, using ImmersionBar's default status bar. A
 * companion launcher passes the URL and turns off the title, refresh and user-agent options.
 */
package com.taltatix.baseui.comm.web

import android.app.Activity
import android.content.Intent
import android.view.View

import com.gyf.immersionbar.ImmersionBar

class FullScreenWebActivity : AgentWebActivity() {
    override fun initStatusBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        super.initView()
        mTitleLayout?.visibility = View.GONE
    }

    companion object {
        /**
         * title is still sent, although show_title is false.
         */
        fun goAgentWebActivity(act: Activity, url: String, title: String = "") {
            val intent = Intent(act, FullScreenWebActivity::class.java).apply {
                putExtra("web_url", url)
                putExtra("web_title", title)
                putExtra("show_title", false)
                putExtra("key_web_can_refresh", false)
                putExtra("key_set_user_agent", false)
            }
            act.startActivity(intent)
        }
    }
}
