/*
 * Shows the name and upper-cased MAC of the connected Wi-Fi network and lets the user copy both to
 * the clipboard. Loading always goes through checkGpsAndLoad, which stops with a toast if GPS is
 * off. Otherwise it makes sure location permission is held, via a non-cancelable dialog whose
 * cancel closes the screen, before bindWifiInfo fills the two text views. The check runs from
 * initView, loadData and each GPS state change, and GPS changes are listened to only between
 * onResume and onPause.
 */
package com.belmemex.wnyg.main.service.attendance.question

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.utils.gps.GpsState
import com.pelmeza.basecore.utils.gps.GpsStateListener
import com.pelmeza.basecore.utils.gps.GpsStateManager
import com.pelmeza.basecore.utils.wifi.WifiUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVbActivity
import com.belmemex.wnyg.base.viewmodel.WifiInfoViewModel
import com.belmemex.wnyg.databinding.ActivityWifiInfoBinding
import com.belmemex.wnyg.ext.DialogUtils
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.utils.ClipboardUtils
import com.belmemex.wnyg.utils.LocationUtils

class WifiInfoActivity : BaseVbActivity<ActivityWifiInfoBinding>(), View.OnClickListener,
    GpsStateListener {
    override fun getLayoutId() = R.layout.activity_wifi_info

    override fun getViewModel(): WifiInfoViewModel {
        return WifiInfoViewModel()
    }

    /**
     * When connected but the name is empty, nothing is copied and no toast appears.
     */
    private fun copyWifiInfo() {
        if (WifiUtils.isWifiConnected(this)) {
            val wifiName = WifiUtils.getWifiName(this)
            val wifiMac = WifiUtils.getWifiMac(this)?.uppercase()

            if (!TextUtils.isEmpty(wifiName)) {
                ClipboardUtils.copyText(this, "WiFi名称：$wifiName\nMAC地址：$wifiMac")
                ToastUtils.showToast("已复制")
            }
        } else {
            ToastUtils.showToast("WiFi未连接")
        }
    }


    private fun checkGpsAndLoad() {
        // Returning here leaves the text views as they were, so earlier values stay on screen.
        if (!LocationUtils.isGpsEnabled(this)) {
            ToastUtils.showToast("请开启手机GPS")
            return
        }

        requireLocationPermission {
            bindWifiInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindWifiInfo() {
        if (WifiUtils.isWifiConnected(this)) {
            getBinding().tvWifiName.text = WifiUtils.getWifiName(this)
            getBinding().tvWifiMac.text = WifiUtils.getWifiMac(this)?.uppercase()
        } else {
            getBinding().tvWifiName.text = "未连接到任何Wi-Fi"
            getBinding().tvWifiMac.text = ""
        }
    }

    /**
     * When permission is already held, b runs at once. Otherwise it runs only from the permission
     * request callback after the user confirms the dialog.
     */
    private fun requireLocationPermission(b: () -> Unit) {
        if (!LocationUtils.hasLocationPermission(this)) {
            DialogUtils.showConfirmDialog(
                this,
                "获取wifi信息需要定位权限，是否允许？",
                cancelable = false,
                onConfirm = { LocationUtils.requestLocationPermission(this) { b() } },
                onCancel = { finish() })
        } else {
            b()
        }
    }

    override fun loadData() {
        checkGpsAndLoad()
    }

    override fun initView() {
        checkGpsAndLoad()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_copy -> copyWifiInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume, so GPS changes are handled only while the
        // screen is in the foreground.
        GpsStateManager.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        GpsStateManager.register(this)
    }

    /**
     * Gps状态发生了改变
     */
    override fun onGpsStateChanged(state: GpsState) {
        // Turning GPS back on reloads the Wi-Fi views, while turning it off shows the toast again.
        checkGpsAndLoad()
    }
}
