/*
 * Shows a QR code for charging a work-order fee and switches to a success panel once payment is
 * confirmed. initView registers this activity as the cash-payment click handler and draws the QR
 * bitmap, with a logo and white margin, into ivQr; any error while drawing is only printed.
 * onClick posts an empty string on the work_order_receipt_success channel, then hides the QR panel
 * and shows the success panel.
 */
package com.belmemex.wnyg.main.service.workorder.receipt

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.DensityUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ReceiptQrBinding
import com.belmemex.wnyg.extension.setDebouncedClickListener as setClickListener
import com.belmemex.wnyg.main.service.workorder.ownfee.OweFeeSearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 工单收费--工单二维码收费页面
 */
class WorkOrderQrReceiptActivity : BaseActivity<ReceiptQrBinding>(), View.OnClickListener {
    companion object

    /**
     * Created lazily by Koin on first access; getViewModel hands this same instance to the base
     * class.
     */
    private val ownFeeViewModel: OweFeeSearchViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_work_order_qr_receipt
    }

    override fun getViewModel(): OweFeeSearchViewModel {
        return ownFeeViewModel
    }

    override fun initView() {
        binding.mTvPayByCash.setClickListener(this)
        // Used as both width and height below, so the QR bitmap is square.
        val mqrSize = DensityUtils.dp(160f)
        // A missing or non-bitmap logo drawable makes the cast throw, which the catch below
        // absorbs, leaving ivQr without a QR code.
        try {
            //配置logo图片
            val logo = ContextCompat.getDrawable(
                this,
                R.drawable.wnyg_logo
            ) as BitmapDrawable
            //配置参数
            val options = HmsBuildBitmapOption.Creator()
                .setBitmapMargin(DensityUtils.dp(15f))//二维码周围空一圈
                .setBitmapBackgroundColor(ContextCompat.getColor(this, com.just.agentweb.R.color.white))//背景颜色
                .setBitmapColor(Color.BLACK)//二维码颜色
                .setQRLogoBitmap(logo.bitmap)
                .create()
            //生成二维码，QRCODE_SCAN_TYPE或者DATAMATRIX_SCAN_TYPE
            val mBitmap = ScanUtil.buildBitmap(
                "orderId=123123",
                HmsScanBase.QRCODE_SCAN_TYPE,
                mqrSize,
                mqrSize,
                options
            )
            binding.ivQr.setImageBitmap(mBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showReceiptSuccess() {
        binding.mLLReceiptQrCode.visibility = View.GONE
        binding.mLLReceiptSuccess.visibility = View.VISIBLE
    }

    /**
     * 点击
     */
    override fun onClick(v: View) {
        // Only the pay-by-cash view and tv_order_complete are handled; clicks from any other view do nothing.
        when (v.id) {
            binding.mTvPayByCash.id, R.id.tv_order_complete -> {
                // Subscribers on this key receive an empty string, so only the arrival of the
                // event carries meaning, not its payload.
                LiveEventBus.get("work_order_receipt_success", String::class.java).post("")
                showReceiptSuccess()
            }
        }
    }
}
