/*
 * Shows the name of the Wi-Fi the device is connected to, next to a list of recommended Wi-Fi
 * names passed in by the caller. The launcher stores the names in an intent extra, initView reads
 * that extra into wifiList, and initData shows the current name and the list. The list is joined
 * with blank lines between names. Wi-Fi change callbacks from WifiStateObserver re-read the
 * connection. The activity unregisters from the observer in onPause and onDestroy and calls resume
 * in onResume, so the label updates only while the screen is in front.
 */
package com.belmemex.wnyg.main.service.attendance.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.pelmeza.basecore.utils.network.WifiUtils
import com.pelmeza.basecore.utils.wifi.WifiStateEvent
import com.pelmeza.basecore.utils.wifi.WifiStateListener
import com.pelmeza.basecore.utils.wifi.WifiStateObserver
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.WifiQuestionTipBinding
import com.belmemex.attendance.feature.AttendanceClockViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceWifiQuestionTipActivity : BaseActivity<WifiQuestionTipBinding>(), WifiStateListener {

    companion object Launcher {
        /**
         * The extra key must match the one initView checks; otherwise wifiList stays null.
         */
        fun start(act: Activity, wifiNameLIst: Array<String?>) {
            val intent = Intent(act, AttendanceWifiQuestionTipActivity::class.java).also {
                it.putExtra("key_wifi_list", wifiNameLIst)
            }
            act.startActivity(intent)
        }
    }

    private val mViewModel: AttendanceClockViewModel by viewModel()
    /**
     * Stays null when the extra is missing, and then the recommended-name text is set to null.
     */
    private var wifiList: Array<String?>? = null

    override fun getViewModel(): AttendanceClockViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_wifi_question_tip

    @SuppressLint("SetTextI18n")
    private fun updateWifiName() {
        // When no Wi-Fi is connected, a fixed "not connected" text replaces the name.
        if (WifiUtils.isWifiConnected(this)) {
            mDataBind.tvCurrentWifiName.text = WifiUtils.getConnectedWifiName(this)
        } else {
            mDataBind.tvCurrentWifiName.text = "未连接到任何Wi-Fi"
        }
    }


    /**
     * Both refreshWifiName and onWifiChanged lead to updateWifiName, so every kind of update reads
     * the live connection again.
     */
    override fun refreshWifiName() {
        updateWifiName()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Registration here is paired with unregister in onPause and onDestroy.
        WifiStateObserver.register(this)
        updateWifiName()
        // 推荐的Wi-Fi名称，换行展示
        mDataBind.tvRecommendWifiName.text = wifiList?.joinToString("\n\n")
    }


    override fun initView() {
        intent?.also {
            if (it.hasExtra("key_wifi_list")) {
                // If the key exists but holds no array, an empty array is used, so joinToString
                // gives an empty string instead of null.
                wifiList = it.getStringArrayExtra("key_wifi_list") ?: emptyArray()
            }
        }
    }


    override fun onDestroy() {
        WifiStateObserver.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        WifiStateObserver.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables callbacks after onPause, so Wi-Fi changes made while the screen was hidden
        // show up on return.
        WifiStateObserver.resume(this)
    }

    override fun onWifiChanged(event: WifiStateEvent) {
        updateWifiName()
    }


}
