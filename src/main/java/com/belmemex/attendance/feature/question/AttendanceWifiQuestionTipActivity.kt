/*
 * Lists the Wi-Fi names that clock-in accepts, passed as a string array through start, next to the
 * network the phone is on now. refreshWifiInfo rebuilds the current-network line at setup, on each
 * monitor event while the activity is resumed, and on onRefresh. The monitor is registered in
 * onResume and unregistered in onPause and onDestroy.
 */
package com.belmemex.attendance.feature.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.pelmeza.basecore.util.wifi.WifiUtils
import com.pelmeza.basecore.util.connectivity.WifiStateEvent
import com.pelmeza.basecore.util.connectivity.WifiStateListener
import com.pelmeza.basecore.util.connectivity.WifiStateMonitor
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.TwoTextBinding
import com.belmemex.attendance.feature.AttendanceClockViewModel
import app.ui.base.activity.BindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceWifiQuestionTipActivity : BindingActivity<TwoTextBinding>(), WifiStateListener {

    companion object Launcher {

        fun start(act: Activity, wifiNameLIst: Array<String>) {
            val intent = Intent(act, AttendanceWifiQuestionTipActivity::class.java)
            intent.putExtra("key_wifi_list", wifiNameLIst)
            act.startActivity(intent)
        }
    }
    private val attendanceViewModel by viewModel<AttendanceClockViewModel>()
    private var wifiNameList: Array<String>? = null

    override val viewModel
        get() = attendanceViewModel

    override fun getLayoutId() = AttendanceLayouts.activity_wifi_question_tip

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        WifiStateMonitor.initialize(this)
        refreshWifiInfo()
        // Names are separated by a blank line, so ["A", "B"] shows as A, an empty line, then B.
        mDataBind.valueText.text = wifiNameList?.joinToString("\n\n")
    }

    @SuppressLint("SetTextI18n")
    private fun refreshWifiInfo() {
        if (WifiUtils.isConnected(this)) {
            // A null BSSID prints as the word null after the MAC label, because the template does
            // not check it.
            mDataBind.titleText.text = "${WifiUtils.getSsid(this)}\nMAC地址：${WifiUtils.getBssid(this)?.uppercase()}"
        } else {
            mDataBind.titleText.text = "未连接到任何Wi-Fi"
        }
    }

    override fun initView() {
        if (intent == null) {
            return
        }
        // wifiNameList stays null when the extra is absent and becomes an empty array when the
        // extra is present but null. A null list leaves valueText empty.
        if(intent.hasExtra("key_wifi_list")){
            wifiNameList = intent.getStringArrayExtra("key_wifi_list") ?: arrayOf()
        }
    }

    override fun onDestroy() {
        WifiStateMonitor.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        WifiStateMonitor.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        WifiStateMonitor.register(this)
    }

    /**
     * The event is not inspected; the Wi-Fi state is read again from WifiUtils each time.
     */
    override fun onWifiStateChanged(event: WifiStateEvent) {
        refreshWifiInfo()
    }

    override fun onRefresh() {
       refreshWifiInfo()
    }
}
