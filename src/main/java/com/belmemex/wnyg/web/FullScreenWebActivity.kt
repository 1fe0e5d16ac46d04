/*
 * Shows a web page in a variant of AgentWebActivity whose title layout is hidden and whose status
 * bar is set up by its own call. goAgentWebActivity puts the URL and title into the Intent and
 * turns off the title, refresh and user-agent flags.
 */
package com.belmemex.wnyg.web

import android.app.Activity
import android.content.Intent
import android.view.View
import f.l.a.h_2

class FullScreenWebActivity : AgentWebActivity() {
    override fun initView() {
        super.initView()
        mTitleLayout.visibility = View.GONE
    }

    override fun initStatusBar() {
        h_2.l0(this).B()
    }

    companion object {

        fun goAgentWebActivity(act: Activity, url: String, title: String? = ""){
            val intent = Intent(act, FullScreenWebActivity::class.java)
            intent.putExtra("web_url",url)
            intent.putExtra("web_title",title)
            intent.putExtra("show_title",false)
            intent.putExtra("key_web_can_refresh",false)
            intent.putExtra("key_set_user_agent",false)
            act.startActivity(intent);
        }
    }
}
