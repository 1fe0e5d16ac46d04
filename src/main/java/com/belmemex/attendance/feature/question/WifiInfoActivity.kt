/*
 * Shows the name and uppercased MAC address of the connected Wi-Fi and lets the user copy them.
 * Every refresh path (initView, onRefresh and monitor events) goes through requestWifiInfo. That
 * method needs GPS on and location permission before updateWifiInfo reads WifiUtils. The monitor
 * is registered only between onResume and onPause.
 */
package com.belmemex.attendance.feature.question

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.baseui.utils.checkGPSOpen
import com.taltatix.baseui.utils.hasLocationPermission
import com.taltatix.baseui.utils.requestLocationInActivity
import com.pelmeza.basecore.util.wifi.WifiUtils
import com.pelmeza.basecore.util.connectivity.WifiStateEvent
import com.pelmeza.basecore.util.connectivity.WifiStateListener
import com.pelmeza.basecore.util.connectivity.WifiStateMonitor
import com.belmemex.attendance.AttendanceIds
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.ThreeTextBinding
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import app.ui.helper.showTwoButtonDialog
import app.ui.mvvm.BaseViewModel
import java.util.Locale

class WifiInfoActivity : BindingActivity<ThreeTextBinding>(), View.OnClickListener, WifiStateListener {

    override fun onRefresh() {
        requestWifiInfo()

    }

    override fun getLayoutId() = AttendanceLayouts.activity_wifi_info

    /**
     * Each read returns a new BaseViewModel, so nothing is kept between reads.
     */
    override val viewModel: BaseViewModel
        get() = BaseViewModel()

    override fun initView() {
        requestWifiInfo()
    }

    override fun onClick(v: View) {
        if (v.id == AttendanceIds.copy_wifi_info) {
            copyWifiInfo()
        }
    }


    private fun copyWifiInfo() {
        if (WifiUtils.isConnected(this)) {
            val ssid = WifiUtils.getSsid(this)
            val bssid = WifiUtils.getBssid(this)?.uppercase(Locale.ROOT)
            // When connected but the SSID is empty, nothing is copied and no toast appears.
            if (!TextUtils.isEmpty(ssid)) {
                AppStringUtils.copy(this, "WiFi名称：$ssid\nMAC地址：$bssid")
                showToastMessage("已复制")
            }
        } else {
            showToastMessage("WiFi未连接")
        }
    }

    private fun requestWifiInfo() {
        // With GPS off, the screen keeps its previous text and only a toast is shown. Monitor
        // events also come here, so each event repeats the toast.
        if (!checkGPSOpen(this)) {
            showToastMessage("请开启手机GPS")
            return
        }
        withLocationPermission {
            updateWifiInfo()
        }
    }

    private fun withLocationPermission(b: () -> Unit) {
        if (hasLocationPermission(this)) {
            b()
        } else {
            // The dialog cannot be cancelled, so the user must either confirm or cancel.
            // Confirming starts the permission request and runs b from its callback; cancelling
            // closes the activity.
            showTwoButtonDialog(this, "获取wifi信息需要定位权限，是否允许？", cancelable = false, confirmAction = {
                requestLocationInActivity(this) {
                    b()
                }
            }, cancelAction = {
                finish()
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateWifiInfo() {
        if (WifiUtils.isConnected(this)) {
            mDataBind.valueText.text = WifiUtils.getSsid(this)
            mDataBind.statusText.text = WifiUtils.getBssid(this)?.uppercase()
        } else {
            mDataBind.valueText.text = "未连接到任何Wi-Fi"
            // Cleared so that an earlier MAC address does not stay next to the not-connected
            // message.
            mDataBind.statusText.text = ""
        }
    }

    override fun onPause() {
        super.onPause()
        WifiStateMonitor.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        WifiStateMonitor.register(this)
    }

    override fun onWifiStateChanged(event: WifiStateEvent) {
        requestWifiInfo()
    }
}
