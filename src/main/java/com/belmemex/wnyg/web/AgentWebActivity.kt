/*
 * Opens a web page in a web container configured entirely from Intent extras, optionally blocking
 * screen capture and appending an auth code to the URL. goAgentWebActivity packs the options under
 * the companion keys, and each override reads them back from the intent when asked. initView must
 * finish the optional auth-code fetch before handing over to the base setup, because getUrl only
 * adds the code once authCode is set. Scan results that return through onActivityResult are passed
 * back into the page as a JavaScript call.
 */
package com.belmemex.wnyg.web

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.R
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.activityresult.ScanHelper
import org.json.JSONObject

open class AgentWebActivity : BaseWebActivity() {

    companion object {
        const val KEY_WEB_URL = "web_url"
        const val KEY_WEB_TITLE = "web_title"
        const val KEY_WEB_SHOW_TITLE = "show_title"
        const val KEY_WEB_CAN_REFRESH = "key_web_can_refresh"
        const val KEY_SET_USER_AGENT = "key_set_user_agent"
        const val KEY_FLAG_SECURE = "KEY_FLAG_SECURE"
        const val KEY_NEED_AUTHCODE = "KEY_NEED_AUTHCODE"

        /**
         * secureFlag and needAuthCode are coerced to false when null, while the other nullable
         * options are stored as given.
         */
        fun goAgentWebActivity(
            act: Activity,
            url: String,
            title: String? = "",
            showTitle: Boolean? = false,
            canRefresh: Boolean? = false,
            setUserAgent: Boolean? = false,
            secureFlag: Boolean? = false,
            needAuthCode: Boolean? = false
        ) {
            act.startActivity(Intent(act, AgentWebActivity::class.java).apply {
                putExtra(KEY_WEB_URL, url)
                putExtra(KEY_WEB_TITLE, title)
                putExtra(KEY_WEB_SHOW_TITLE, showTitle)
                putExtra(KEY_WEB_CAN_REFRESH, canRefresh)
                putExtra(KEY_SET_USER_AGENT, setUserAgent)
                putExtra(KEY_FLAG_SECURE, secureFlag ?: false)
                putExtra(KEY_NEED_AUTHCODE, needAuthCode ?: false)
            })
        }
    }

    private var title: String? = null

    private var secureFlag: Boolean = false
    private val commonViewModel by viewModels<CommonViewModel>()
    private var authCode: String? = null

    /**
     * With no auth code the raw extra is returned, and it can be null; once authCode holds e.g.
     * "abc", an authCode=abc query parameter is added through MoneyUtils.appendQuery, with a
     * missing URL treated as empty.
     */
    override fun getUrl(): String? {
        val url = intent?.getStringExtra(KEY_WEB_URL)
        return if (!TextUtils.isEmpty(authCode)) {
            MoneyUtils.appendQuery(url ?: "", mapOf("authCode" to (authCode ?: "")))
        } else url
    }


    /**
     * Besides returning the title, this hides the toolbar unless the show-title extra is true, so
     * it needs the layout holding R.id.toolbar to be set already.
     */
    override fun getWebTitle(): String? {
        intent?.apply {
            title = getStringExtra(KEY_WEB_TITLE)
            val showTitle = getBooleanExtra(KEY_WEB_SHOW_TITLE, false)
            findViewById<Toolbar>(R.id.toolbar).visibility = if (showTitle) View.VISIBLE else View.GONE
        }
        return title
    }

    override fun canRefresh(): Boolean {
        return intent?.getBooleanExtra(KEY_WEB_CAN_REFRESH, false) ?: false
    }

    /**
     * A missing extra means true here, unlike canRefresh, whose default is false.
     */
    override fun isSetWebAgent(): Boolean? {
        return intent?.getBooleanExtra(KEY_SET_USER_AGENT, true) ?: true
    }

    override fun initView() {
        initViewModelLoading(commonViewModel)
        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        secureFlag = this.intent?.getBooleanExtra(KEY_FLAG_SECURE, false) ?: false
        if (secureFlag) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        val needAuthCode = this.intent?.getBooleanExtra(KEY_NEED_AUTHCODE, false) ?: false
        if (needAuthCode) {
            // super.initView runs only from the success callback, so the page setup waits until
            // authCode is stored.
            commonViewModel.fetchAuthCode(success = {
                authCode = it
                super.initView()
            })
        } else {
            super.initView()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Only OK results with request code 100 are handled, and an empty parse result is ignored.
        if (requestCode == 100) {
            val code = ScanHelper.parseResult(data)
            if (!TextUtils.isEmpty(code)) {
                // Quote the scanned text as a JS string literal so it cannot break out of the call
                mAgentWeb?.let { it.urlLoader.loadUrl("javascript:callScan(${JSONObject.quote(code)})") };
            }
        }
    }
}
