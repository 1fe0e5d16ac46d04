/*
 * Starts the HMS scanner once camera and storage permissions are present, and routes what the
 * scanner returns. handleScanIntent reads the HmsScan from the result intent. A result starting
 * with "JD" opens the pickup reminder screen. A result containing "orderId=" fetches that order's
 * verification detail and may submit a verification. For request code 100, handleScanResult uses
 * getScanType to check the result against the configured host and path, then opens it in the web
 * page with an auth code. The object keeps no state between calls.
 */
package com.belmemex.wnyg.activityresult

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestCameraPermission
import com.pelmeza.basecore.config.Settings
import com.mobile.auth.R
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.OrderVerificationParam
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse
import com.belmemex.wnyg.main.service.order.logistics.PickUpRemindActivity
import com.belmemex.wnyg.main.service.verification.VerificationGoodsDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object ScanHelper {


    /**
     * fragmentManager is not used, so the scan always starts with the default request code 100.
     */
    fun scan(context: FragmentActivity, fragmentManager: FragmentManager) {
        startScan(context)
    }

    /**
     * 有摄像头与存储权限时直接打开扫码页面，否则先提示并申请权限
     */
    fun startScan(context: FragmentActivity, requestCode: Int = 100) {
        // Both permissions must already be granted to skip the dialog; if either is missing, the
        // user confirms and the scan starts from the camera-permission callback.
        if (checkPermissionList(context, listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE))) {
            ScanUtil.startScan(context, requestCode, null)
        } else {
            showConfirmDialog(context, "扫一扫需要摄像头权限，且可从本地选择二维码，需要存储权限，请允许？", confirmAction = {
                requestCameraPermission(context) {
                    ScanUtil.startScan(context, requestCode, null)
                }
            })
        }
    }


    private fun dealVerificationOrder(s: String, fragmentManager: FragmentManager) {
        // For "x?orderId=42&a=1" this yields "42"; with no "&" after it, everything after
        // "orderId=" is taken.
        val orderId = s.substringAfter("orderId=").substringBefore("&")
        // Each call creates its own scope, and every exit path inside the coroutine cancels it.
        val scope = MainScope()
        scope.launch {
            try {
                val response = ApiHolder.api.getOrderVerificationDetail(orderId)
                if (!response.result) {
                    showToastMessage(response.message)
                    scope.cancel()
                    return@launch
                } else {
                    val data = response.data
                    // Copies each returned item into the dialog's item type, turning itemNum into
                    // a string and passing null for the last two positional arguments.
                    val map = data.itemVos.map {
                        FreeDeliveryResponse.Item(
                            it.itemId,
                            it.itemName,
                            "${it.itemNum}",
                            itemAttribute = it.itemAttribute,
                            itemPhotoUrl = it.itemPhotoUrl,
                            itemPrice = it.itemPrice,
                            jdOrderId = it.jdOrderId,
                            null,
                            null
                        )
                    }
                    val goodList = arrayListOf<FreeDeliveryResponse.Item>()
                    goodList.addAll(map)
                    // The buyer, order, shop and seller come from the fetched detail, not from the
                    // scanned text, and state is sent as "99".
                    val param = OrderVerificationParam(
                        buyerId = data.yxUserId,
                        orderId = data.orderId,
                        shopId = data.shopId,
                        sellerId = data.sellerId,
                        state = "99"
                    )
                    // Verification is submitted only when the fetched state is 1; any other state
                    // is reported as already verified.
                    if (data.state == 1) {
                        //调用核销接口
                        val verificationResultBean =
                            ApiHolder.api.submitOrderVerification(param)

                        if (verificationResultBean.result) {
                            // The dialog gets the orderId parsed from the scan, along with the
                            // copied item list.
                            VerificationGoodsDialog.Factory.newInstance(orderId, goodList).show(fragmentManager, "VerificationSuccessDialog")
                        } else {
                            showToastMessage(verificationResultBean.message)
                        }

                    } else {
                        showToastMessage("订单已核销")
                    }
                    scope.cancel()
                }
            } catch (e: Exception) {
                showToastMessage("程序异常")
                scope.cancel()
            }
        }

    }

    //处理扫码结果
    fun handleScanResult(
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        scanResult: String,
        requestCode: Int,
        commonViewModel: CommonViewModel
    ) {
        // Request codes other than 100 are ignored.
        when (requestCode) {
            100 -> {
                //扫码返回来的结果
                when (getScanType(scanResult, Uri.parse(commonViewModel.getKyxtUrl("")).host)) {
                    6 -> {
                        commonViewModel.getAuthCode {
                            // The auth code, type and company code are appended to the scanned URL
                            // before it opens in the web activity.
                            AgentWebActivity.goAgentWebActivity(context, "$scanResult&type=KCLOUD_AUTHCODE&organizationId=${Settings.Account.companyCode}&authCode=$it", context.getString(R.string.app_name), true)
                        }
                    }

                    else -> {
                        showToastMessage("管家APP暂不支持该二维码类型")
                    }

                }
            }

        }
    }

    /**
     * Returns true when the scan was handled here, including when no result was found, and false
     * for text in an unrecognized format.
     */
    fun handleScanIntent(context: FragmentActivity, fragmentManager: FragmentManager, data: Intent?): Boolean {
        //进行扫码操作之后，将回调内容解析
        val hmsScan: HmsScan? = data?.getParcelableExtra(ScanUtil.RESULT) as HmsScan?
        return if (hmsScan != null) {
            val scanResultStr = hmsScan.showResult
            when {
                // The "JD" prefix is checked first, so a "JD" string that also contains "orderId="
                // opens the pickup screen.
                scanResultStr.startsWith("JD") -> {
                    PickUpRemindActivity.start(context, scanResultStr)
                    true
                }
                (scanResultStr.contains("orderId=")) -> {
                    dealVerificationOrder(scanResultStr, fragmentManager)
                    true
                }
                else -> {
                    false
                }
            }
        } else {
            showToastMessage("未识别到有效信息")
            true
        }
    }

    /**
     * Returns null when the intent or its scan extra is missing.
     */
    fun getScanResult(data: Intent?): String? {
        //进行扫码操作之后，将回调内容解析
        val hmsScan: HmsScan? = data?.getParcelableExtra(ScanUtil.RESULT) as HmsScan?
        return hmsScan?.showResult
    }

    //扫码结果解析，签到页只认 trustedHost（培训站点）上的地址
    fun getScanType(scanResult: String, trustedHost: String?): Int {
        return if (!TextUtils.isEmpty(scanResult) && TextUtils.equals(Uri.parse(scanResult).host, trustedHost) && scanResult.contains("pages/subpackage/mine/pages/signed/index")) {
            6
        } else {
            -1
        }
    }

}
