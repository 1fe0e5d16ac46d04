/*
 * Share page for a property-fee bill that takes the same params as the scan-pay page under
 * "key_bean". It shows the house name and a masked user name, and draws the QR code URL as a 230
 * dp bitmap. Both buttons snapshot the whole bottom layout on a color_F7F7F7 background. shareTv
 * first goes through a storage request and then saves that snapshot to the album, while
 * saveImageTv sends it to WeChat friends.
 */
package com.belmemex.wnyg.main.service.expediting.share

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.utils.QrcodeUtils
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.utils.requestStorage
import com.pelmeza.basecore.util.BitmapUtils
import com.pelmeza.basecore.utils.ImageSaveUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.OrderItemsBinding
import com.belmemex.wnyg.entity.local.PropertyFeeScanPayParams
import com.belmemex.wnyg.extension.maskNameChars
import com.belmemex.wnyg.extension.shareToPlatform
import com.belmemex.wnyg.main.service.qrcode.dialog.QrCodeDialog

class PropertyFeeSharePayYxActivity : BindingActivity<OrderItemsBinding>(), View.OnClickListener {

    companion object {

        /**
         * initView reads the params back with getSerializableExtra under the same "key_bean" key.
         */
        fun start(act: Activity, param: PropertyFeeScanPayParams) {
            val intent = Intent(act, PropertyFeeSharePayYxActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    private var params: PropertyFeeScanPayParams? = null

    override val viewModel: BaseViewModel get() {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_fee_share_pay_yx
    }

    override fun initView() {
        intent?.run {
            params = getSerializableExtra("key_bean") as PropertyFeeScanPayParams?
        }
        with(mDataBind) {
            itemFirst.setRightText(params?.houseName)
            // Only the user name is masked here; the house name is shown as passed in.
            itemSecond.setRightText(params?.userName.maskNameChars())
        }
        with(params) {
            if (!TextUtils.isEmpty(this?.qrCodeUrl)) {
                showQrCode(this?.qrCodeUrl ?: "")
            }
        }
    }

    private fun showQrCode(qrContent: String) {
        val size = ScreenUtil.dip2px(230f)
        val bitmap = QrcodeUtils.generateQrcode(this, qrContent, size)
        bitmap?.let {
            mDataBind.arrowImage.setImageBitmap(it)
        }
    }

    private fun shareQrCode() {
        // Captures the whole bottom layout, not just the QR image, and writes that bitmap to the
        // album.
        val bitmap = BitmapUtils.viewToBitmap(mDataBind.bottomLayout, ContextCompat.getColor(this, R.color.color_F7F7F7))
        ImageSaveUtils.saveToAlbum(this, bitmap)
    }

    private fun requestStoragePermission() {
        // The save runs inside the callback given to requestStorage, so nothing is written unless
        // that callback is invoked.
        requestStorage(this, getString(R.string.string_download_img_permission_tip), true) {
            shareQrCode()
        }
    }

    private fun saveQrCodeImage() {
        // Builds the same snapshot as the album save and shares it to WeChat friends with "账单" and
        // an empty string, with no storage request first.
        val bitmap = BitmapUtils.viewToBitmap(mDataBind.bottomLayout, ContextCompat.getColor(this, R.color.color_F7F7F7))
        shareToPlatform(cn.sharesdk.wechat.friends.Wechat.NAME, "账单", "", bitmap)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_source -> {
                params?.run {
                    // The enlarged dialog opens only when the params hold a non-empty URL.
                    if (!TextUtils.isEmpty(qrCodeUrl)) {
                        val dialog = QrCodeDialog(qrCodeUrl ?: "")
                        dialog.show(supportFragmentManager)
                    }
                }
            }
            // shareTv leads to the permission-guarded album save, and saveImageTv leads to the
            // WeChat share.
            R.id.shareTv      -> requestStoragePermission()
            R.id.saveImageTv  -> saveQrCodeImage()
        }
    }
}
