/*
 * A web screen that takes its settings from the intent extras written by goAgentWebActivity, can
 * fetch an auth code before the page loads, and passes results back to the page or to the caller.
 * initView reads the secure and auth-code options first. When an auth code is required, the base
 * initView is deferred until the getAuthCode callback has stored authCode, so getUrl can append
 * it. initData listens on a bus channel for a JSON location and returns it as this activity's
 * result. onActivityResult sends scanned text into the page through a JavaScript callScan call.
 */
package com.taltatix.baseui.comm.web

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.utils.KQScanUtils
import com.pelmeza.basecore.entity.BusinessLocationPoiBean
import com.pelmeza.basecore.util.StringFormatter
import com.pelmeza.baseui.R
import app.ui.helper.showToastMessage
import org.json.JSONObject

open class AgentWebActivity : BaseWebActivity() {
    companion object {
        /**
         * Only secureFlag and needAuthCode have null mapped to false before being stored; the
         * other Boolean options are stored as passed.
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
            val intent = Intent(act, AgentWebActivity::class.java)
            intent.putExtra(KEY_WEB_URL, url)
            intent.putExtra(KEY_WEB_TITLE, title)
            intent.putExtra(KEY_WEB_SHOW_TITLE, showTitle)
            intent.putExtra(KEY_WEB_CAN_REFRESH, canRefresh)
            intent.putExtra(KEY_SET_USER_AGENT, setUserAgent)
            intent.putExtra(KEY_FLAG_SECURE, secureFlag ?: false)
            intent.putExtra(KEY_NEED_AUTHCODE, needAuthCode ?: false)
            act.startActivity(intent)
        }

        const val KEY_WEB_URL = "web_url"
        const val KEY_WEB_TITLE = "web_title"
        const val KEY_WEB_SHOW_TITLE = "show_title"
        const val KEY_WEB_CAN_REFRESH = "key_web_can_refresh"
        const val KEY_SET_USER_AGENT = "key_set_user_agent"
        const val KEY_FLAG_SECURE = "KEY_FLAG_SECURE"
        const val KEY_NEED_AUTHCODE = "KEY_NEED_AUTHCODE"
    }

    private var title: String? = null
    private var authCode: String? = null
    private var secureFlag = false
    private lateinit var toolbar: View

    private val commonViewModel: CommonViewModel by viewModels()

    override fun canRefresh(): Boolean {
        // A missing intent or extra counts as not refreshable.
        return intent?.getBooleanExtra(KEY_WEB_CAN_REFRESH, false) ?: false
    }

    override fun getUrl(): String? {
        val url = intent?.getStringExtra(KEY_WEB_URL)
        // A non-empty authCode is appended as an authCode query parameter. For example, authCode
        // "x" adds authCode=x to the stored URL, and a missing URL is treated as "" in that case.
        return if (!TextUtils.isEmpty(authCode)) {
            StringFormatter.appendQueryParams(url ?: "", mapOf(Pair("authCode", authCode ?: "")))
        } else url
    }

    override fun getWebTitle(): String? {
        intent?.let {
            title = it.getStringExtra(KEY_WEB_TITLE)
            // Relies on initView having already assigned toolbar, since it is lateinit. The
            // toolbar shows only when show_title was passed as true.
            toolbar.visibility = if (!it.getBooleanExtra(KEY_WEB_SHOW_TITLE, false)) View.GONE
            else View.VISIBLE
        }
        return title
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("channel_location_h5_address", String::class.java)
            .observe(this, {
                if (!TextUtils.isEmpty(it)) {
                    try {
                        val jsonObject = JSONObject(it)
                        val hasLongitude = jsonObject.has("longitude")
                        val hasLatitude = jsonObject.has("latitude")
                        if (hasLongitude && hasLatitude) {
                            val longitude = jsonObject.getDouble("longitude")
                            val latitude = jsonObject.getDouble("latitude")
                            // Only strictly positive coordinates close the screen. For example,
                            // {"longitude":116.3,"latitude":39.9} is returned under "key_bean"
                            // with RESULT_OK. Zero, negative or missing values leave the page
                            // open.
                            if (longitude > 0.0 && latitude > 0.0) {
                                val businessLocationPoiBean =
                                    BusinessLocationPoiBean("", latitude, longitude)
                                val intent = Intent()
                                intent.putExtra(
                                    "key_bean",
                                    businessLocationPoiBean
                                )
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or non-numeric coordinates end here; the error is printed
                        // and a toast is shown.
                        e.printStackTrace()
                        showToastMessage("系统异常，下载失败")
                    }
                }
            })
    }

    override fun initView() {
        toolbar = findViewById(R.id.toolbar)
        initViewModelLoading(commonViewModel)
        intent?.let {
            secureFlag = it.getBooleanExtra(KEY_FLAG_SECURE, false)
        }
        // FLAG_SECURE is added before the base view setup runs.
        if (secureFlag) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (intent?.getBooleanExtra(KEY_NEED_AUTHCODE, false) == true) {
            // When the auth code is needed, base initialisation only happens inside this callback.
            commonViewModel.getAuthCode {
                authCode = it
                super.initView()
            }
        } else {
            super.initView()
        }
    }

    override fun isSetWebAgent(): Boolean {
        // Unlike the other options, this one defaults to true when the extra is absent.
        return intent?.getBooleanExtra(KEY_SET_USER_AGENT, true) ?: true
    }

    /**
     * 扫描返回的内容，需要告诉h5
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only the scan request code is handled; its data is read as a scan result.
                KQScanUtils.REQUEST_CODE -> {
                    val result: String? = KQScanUtils.getScanResult(data)
                    // Nothing is sent when there is no web instance or the scan text is empty.
                    if (mAgentWeb == null || TextUtils.isEmpty(result)) {
                        return
                    } else {
                        // Links to the signed page are reduced to their id query parameter and
                        // wrapped as {"id":...}. That JSON is then quoted, so the page receives it
                        // as one JavaScript string literal.
                        if (result?.contains("pages/subpackage/mine/pages/signed/index") == true) {
                            val json = JSONObject()
                            val id = StringFormatter.getQueryParam(result, "id")
                            json.put("id", id)
                            mAgentWeb?.urlLoader?.loadUrl("javascript:callScan(" + JSONObject.quote(json.toString()) + ")")
                        } else {
                            // Any other scan text is passed unchanged, quoted and escaped as a
                            // string literal.
                            mAgentWeb?.urlLoader?.loadUrl("javascript:callScan(" + JSONObject.quote(result) + ")")
                        }
                    }
                }
            }
        }
    }

}
