/*
 * Shows a property-fee payment page for one house. start puts the params in the intent, and
 * initView reads them back to fill in the house name, the user name and the masked phone. When a
 * QR code URL is present, initView draws it as a 230 dp bitmap. Clicks reuse the same params to
 * enlarge the code in a dialog, to open the share page, or to offer a call to the user's phone.
 */
package com.belmemex.wnyg.main.service.expediting.share

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.utils.QrcodeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TitleItemBinding
import com.belmemex.wnyg.entity.local.PropertyFeeScanPayParams
import com.belmemex.wnyg.extension.maskMiddleDigits
import com.belmemex.wnyg.main.service.qrcode.dialog.QrCodeDialog

class PropertyFeeScanPayYxActivity : BindingActivity<TitleItemBinding>(), View.OnClickListener {

    companion object {

        /**
         * initView reads the params back with getSerializableExtra under the same "key_bean" key,
         * so both sides must keep that key.
         */
        fun start(act: Activity, param: PropertyFeeScanPayParams) {
            val intent = Intent(act, PropertyFeeScanPayYxActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    private var params: PropertyFeeScanPayParams? = null

    override val viewModel: BaseViewModel get() {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_fee_scan_pay_yx
    }

    override fun initView() {
        intent?.run {
            params = getSerializableExtra("key_bean") as PropertyFeeScanPayParams?
        }
        with(mDataBind) {
            mLayoutHouseInfo.houseName.text = params?.houseName
            mLayoutHouseInfo.userName.text = params?.userName
            // A null or empty phone hides the phone view, but its masked text is still set.
            mLayoutHouseInfo.mTvUserPhone.isVisible = !TextUtils.isEmpty(params?.userPhone)
            mLayoutHouseInfo.mTvUserPhone.text = params?.userPhone.maskMiddleDigits()
        }
        with(params) {
            // An empty or missing URL skips drawing, so the image keeps whatever the layout gave
            // it.
            if (!TextUtils.isEmpty(this?.qrCodeUrl)) {
                showQrCode(this?.qrCodeUrl ?: "")
            }
        }
    }

    private fun showQrCode(qrContent: String) {
        // The QR code is drawn at 230 dp converted to pixels for the current screen, and a null
        // bitmap leaves the image unchanged.
        val size = ScreenUtil.dip2px(230f)
        val bitmap = QrcodeUtils.generateQrcode(this, qrContent, size)
        bitmap?.let {
            mDataBind.iconImage.setImageBitmap(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.count_text -> {
                params?.run {
                    // The enlarged dialog opens only for a non-empty URL.
                    if (!TextUtils.isEmpty(qrCodeUrl)) {
                        val dialog = QrCodeDialog(qrCodeUrl ?: "")
                        dialog.show(supportFragmentManager)
                    }
                }
            }
            R.id.title_right_layout -> {
                params?.run {
                    // Hands the same params object on to the share page, which reads it under the
                    // same key.
                    PropertyFeeSharePayYxActivity.start(this@PropertyFeeScanPayYxActivity, this)
                }
            }
            R.id.tv_two -> {
                val phone = params?.userPhone
                // Only a non-empty phone opens the call dialog.
                if (!TextUtils.isEmpty(phone)) {
                    CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "CallPhoneDialog")
                }
            }
        }
    }
}
