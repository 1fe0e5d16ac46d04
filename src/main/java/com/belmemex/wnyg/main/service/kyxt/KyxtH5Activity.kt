/*
 * A web screen built on AgentWebActivity and opened through start, which packs the launch options
 * into Intent extras under string keys that the base activity and initView read back. initView
 * keeps the home-entry flag and turns the right-hand title image into a reload control. A tap on
 * that control asks CommonViewModel for an auth code, builds the URL from it and loads the URL
 * into the existing web agent.
 */
package com.belmemex.wnyg.main.service.kyxt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.ui.helper.setSafeClickListener
import com.blankj.utilcode.util.SizeUtils
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.belmemex.wnyg.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class KyxtH5Activity : AgentWebActivity() {
    private var  isHomeEntry  =false

    companion object {
        /**
         *
         * @param act 当前页
         * @param url 需要加载的连接
         * @param title 标题，默认为空
         * @param showTitle 是否显示标题，默认不显示标题
         * @param canRefresh 是否允许下拉刷新，默认禁止下来刷新
         * @param setUserAgent 是否设置新的userAgent，默认为不设置
         * @param flagSecure 是否屏幕快照，默认为false
         * @param needAuthCode 是否需要设置authCode
         */
        fun start(
            act: Activity, url: String, title: String? = "",
            showTitle: Boolean? = false, canRefresh: Boolean? = false, setUserAgent: Boolean? = false,
            flagSecure: Boolean? = false,needAuthCode: Boolean? = false,typeHome : Boolean? = false
        ) {
            // flagSecure, needAuthCode and typeHome are turned from null into false before they
            // are stored. showTitle, canRefresh and setUserAgent are passed through exactly as
            // given, which includes null.
            val intent = Intent(act, KyxtH5Activity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("web_title", title)
            intent.putExtra("show_title", showTitle)
            intent.putExtra("key_web_can_refresh", canRefresh)
            intent.putExtra("key_set_user_agent", setUserAgent)
            intent.putExtra("KEY_FLAG_SECURE", flagSecure ?: false)
            intent.putExtra("KEY_NEED_AUTHCODE",needAuthCode ?: false)
            intent.putExtra("KEY_TYPE_HOME",typeHome ?: false)
            act.startActivity(intent)
        }
    }

    private val commonViewModel : CommonViewModel by viewModel()

    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()
        intent?.apply {
            // When the extra is missing, isHomeEntry keeps the default false.
            isHomeEntry = getBooleanExtra("KEY_TYPE_HOME",false)
        }

        // The right-hand image doubles as a reload button, and its height is set to SizeUtils.dp2px(20f).
        findViewById<ImageView>(R.id.imageRight).apply {
            visibility = View.VISIBLE
            layoutParams.height = SizeUtils.dp2px(20f)
            setImageResource(R.mipmap.button_12)
            setSafeClickListener {
                this@KyxtH5Activity.loadKyxtUrl()
            }
        }
    }


    private fun  loadKyxtUrl()
    {
        // The URL is loaded only inside the callback, so nothing loads until an auth code arrives.
        // Because the calls on mAgentWeb are null-safe, the call does nothing if the web agent or
        // its loader is null.
        commonViewModel.getAuthCode {
             authCode->
                val kyxtUrl =  commonViewModel.getKyxtUrl(authCode)
                mAgentWeb?.urlLoader?.loadUrl(kyxtUrl)
        }
    }


}
